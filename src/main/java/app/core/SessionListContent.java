/*
 * Supplies per-item Compose content for two lists. Kind 0 draws one reorderable entry as a
 * SurfaceCard, with dimming, a label, a content slot from the entry, an ItemHeader over the
 * reorder scope, and ProjectModeContent. Kind 1 draws the row at a given index of a lazy list
 * through AppUtilsKt.ArtifactRow. Both branches fill in missing change bits, skip when the flags
 * and the composer allow it, and otherwise emit. Kind 1 remembers its three row callbacks, keyed
 * on the callback field and the row instance, so new callback objects are built only when one of
 * those changes.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.MutableState;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;

/**
 * One Function4 serving two call sites, and kind selects the branch. Field types differ per kind,
 * and invoke's casts depend on them. For kind 0, items is a ModelEntry3, onSelect a String, and
 * actions and lookup MutableState<Any?>. For kind 1, items is a List, onSelect a Function1, actions a
 * Function2 and lookup a Map.
 */
public final class SessionListContent implements Function4 {
    // 0: reorderable item content, 1: lazy list row
    public final int kind;
    public final Object items;
    public final String selectedId;
    public final boolean dimmed;
    public final Object onSelect;
    public final Object actions;
    public final Object lookup;

    private SessionListContent(int kind, Object items, String selectedId, boolean dimmed, Object onSelect, Object actions,
            Object lookup) {
        this.kind = kind;
        this.items = items;
        this.selectedId = selectedId;
        this.dimmed = dimmed;
        this.onSelect = onSelect;
        this.actions = actions;
        this.lookup = lookup;
    }

    /**
     * Kind 1 constructor. items is indexed by the lazy-list position, and lookup maps actor bot
     * ids to display names.
     */
    public SessionListContent(List items, String selectedId, boolean dimmed, Function1 onSelect, Function2 actions,
            Map lookup) {
        this(1, items, selectedId, dimmed, onSelect, actions, lookup);
    }

    /**
     * Kind 0 constructor. Its parameter order differs from the field order: entry is stored in
     * items, and the String argument is stored in onSelect.
     */
    public SessionListContent(boolean dimmed, ModelEntry3 entry, String selectedId,
            MutableState actions, String onSelect, MutableState lookup) {
        this(0, entry, selectedId, dimmed, onSelect, actions, lookup);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0: {
                ReorderScope c = (ReorderScope) obj;
                ((Boolean) obj2).booleanValue();
                Composer composer = (Composer) obj3;
                int intValue = ((Number) obj4).intValue();
                AppUtilsKt2.checkParameterNotNull(c, "$this$ReorderableItem");
                int i2;
                // When the caller gave no bits for the scope parameter, record 4 if it changed and
                // 2 if it did not. Otherwise keep the caller's flags as they are.
                if ((intValue & 6) == 0) {
                    if (composer.changed(c)) {
                        i2 = 4;
                    } else {
                        i2 = 2;
                    }
                    i2 |= intValue;
                } else {
                    i2 = intValue;
                }
                // Skipping needs the bits under mask 131 to equal 130, with the composer allowing
                // skips. For example, flags of 130 skip, while 131 (bit 0 set) or 132 (scope
                // changed) recompose.
                if ((i2 & 131) != 130 || !composer.getSkipping()) {
                    Modifier.Companion empty = Modifier.Companion;
                    boolean z = this.dimmed;
                    float f;
                    // Dimmed entries draw at 40% opacity, and others draw fully opaque.
                    if (z) {
                        f = 0.4f;
                    } else {
                        f = 1.0f;
                    }
                    Modifier e = ColorConverter2.alpha(empty, f);
                    LabelContent labelContent = new LabelContent(5, this.selectedId, z);
                    Object obj5 = this.items;
                    Function2 composableLambda = PackageManager.composableLambda(-1574813065,
                            new DialogContent((ModelEntry3) obj5, 0), composer);
                    Function2 composableLambda2 = PackageManager.composableLambda(-1921936390, labelContent, composer);
                    // Each slot lambda is wrapped by PackageManager.composableLambda under its own
                    // fixed key. The last slot receives the kind 0 casts of actions, onSelect and
                    // lookup.
                    SurfaceCard.render(
                            composableLambda,
                            e,
                            null,
                            composableLambda2,
                            PackageManager.composableLambda(-2037644165, new ItemHeader(22, c), composer),
                            PackageManager.composableLambda(2141615356,
                                    new ProjectModeContent((MutableState) this.actions, (String) this.onSelect, (MutableState) this.lookup),
                                    composer),
                            null, 0.0f, 0.0f, composer, 224262, 452);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                LazyItemScope item = (LazyItemScope) obj;
                int intValue2 = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int intValue3 = ((Number) obj4).intValue();
                int changedFlags = intValue3;
                // Bits 1-2 track the item scope (4 changed, 2 same), and bits 4-5 track the index
                // (32 changed, 16 same). Each pair is filled only when the caller left it unset.
                if ((intValue3 & 6) == 0) {
                    changedFlags = (composer.changed(item) ? 4 : 2) | intValue3;
                }

                if ((intValue3 & 0x30) == 0) {
                    changedFlags |= composer.changed(intValue2) ? 32 : 16;
                }

                // The body is skipped only when the bits under mask 0x93 equal 146 and bit 0 is
                // clear. For example, scope same (2) plus index same (16) plus bit 7 (128) gives
                // 146, so the row is skipped.
                if (composer.shouldExecute((changedFlags & 0x93) != 146, changedFlags & 1)) {
                    // The index must lie within items. List.get throws IndexOutOfBoundsException
                    // for any other index.
                    VersionView row = (VersionView) ((List) this.items).get(intValue2);
                    composer.startReplaceableGroup(-1077175649);

                    String actorBotId = row.version.getActorBotId();
                    // A row with no actor bot id, or with an id that is missing from lookup, gets
                    // a null actor name.
                    String actorName = actorBotId != null ? (String) ((Map) this.lookup).get(actorBotId) : null;
                    String id = row.version.getId();
                    boolean selected = AppUtilsKt2.objectsEqual(this.selectedId, id);
                    composer.startReplaceableGroup(1766374762);

                    Function1 onSelect = (Function1) this.onSelect;
                    // The remembered callback is rebuilt when onSelect changes, when a different
                    // row instance arrives, or when the slot still holds ThemeDefaults2.EMPTY,
                    // meaning nothing has been stored there yet.
                    boolean z = composer.changed(onSelect) | composer.changedInstance(row);
                    Object selectValue = composer.rememberedValue();
                    Object empty = ThemeDefaults2.EMPTY;
                    if (z || selectValue == empty) {
                        selectValue = new TaskRunnable(onSelect, 26, row);
                        composer.updateRememberedValue(selectValue);
                    }
                    Thunk selectCallback = (Thunk) selectValue;
                    composer.endReplaceGroup();

                    composer.startReplaceableGroup(1766376995);
                    Function2 actions = (Function2) this.actions;
                    boolean z1 = composer.changed(actions) | composer.changedInstance(row);
                    Object actionValue = composer.rememberedValue();
                    if (z1 || actionValue == empty) {
                        actionValue = new TaskRunnable(actions, 27, row);
                        composer.updateRememberedValue(actionValue);
                    }
                    Thunk actionCallback = (Thunk) actionValue;
                    composer.endReplaceGroup();

                    // This callback is keyed on the same actions and row as the previous one, but
                    // it is a Function1 CancelHandler rather than a Thunk. Its separate group
                    // keeps its remembered slot apart from the one above.
                    composer.startReplaceableGroup(1766378923);
                    boolean z2 = composer.changed(actions) | composer.changedInstance(row);
                    Object itemValue = composer.rememberedValue();
                    if (z2 || itemValue == empty) {
                        itemValue = new CancelHandler(actions, 18, row);
                        composer.updateRememberedValue(itemValue);
                    }
                    Function1 itemCallback = (Function1) itemValue;
                    composer.endReplaceGroup();

                    AppUtilsKt.ArtifactRow(row, actorName, selected, this.dimmed, selectCallback, actionCallback, itemCallback, composer, 0);
                    // Closes the outer group opened with key -1077175649. Each start must be
                    // matched by an end, or the composition breaks.
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
