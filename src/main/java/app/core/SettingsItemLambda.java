/*
 * Composable content lambda with two variants that share one set of loosely typed fields. Variant
 * 0 comes from the title constructor and shows an alert dialog whose title, action and form slots
 * are remembered composable lambdas. Variant 1 comes from the state constructor and shows a text
 * button whose click handler is remembered and rebuilt when enabled or the callback changes. Each
 * cast in invoke depends on which constructor ran, so the fields must not be reused across
 * variants.
 */
package app.core;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SettingsItemLambda implements Function2 {
    /**
     * Set to 0 by the title constructor and 1 by the state constructor. It selects the invoke
     * branch.
     */
    public final int variant;
    public final Object titleOrCallback;
    public final Object actionOrState;
    public final boolean enabled;
    public final Object busOrState;
    public final MutableState firstState;
    public final Object entryOrState;
    public final Object textOrState;
    public final Object hintOrState;
    public final Object labelOrState;
    public final MutableState secondState;

    /**
     * The states from thirdState to eighthState go, in order, to entryOrState, textOrState,
     * hintOrState, labelOrState, busOrState and actionOrState. DeferredUpdateAction receives them
     * back in that same order.
     */
    public SettingsItemLambda(boolean enabled, UnaryFunction callback, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, MutableState fifthState, MutableState sixthState, MutableState seventhState, MutableState eighthState) {
        this.variant = 1;
        this.enabled = enabled;
        this.titleOrCallback = callback;
        this.firstState = firstState;
        this.secondState = secondState;
        this.entryOrState = thirdState;
        this.textOrState = fourthState;
        this.hintOrState = fifthState;
        this.labelOrState = sixthState;
        this.busOrState = seventhState;
        this.actionOrState = eighthState;
    }

    /**
     * actionOrState holds the Thunk that both the dialog's action slot and its form receive.
     */
    public SettingsItemLambda(String title, Thunk action, boolean enabled, EventBus eventBus, MutableState firstState, ApiKeyEntry apiKeyEntry, String text, String hint, String label, MutableState secondState) {
        this.variant = 0;
        this.titleOrCallback = title;
        this.actionOrState = action;
        this.enabled = enabled;
        this.busOrState = eventBus;
        this.firstState = firstState;
        this.entryOrState = apiKeyEntry;
        this.textOrState = text;
        this.hintOrState = hint;
        this.labelOrState = label;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                // When the masked flags equal 2 and skipping is allowed, the dialog is not
                // rebuilt.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Each slot lambda is remembered under a fixed integer key, which keeps its
                    // identity stable across recompositions.
                    ComposableLambdaImpl titleContent = ActionParser.rememberLambda(443710882, new TextLambda((String) this.titleOrCallback, 2), composer);
                    ComposableLambdaImpl actionContent = ActionParser.rememberLambda(-1636872796, new ActionLambda((Thunk) this.actionOrState, 29), composer);
                    // The form gets every field that variant 0 stored, including the same action
                    // Thunk as the action slot.
                    ComposableLambdaImpl formContent = ActionParser.rememberLambda(-579194547, new SettingsFormLambda(this.enabled, (EventBus) this.busOrState, this.firstState, (ApiKeyEntry) this.entryOrState, (String) this.textOrState, (String) this.hintOrState, (Thunk) this.actionOrState, (String) this.labelOrState, this.secondState), composer);
                    DialogComponents.alertDialog(titleContent, null, actionContent, formContent, 0.0F, null, null, composer, 3462, 242);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int changed2 = ((Number) obj2).intValue();
                if ((changed2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The replace group's fixed key scopes the remembered handler to this call
                    // site.
                    composer2.startReplaceGroup(1845303951);
                    boolean inputsChanged = composer2.changed(this.enabled) | composer2.changedInstance((UnaryFunction) this.titleOrCallback);
                    Object remembered = composer2.rememberedValue();
                    // The remembered value is compared with ThemeDefaults2.defaultSpacing as the
                    // empty-slot marker. A new handler is therefore built on first composition and
                    // whenever enabled or the callback changes.
                    if (inputsChanged || remembered == ThemeDefaults2.defaultSpacing) {
                        remembered = new DeferredUpdateAction(this.enabled, (UnaryFunction) this.titleOrCallback, this.firstState, this.secondState, (MutableState) this.entryOrState, (MutableState) this.textOrState, (MutableState) this.hintOrState, (MutableState) this.labelOrState, (MutableState) this.busOrState, (MutableState) this.actionOrState);
                        composer2.updateRememberedValue(remembered);
                    }
                    Thunk onClick = (Thunk) remembered;
                    composer2.endReplaceGroup();
                    // enabled drives both the button and the remember key, so the handler is
                    // rebuilt whenever the button's enabled state changes.
                    ButtonComponents.textButton(onClick, null, this.enabled, null, null, null, null, null, null, CommonContent.buttonLabel, composer2, 805306368, 506);
                }
                return Unit.INSTANCE;
        }
    }
}
