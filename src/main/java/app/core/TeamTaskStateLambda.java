/*
 * Renders settings card content from the current value of a boolean MutableState and a
 * ChatCallback bound to a ChatViewModel. Kind 0 uses ChatCallback kind 1, and every other kind
 * uses ChatCallback kind 2. Apart from the group key, the two branches are otherwise identical.
 * The callback is remembered in the composer and rebuilt only when the view-model instance
 * changes.
 */
package app.core;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TeamTaskStateLambda implements Function2 {
    public final ChatViewModel $viewModel;
    public final int kind;
    public final MutableState $workStatusEnabled$delegate;

    /**
     * The kind is fixed for the life of the instance and picks the branch in invoke.
     */
    public TeamTaskStateLambda(ChatViewModel chatViewModel, MutableState mutableState2, int i) {
        this.kind = i;
        this.$viewModel = chatViewModel;
        this.$workStatusEnabled$delegate = mutableState2;
    }

    /**
     * Compose calls this with the Composer and the changed flags as a boxed Number, and the result
     * is always Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer $this$SettingsCard = (Composer) obj;
                int flags = ((Number) obj2).intValue();
                // The card is skipped only when the bits under mask 3 equal 2 and the composer
                // permits skipping; otherwise the content card is emitted again.
                if ((flags & 3) != 2 || !$this$SettingsCard.getSkipping()) {
                    // Reading the state's value here, during composition, subscribes this scope to
                    // it, so a later change to the flag recomposes the card.
                    boolean workStatusEnabled = ((Boolean) this.$workStatusEnabled$delegate.getValue()).booleanValue();
                    $this$SettingsCard.startReplaceableGroup(1177846680);
                    ChatViewModel chatViewModel = this.$viewModel;
                    boolean changed = $this$SettingsCard.changedInstance(chatViewModel);
                    Object value = $this$SettingsCard.rememberedValue();
                    // The callback is rebuilt only when the view-model instance changes or the
                    // slot is still empty, so one callback object survives across recompositions.
                    if (changed || value == ThemeDefaults2.Empty) {
                        value = new ChatCallback(chatViewModel, 1);
                        $this$SettingsCard.updateRememberedValue(value);
                    }
                    $this$SettingsCard.endReplaceableGroup();
                    SettingsWidgets.ContentCard(workStatusEnabled, (UnaryFunction) value, null, false, null, $this$SettingsCard, 0, 28);
                } else {
                    $this$SettingsCard.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer $this$SettingsCard2 = (Composer) obj;
                int flags2 = ((Number) obj2).intValue();
                // This follows the same steps as kind 0; only the group key and the callback's
                // kind number, 2 instead of 1, differ.
                if ((flags2 & 3) != 2 || !$this$SettingsCard2.getSkipping()) {
                    boolean workStatusEnabled2 = ((Boolean) this.$workStatusEnabled$delegate.getValue()).booleanValue();
                    $this$SettingsCard2.startReplaceableGroup(1177891099);
                    ChatViewModel chatViewModel2 = this.$viewModel;
                    boolean changed2 = $this$SettingsCard2.changedInstance(chatViewModel2);
                    Object value2 = $this$SettingsCard2.rememberedValue();
                    if (changed2 || value2 == ThemeDefaults2.Empty) {
                        value2 = new ChatCallback(chatViewModel2, 2);
                        $this$SettingsCard2.updateRememberedValue(value2);
                    }
                    $this$SettingsCard2.endReplaceableGroup();
                    SettingsWidgets.ContentCard(workStatusEnabled2, (UnaryFunction) value2, null, false, null, $this$SettingsCard2, 0, 28);
                } else {
                    $this$SettingsCard2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
