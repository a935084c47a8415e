// Kept out of the build (missing project classes or members): NavRouteContent's variant 2, moved unchanged, with its
// constructor: the reorderable model-group list row (a model entry's row, or a group row), waiting for the Reorderable
// library's list state and item (ReorderableListState, LazyItems.LazyItemOverlay; the library is not on the class path)
// and for SessionListContent / TeamTaskListLambda. No file constructs this variant; the nav graph builds variants 0 and 1.
package app.core;
import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntry;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.content.Context;
import android.os.BaseBundle;
import java.util.Iterator;
import java.util.List;
import androidx.compose.runtime.MutableState;

/**
 * A four-argument composable row lambda for a reorderable list of string keys: each index's key is
 * resolved to a model entry or, failing that, to a model group, and the matching row is drawn
 * inside a reorderable list item. Model entries are searched first in the current provider config,
 * then in the speech engine catalog. A model row also shows its provider instance's label and is
 * marked disabled when that instance is turned off. The fields keep general names, but this
 * constructor fills them with the key list, list state, config and dialog states, settings, group
 * and an expanded-state holder.
 */
public final class NavRouteContentOther implements Function4 {
    public final int variant;
    public final Object navHostOrKeys;
    public final Object chatsOrListState;
    public final SettingsStore settings;
    public final Object projectsOrConfig;
    public final Object eventsOrDialog;
    public final Object reflectionsOrGroup;
    public final Object contextOrExpanded;

    /**
     * Pins variant to 2 and stores the state holders themselves, so each recomposition reads the
     * config's current value rather than one taken here.
     */
    public NavRouteContentOther(List list, ReorderableListState listState, MutableState configState, MutableState dialogState, SettingsStore settingsStore, ModelGroup modelGroup, MutableState expandedState) {
        this.variant = 2;
        this.navHostOrKeys = list;
        this.chatsOrListState = listState;
        this.projectsOrConfig = configState;
        this.eventsOrDialog = dialogState;
        this.settings = settingsStore;
        this.reflectionsOrGroup = modelGroup;
        this.contextOrExpanded = expandedState;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composerArg, Object changedArg) {
        int flags;
        Composer composer = (Composer) composerArg;
        switch (this.variant) {
            default:
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scope;
                int index = ((Number) entry).intValue();
                int changed = ((Number) changedArg).intValue();
                // If the caller has not supplied the item scope's change state, the composer is
                // asked, adding 4 when it changed and 2 when it did not.
                if ((changed & 6) == 0) {
                    flags = changed | (composer.changed(itemScope) ? 4 : 2);
                } else {
                    flags = changed;
                }
                // The same check for the index, adding 32 or 16.
                if ((changed & 48) == 0) {
                    flags |= composer.changed(index) ? 32 : 16;
                }
                // Skips the row unless the flags show work is needed, jumping to the group's end
                // to keep the composer's groups balanced.
                if (composer.shouldExecute((flags & 147) != 146, flags & 1)) {
                    // The index must lie within the key list, or get throws.
                    String key = (String) ((List) this.navHostOrKeys).get(index);
                    composer.startReplaceGroup(1839402896);
                    List catalogModels = ModelCatalog.models;
                    MutableState configState = (MutableState) this.projectsOrConfig;
                    Object foundEntry = null;
                    // The first entry whose id equals the key wins.
                    Iterator it = ((ProviderConfig) configState.getValue()).modelEntries.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (Intrinsics.areEqual(((ModelEntry3) next).id, key)) {
                            foundEntry = next;
                            break;
                        }
                    }
                    ModelEntry3 modelEntry3 = (ModelEntry3) foundEntry;
                    // Falls back to the speech engine catalog only when the provider config has no
                    // such entry.
                    if (modelEntry3 == null) {
                        modelEntry3 = SpeechEngines.findById(key);
                    }
                    if (modelEntry3 != null) {
                        composer.startReplaceGroup(1841962999);
                        boolean disabled = false;
                        Object foundInstance = null;
                        Iterator it2 = ((ProviderConfig) configState.getValue()).instances.iterator();
                        while (it2.hasNext()) {
                            Object next = it2.next();
                            if (Intrinsics.areEqual(((ProviderInstance) next).id, modelEntry3.providerId)) {
                                foundInstance = next;
                                break;
                            }
                        }
                        ProviderInstance providerInstance = (ProviderInstance) foundInstance;
                        // With no matching provider instance the label is null and the row is not
                        // disabled.
                        String label = providerInstance != null ? providerInstance.label : null;
                        if (providerInstance != null && !providerInstance.isEnabled) {
                            disabled = true;
                        }
                        composer.startReplaceGroup(1999087772);
                        // The empty sentinel appears only on this item's first composition, so the
                        // state starts false once and then survives recompositions.
                        Object rememberedState = composer.rememberedValue();
                        if (rememberedState == AppServices3.EMPTY) {
                            rememberedState = ComposeSupport.mutableStateOf(Boolean.FALSE);
                            composer.updateRememberedValue(rememberedState);
                        }
                        MutableState mutableState2 = (MutableState) rememberedState;
                        composer.endReplaceGroup();
                        // The item scope's change bits (flags & 14) are forwarded, and the row
                        // content captures the disabled flag, entry, label, local state, key and
                        // expanded state.
                        LazyItems.LazyItemOverlay(itemScope, (ReorderableListState) this.chatsOrListState, key, null, false, null, ComposableLambdas.rememberLambda(-541410663, new SessionListContent(disabled, modelEntry3, label, mutableState2, key, (MutableState) this.contextOrExpanded), composer), composer, (flags & 14) | 1572864);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1839479651);
                        // A key with no model entry is drawn as a group row, using the group,
                        // dialog state, settings and key.
                        LazyItems.LazyItemOverlay(itemScope, (ReorderableListState) this.chatsOrListState, key, null, false, null, ComposableLambdas.rememberLambda(1209037890, new TeamTaskListLambda((ModelGroup) this.reflectionsOrGroup, (MutableState) this.eventsOrDialog, this.settings, key), composer), composer, (flags & 14) | 1572864);
                        composer.endReplaceGroup();
                    }
                    // Closes the group opened before the lookup, so both branches leave starts and
                    // ends paired.
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("NavRouteContent kind " + this.variant);
        }
    }
}
