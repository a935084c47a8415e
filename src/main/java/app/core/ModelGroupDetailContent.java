/*
 * Composable content for the name row of the model group detail screen. One class covers three
 * nested levels, chosen by kind. The default kind, used as a lazy list item, renders an InfoRow
 * with name and hint strings, and its content is a kind 1 instance. Kind 1, inside a settings
 * section, renders a ContentRow whose content is a kind 0 instance. Kind 0, inside a settings
 * card, renders the editable name field. Each level passes the view model, draft, validator,
 * scope, name state and save action to the next level unchanged.
 */
package app.core;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.MutableState;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import com.priviren.app.R;

import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class ModelGroupDetailContent implements TripleFunction {
    public final CoroutineScope $scope;
    public final SettingsStore $validator;
    public final ModelGroup draft;
    public final ModelGroupViewModel viewModel;
    public final NameRepository saveAction;
    public final MutableState nameState;
    /**
     * Chooses which nesting level this instance renders; 0 is the field, 1 the section row, and
     * any other value the list item.
     */
    public final int kind;

    public ModelGroupDetailContent(ModelGroupViewModel viewModel, ModelGroup draft, SettingsStore validator, CoroutineScope scope, MutableState nameState, NameRepository saveAction, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.draft = draft;
        this.$validator = validator;
        this.$scope = scope;
        this.nameState = nameState;
        this.saveAction = saveAction;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                ColumnScope cardScope = (ColumnScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // A null receiver scope fails before any state is read; the message names the
                // receiver parameter.
                AppUtilsKt2.checkParameterNotNull(cardScope, "$this$SettingsCardBlock");
                // When the masked change flags equal 16 and the composer allows skipping, the
                // previous output is reused.
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    List defaultList = DefaultLists.EMPTY;
                    MutableState mutableState2 = this.nameState;
                    String value = (String) mutableState2.getValue();
                    // Each remembered callback sits in its own replaceable group with a fixed key,
                    // so the slot table lines up across recompositions.
                    composer.startReplaceableGroup(1180839653);
                    Object remembered = composer.rememberedValue();
                    Object emptyValue = ThemeDefaults2.defaultSpacing;
                    // The identity comparison with ThemeDefaults2.defaultSpacing means that
                    // nothing has been remembered yet. This text callback depends only on
                    // nameState, so it is built once and then reused.
                    if (remembered == emptyValue) {
                        remembered = new TextInputCallback(mutableState2, 27);
                        composer.updateRememberedValue(remembered);
                    }
                    UnaryFunction unaryFunction = (UnaryFunction) remembered;
                    composer.endReplaceableGroup();
                    FieldConfig fieldConfig = new FieldConfig(null, 0, 7, 119);
                    composer.startReplaceableGroup(1180846837);
                    ModelGroupViewModel settingsViewModel = this.viewModel;
                    // The view model callback is rebuilt whenever the view model instance changes,
                    // so it never keeps an older instance.
                    boolean zChanged = composer.changed(settingsViewModel);
                    Object remembered2 = composer.rememberedValue();
                    if (zChanged || remembered2 == emptyValue) {
                        remembered2 = new LambdaDispatcher3(5, settingsViewModel);
                        composer.updateRememberedValue(remembered2);
                    }
                    UnaryFunction unaryFunction2 = (UnaryFunction) remembered2;
                    composer.endReplaceableGroup();
                    // The view model callback reaches the field through a SlotSet, with the other
                    // slots left null.
                    SlotSet perSlot = new SlotSet(unaryFunction2, null, null, null, 62);
                    Modifier.Companion modifier = Modifier.Companion;
                    composer.startReplaceableGroup(1180850466);
                    ModelGroup state2 = this.draft;
                    boolean zChanged2 = composer.changed(state2);
                    SettingsStore settingsValidator = this.$validator;
                    // The change checks are combined with a non-short-circuit OR, so
                    // composer.changed runs for every input and each input's remembered value
                    // stays current.
                    boolean zChanged3 = zChanged2 | composer.changed(settingsValidator);
                    CoroutineScope coroutineScope = this.$scope;
                    boolean zChanged4 = zChanged3 | composer.changed(coroutineScope);
                    Object remembered3 = composer.rememberedValue();
                    // The focus handler is rebuilt when the draft, validator or scope changes.
                    // nameState and saveAction are captured but not compared.
                    if (zChanged4 || remembered3 == emptyValue) {
                        remembered3 = new BranchingLambda(state2, settingsValidator, coroutineScope, this.nameState, this.saveAction);
                        composer.updateRememberedValue(remembered3);
                    }
                    UnaryFunction unaryFunction3 = (UnaryFunction) remembered3;
                    composer.endReplaceableGroup();
                    // The field shows the current text of nameState and sends edits to the
                    // remembered text callback. Focus changes on a bare Modifier go to the
                    // BranchingLambda.
                    TextFieldWidgets.settingsField(value, unaryFunction, null, null, false, true, false, false, 0,
                            fieldConfig, perSlot, null,
                            null,
                            null,
                            androidx.compose.ui.focus.FocusChangedModifierKt.onFocusChanged(modifier, unaryFunction3),
                            null,
                            0.0f, composer, 805503024, 0, 113116);
                }
                return Unit.INSTANCE;
            case 1:
                // Section level: one ContentRow holding a kind 0 instance, so the name field sits
                // inside the section row.
                ColumnScope sectionScope = (ColumnScope) receiver;
                Composer composer2 = (Composer) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                AppUtilsKt2.checkParameterNotNull(sectionScope, "$this$SettingsSection");
                if ((changed2 & 0x11) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    SettingsStore settingsValidator2 = this.$validator;
                    ModelGroup state22 = this.draft;
                    MutableState mutableState22 = this.nameState;
                    NameRepository saveAction2 = this.saveAction;
                    // A new kind 0 instance is created on each recomposition and passed through
                    // composableLambda under a fixed key.
                    SettingsWidgets.ContentRow(null, ActionParser.composableLambda(-286368374, new ModelGroupDetailContent(this.viewModel, state22, settingsValidator2, this.$scope,
                            mutableState22, saveAction2, 0), composer2), composer2, 48);
                }
                return Unit.INSTANCE;
            default:
                // List-item level: the outermost wrapper, built from the lazy item scope.
                LazyItemScope itemScope = (LazyItemScope) receiver;
                Composer composer3 = (Composer) composerArg;
                int changed3 = ((Number) changedArg).intValue();
                AppUtilsKt2.checkParameterNotNull(itemScope, "$this$item");
                if ((changed3 & 0x11) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // The row's title and description come from string resources resolved through
                    // the composer.
                    String string = AppUiHelpers.getStringRes(R.string.model_group_detail_name, composer3);
                    String string2 = AppUiHelpers.getStringRes(R.string.model_group_detail_the_label_shown_in_the_model_picker_save, composer3);
                    SettingsStore settingsValidator3 = this.$validator;
                    ModelGroup state23 = this.draft;
                    MutableState mutableState23 = this.nameState;
                    NameRepository saveAction3 = this.saveAction;
                    // The InfoRow content is a kind 1 instance, which in turn builds the kind 0
                    // field.
                    SettingsWidgets.InfoRow(string, string2, null, null, ActionParser.composableLambda(1656956396, new ModelGroupDetailContent(this.viewModel, state23, settingsValidator3, this.$scope,
                            mutableState23, saveAction3, 1), composer3), composer3, 24576, 12);
                }
                return Unit.INSTANCE;
        }
    }
}
