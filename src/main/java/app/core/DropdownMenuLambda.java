/*
 * Composable content for a backend picker, with the body chosen by caseIndex. Case 1 draws the
 * anchor: a full-width text field showing the selected backend's title with a trailing icon, then
 * the menu. The menu's items come from a nested instance with case 0. Case 0 emits one
 * DropdownItem per entry in BackendRegistry.BACKENDS, each with a remembered MenuAction. Both
 * cases share the same store, selectedBackend and expanded state objects.
 */
package app.core;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import java.util.List;
import kotlin.Unit;

public final class DropdownMenuLambda implements TripleFunction {
    /**
     * 0 draws the menu items and 1 draws the anchor box; only these two constructors set it. Any
     * value other than 0 takes the anchor-box branch.
     */
    public final int caseIndex;
    public final MutableState selectedBackend;
    public final MutableState expanded;
    public final SnapshotStateMap store;

    /**
     * The parameter order selectedBackend, expanded, store selects case 1, the anchor box.
     */
    public DropdownMenuLambda(MutableState selectedBackend, MutableState expanded, SnapshotStateMap store) {
        this.caseIndex = 1;
        this.selectedBackend = selectedBackend;
        this.expanded = expanded;
        this.store = store;
    }

    /**
     * The parameter order store, selectedBackend, expanded selects case 0, the item list. The case
     * 1 branch below uses this constructor.
     */
    public DropdownMenuLambda(SnapshotStateMap store, MutableState selectedBackend, MutableState expanded) {
        this.caseIndex = 0;
        this.store = store;
        this.selectedBackend = selectedBackend;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        switch (this.caseIndex) {
            case 0:
                ColumnScope columnScope = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) flagsArg).intValue();
                AppUtilsKt2.checkParameterNotNull(columnScope, "$this$ExposedDropdownMenu");
                // The items are skipped only when the flags report no changed inputs and the
                // composer allows skipping. Otherwise every backend's item is emitted again.
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    for (Backend backend : (List<Backend>) BackendRegistry.BACKENDS) {
                        ComposableLambda itemText = ActionParser.rememberLambda(147466337, new ItemHeader(27, backend), composer);
                        composer.startReplaceGroup(-1496764497);
                        boolean backendChanged = composer.changedInstance(backend);
                        Object remembered = composer.rememberedValue();
                        // The click action is rebuilt when the backend instance changes. It is
                        // also built when nothing has been stored yet, which the code tests by
                        // comparing against ThemeDefaults2.defaultSpacing.
                        if (backendChanged || remembered == ThemeDefaults2.defaultSpacing) {
                            MutableState expandedState = this.expanded;
                            SnapshotStateMap keyedStore = this.store;
                            MutableState selectedState = this.selectedBackend;
                            remembered = new MenuAction(backend, keyedStore, selectedState, expandedState, 1);
                            composer.updateRememberedValue(remembered);
                        }
                        Thunk onClick = (Thunk) remembered;
                        // Every startReplaceGroup needs a matching endReplaceGroup before the item
                        // is emitted, or the composer's groups fall out of balance.
                        composer.endReplaceGroup();
                        MenuComponents.DropdownItem(itemText, onClick, null, null, null, false, null, null, null, composer, 6, 508);
                    }
                    break;
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                FocusTraversalHolder ambientObject = (FocusTraversalHolder) scopeArg;
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Number) flagsArg).intValue();
                AppUtilsKt2.checkParameterNotNull(ambientObject, "$this$ExposedDropdownMenuBox");
                // When neither of the low bits 6 is set, this works out whether ambientObject
                // changed and adds 4 if it did, else 2. It uses changedInstance when bit 8 is set
                // and changed otherwise. For example, flags 0 with a changed ambientObject gives
                // 4.
                int flags = (intValue2 & 6) == 0 ? intValue2 | (((intValue2 & 8) == 0 ? composer2.changed(ambientObject) : composer2.changedInstance(ambientObject)) ? 4 : 2) : intValue2;
                // The anchor and menu are skipped only when the computed flags show nothing
                // changed and the composer allows skipping.
                if ((flags & 19) != 18 || !composer2.getSkipping()) {
                    MutableState selected = this.selectedBackend;
                    String title = ((Backend) selected.getValue()).title;
                    Modifier anchorModifier = FocusTraversalHolder.applyFocusModifier(ambientObject, SizeKt.fillMaxWidth(Modifier.Companion, 1.0f));
                    composer2.startReplaceGroup(-809461241);
                    Object rememberedChange = composer2.rememberedValue();
                    Object empty = ThemeDefaults2.defaultSpacing;
                    // No key is checked, so the value-change handler is created once for this
                    // position and reused on later passes.
                    if (rememberedChange == empty) {
                        rememberedChange = new LambdaDispatcher5(1);
                        composer2.updateRememberedValue(rememberedChange);
                    }
                    UnaryFunction onValueChange = (UnaryFunction) rememberedChange;
                    composer2.endReplaceGroup();
                    ComposableLambda trailingIcon = DropdownDefaults.trailingIcon;
                    MutableState expandedState = this.expanded;
                    ExposedTextField.show(title, onValueChange, anchorModifier, false, true, null, trailingIcon, null, null, ActionParser.rememberLambda(-1466536819, new TrailingIconContent(expandedState, 29), composer2), null, null, null, false, null, null, null, false, 0, 0, null, null, null, composer2, 806903856, 0, 0, 8388008);
                    // Reading expanded here means the menu's open state follows the shared
                    // MutableState on each recomposition.
                    boolean isExpanded = ((Boolean) expandedState.getValue()).booleanValue();
                    composer2.startReplaceGroup(-809448224);
                    Object rememberedToggle = composer2.rememberedValue();
                    // The dismiss handler is remembered once without keys and wraps the same
                    // expanded state.
                    if (rememberedToggle == empty) {
                        rememberedToggle = new ToggleAction(expandedState, 14);
                        composer2.updateRememberedValue(rememberedToggle);
                    }
                    Thunk onDismissRequest = (Thunk) rememberedToggle;
                    composer2.endReplaceGroup();
                    // The last argument is 6 OR ((flags << 3) AND 112), since AND binds tighter
                    // than OR. For example, flags 4 gives 32, so the argument is 38.
                    ambientObject.Content(isExpanded, onDismissRequest, null, null, false, null, 0L, 0.0f, 0.0f, null, ActionParser.rememberLambda(611083668, new DropdownMenuLambda(this.store, selected, expandedState), composer2), composer2, 48, 6 | (flags << 3) & 112);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
