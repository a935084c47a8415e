// Kept out of the build: kind 1 of PaneScaffoldLambda (the top app bar actions of an API key sheet), moved here
// unchanged. No file constructs it (its constructor takes an ActionHandler and an ApiKeyEntry), and it waits for
// ActionHandler, DeferredAction4, ModalHost, AnimationKeys, ClosedSheetCallback and SkillScreenKt.initialIndex,
// which no file in the build defines.
package app.core;
import androidx.compose.runtime.State;
import com.priviren.app.compose.UiCalls;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;

/**
 * Draws one action in a TopAppBar's scope for an ApiKeyEntry, and secondaryState chooses which
 * cached action ModalHost.show receives. When that state is true, it passes a DeferredAction4
 * built from the enabled flag, the ActionHandler, the entry, two strings, a thunk and both states,
 * with AnimationKeys.keyY. Otherwise it passes a ClosedSheetCallback built from the label string
 * and both states, with keyZ. Each action is kept in the composer's remembered slot and rebuilt
 * only when one of its keyed inputs changes.
 */
public final class PaneScaffoldLambdaOther implements TripleFunction {
    /**
     * Always 1 from the only constructor; the switch in invoke has only a default branch.
     */
    public final int kind;
    public final Object source;
    public final MutableState primaryState;
    public final String title;
    public final Object extra;
    public final boolean enabled;
    /**
     * Holds the ApiKeyEntry, which is cast back for the DeferredAction4.
     */
    public final Object slot;
    /**
     * Its value picks the branch in invoke, and both cached actions also capture it.
     */
    public final MutableState secondaryState;
    public final Object handler;
    /**
     * Holds the label string for ClosedSheetCallback.
     */
    public final Object callback;

    public PaneScaffoldLambdaOther(boolean enabled, ActionHandler source, MutableState primaryState, ApiKeyEntry slot, String title, String extra, Thunk handler, String callback, MutableState secondaryState) {
        this.kind = 1;
        this.enabled = enabled;
        this.source = source;
        this.primaryState = primaryState;
        this.slot = slot;
        this.title = title;
        this.extra = extra;
        this.handler = handler;
        this.callback = callback;
        this.secondaryState = secondaryState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            default: {
                Transformer2 receiver = (Transformer2) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(receiver, "$this$TopAppBar");
                // Skips only when bit 0 is clear and bit 4 is set. For example, flags 16 skip if
                // the composer is skipping, while 17 always run the body.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    int index = SkillScreenKt.initialIndex;
                    boolean visible = (Boolean) this.secondaryState.getValue();
                    Object empty = ThemeDefaults2.defaultSpacing;
                    MutableState primaryState = this.primaryState;
                    if (visible) {
                        composer.startReplaceGroup(1829051031);
                        composer.startReplaceGroup(1028834540);
                        // The DeferredAction4 keys are enabled, the handler, primaryState, the
                        // entry, both strings and the thunk. secondaryState is not a key, since
                        // its value already selects this branch.
                        boolean changed = composer.changed(this.enabled) | composer.changedInstance((ActionHandler) this.source) | composer.changed(primaryState);
                        ApiKeyEntry entry = (ApiKeyEntry) this.slot;
                        boolean changed1 = changed | composer.changed(entry);
                        String title = this.title;
                        boolean changed2 = changed1 | composer.changed(title);
                        String text = (String) this.extra;
                        boolean changed3 = changed2 | composer.changed(text) | composer.changed((Thunk) this.handler);
                        Object remembered = composer.rememberedValue();
                        if (changed3 || remembered == empty) {
                            remembered = new DeferredAction4(this.enabled, (ActionHandler) this.source, entry, title, text, (Thunk) this.handler, this.primaryState, this.secondaryState);
                            composer.updateRememberedValue(remembered);
                        }
                        Thunk action = (Thunk) remembered;
                        composer.endReplaceGroup();
                        ModalHost.show(action, null, false, null, null, null, null, null, null, AnimationKeys.keyY, composer, 805306368, 510);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1829753956);
                        composer.startReplaceGroup(1028857215);
                        // The closed-branch action is keyed only on primaryState and the label,
                        // and it is built with kind 0.
                        boolean changed = composer.changed(primaryState);
                        String label = (String) this.callback;
                        boolean changed1 = changed | composer.changed(label);
                        Object remembered = composer.rememberedValue();
                        if (changed1 || remembered == empty) {
                            remembered = new ClosedSheetCallback(label, primaryState, this.secondaryState, 0);
                            composer.updateRememberedValue(remembered);
                        }
                        Thunk action = (Thunk) remembered;
                        composer.endReplaceGroup();
                        ModalHost.show(action, null, false, null, null, null, null, null, null, AnimationKeys.keyZ, composer, 805306368, 510);
                        composer.endReplaceGroup();
                    }
                }
                return unit;
            }
        }
    }
}
