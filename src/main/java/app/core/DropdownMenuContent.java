/*
 * Supplies the items of one of two dropdown menus built over a list of ModelGroup values, and the
 * variant field, fixed by which constructor ran, picks the branch in invoke. Variant 0 puts one
 * extra leading item before the groups; variant 1 lists only the groups, each with a default
 * leading icon. Each item's click handler is built from onSelect, the shared selectedModel state
 * and, for group items, the item's group. It is cached in the composer and rebuilt only when those
 * inputs change.
 */
package app.core;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;

import java.util.List;
import kotlin.Unit;

public final class DropdownMenuContent implements TripleFunction {

    // 0: content of the ExposedDropdownMenu, 1: content of the plain DropdownMenu
    public final int variant;
    /**
     * Captured by every cached click handler, so passing a different instance makes each handler
     * be rebuilt on the next composition.
     */
    public final UnaryFunction onSelect;
    /**
     * Must hold only ModelGroup elements: both branches cast each element while iterating, so any
     * other type throws ClassCastException during composition. An empty list leaves variant 0 with
     * just its leading item and variant 1 with no items.
     */
    public final List items;
    public final MutableState selectedModel;

    /**
     * Builds variant 0. The two constructors differ only in argument order, and that order is what
     * decides the variant.
     */
    public DropdownMenuContent(UnaryFunction unaryFunction, List list, MutableState mutableState2) {
        this.variant = 0;
        this.onSelect = unaryFunction;
        this.items = list;
        this.selectedModel = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0: {
                ColumnScope ColumnScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(ColumnScope, "$this$ExposedDropdownMenu");
                // Standard Compose skip check: when the two tested bits of the mask read 16 and
                // the composer reports it may skip, nothing is emitted and the items from the
                // previous composition are kept.
                if ((iIntValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposableLambdaImpl composableLambda4Menu_item = TokenSpecs.menu_item;
                    // The fixed group key lets Compose match this cached handler to the same slot
                    // on every recomposition.
                    composer.startReplaceableGroup(-2044574594);
                    UnaryFunction unaryFunction = this.onSelect;
                    boolean zChanged = composer.changed(unaryFunction);
                    Object obj4RememberedValue = composer.rememberedValue();
                    Object appservices_3 = ThemeDefaults2.defaultSpacing;
                    MutableState mutableState2 = this.selectedModel;
                    // The handler is created on first composition, when the slot still holds the
                    // ThemeDefaults2.defaultSpacing marker, and again whenever onSelect is a
                    // different object; otherwise the stored instance is reused.
                    if (zChanged || obj4RememberedValue == appservices_3) {
                        obj4RememberedValue = new ActionRunner2(unaryFunction, mutableState2, 3);
                        composer.updateRememberedValue(obj4RememberedValue);
                    }
                    Thunk thunk = (Thunk) obj4RememberedValue;
                    composer.endReplaceableGroup();
                    // The leading item comes before every group item and is emitted even when
                    // items is empty.
                    MenuComponents.menuItem(composableLambda4Menu_item, thunk, null, null, null, false, null, null, null, composer, 6, 508);
                    for (ModelGroup modelGroup : (List<ModelGroup>) this.items) {
                        MutableState mutableState22 = mutableState2;
                        // Each item's content lambda is keyed by a fixed number and wraps the
                        // group, so the label tracks the group passed in on each pass.
                        ComposableLambdaImpl composableLambdaRememberComposableLambda = ActionParser.composableLambda(1763125428, new ItemContent(modelGroup, 2), composer);
                        composer.startReplaceableGroup(389577293);
                        // Every loop iteration opens a group with the same key, so Compose pairs
                        // slots by position. Inserting a group at the front shifts each later
                        // group one slot down, each of them then compares as a changed instance,
                        // and every later handler is rebuilt.
                        boolean zChanged2 = composer.changed(unaryFunction) | composer.changedInstance(modelGroup);
                        Object objRememberedValue = composer.rememberedValue();
                        if (zChanged2 || objRememberedValue == appservices_3) {
                            objRememberedValue = new ResetAction2(unaryFunction, modelGroup, mutableState22, 0);
                            composer.updateRememberedValue(objRememberedValue);
                        }
                        Thunk thunk2 = (Thunk) objRememberedValue;
                        composer.endReplaceableGroup();
                        MenuComponents.menuItem(composableLambdaRememberComposableLambda, thunk2, null, null, null, false, null, null, null, composer, 6, 508);
                        mutableState2 = mutableState22;
                    }
                }
                return Unit.INSTANCE;
            }
            // Any variant other than 0 lands here; only 1 is set by the constructors.
            default: {
                ColumnScope ColumnScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(ColumnScope, "$this$DropdownMenu");
                if ((iIntValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    for (ModelGroup modelGroup : (List<ModelGroup>) this.items) {
                        ComposableLambdaImpl composableLambdaRememberComposableLambda = ActionParser.composableLambda(-390029441, new ItemContent(modelGroup, 4), composer);
                        composer.startReplaceableGroup(-759599422);
                        UnaryFunction unaryFunction = this.onSelect;
                        // Keyed on both onSelect and the group instance; either changing rebuilds
                        // this item's handler while the other items keep theirs.
                        boolean zChanged = composer.changed(unaryFunction) | composer.changedInstance(modelGroup);
                        Object objRememberedValue = composer.rememberedValue();
                        if (zChanged || objRememberedValue == ThemeDefaults2.defaultSpacing) {
                            objRememberedValue = new ResetAction2(unaryFunction, modelGroup, this.selectedModel, 1);
                            composer.updateRememberedValue(objRememberedValue);
                        }
                        Thunk thunk = (Thunk) objRememberedValue;
                        composer.endReplaceableGroup();
                        // Unlike variant 0, each item here gets MenuLeadingIcons.defaultIcon as
                        // its leading icon.
                        MenuComponents.menuItem(composableLambdaRememberComposableLambda, thunk, null, MenuLeadingIcons.defaultIcon, null, false, null, null, null, composer, 3078, 500);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds variant 1; see the other constructor for how the two are told apart.
     */
    public DropdownMenuContent(List list, UnaryFunction unaryFunction, MutableState mutableState2) {
        this.variant = 1;
        this.items = list;
        this.onSelect = unaryFunction;
        this.selectedModel = mutableState2;
    }
}
