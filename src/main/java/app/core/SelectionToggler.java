/*
 * Toggles one Category in a BackupViewModel selection when called with a Boolean: kind 0 edits
 * selectedCategories and saves it to preferences, while any other kind edits selectedItems in
 * memory only. Both branches copy the current set, add the category for true or remove it for
 * false, and publish the copy as the new value.
 */
package app.core;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SelectionToggler implements Function1 {
    public final int kind;
    public final BackupViewModel model;
    public final Category category;

    public SelectionToggler(BackupViewModel backupViewModel, Category category, int kind) {
        this.kind = kind;
        this.model = backupViewModel;
        this.category = category;
    }

    @Override
    public final Object invoke(Object object) {
        int kind = this.kind;
        // Adding a category that is already present, or removing one that is absent, still
        // publishes a fresh set.
        boolean selected = (Boolean) object;
        switch (kind) {
            case 0: {
                BackupViewModel backupViewModel = this.model;
                backupViewModel.getClass();
                Category category = this.category;
                MutableStateFlow selectedCategories = backupViewModel.selectedCategories;
                // A new mutable copy is published rather than the current set being changed, so
                // the flow receives a distinct object.
                Set set = CollectionUtils.toMutableSet((Iterable) selectedCategories.getValue());
                if (selected) {
                    set.add(category);
                } else {
                    set.remove(category);
                }
                selectedCategories.setValue(set);
                // persist the selection as a comma-separated list
                backupViewModel.prefs.edit().putString("selectedCategories", CollectionUtils.joinToString((Iterable) selectedCategories.getValue(), ",", null, null, new AppHelpers6(12), 30)).apply();
                return Unit.INSTANCE;
            }
            default: {
                BackupViewModel backupViewModel = this.model;
                backupViewModel.getClass();
                Category category = this.category;
                MutableStateFlow selectedItems = backupViewModel.selectedItems;
                Set set = CollectionUtils.toMutableSet((Iterable) selectedItems.getValue());
                if (selected) {
                    set.add(category);
                } else {
                    set.remove(category);
                }
                selectedItems.setValue(set);
                return Unit.INSTANCE;
            }
        }
    }
}
