// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

public class AppUtils3 {
    // Not final: AbstractBinding and NoOpHelper extend it.
    protected AppUtils3() {}
    /** SupervisorJob() with no parent. */
    public static CompletableJob createEmptyState() { return SupervisorKt.SupervisorJob((kotlinx.coroutines.Job) null); }
    public static java.util.Set singletonSet(Object element) { return kotlin.collections.SetsKt.setOf(element); }
    public static java.util.List singleton(Object element) { return kotlin.collections.CollectionsKt.listOf(element); }

    /**
     * Whether a question's free-text answer counts (QuestionDialogContent enables the text with it,
     * DeferredAction3 submits the text only then): the page's custom flag (LabelToggleAction mode 1
     * sets it, picking an option in single mode clears it), or always for a question without options,
     * whose only answer is the text.
     */
    public static boolean isRuleValid(QuestionGate.ViewModelState request, androidx.compose.runtime.snapshots.SnapshotStateMap customFlags, int index) {
        QuestionPrompt prompt = request.questions.get(index);
        return prompt.options.isEmpty() || Boolean.TRUE.equals(customFlags.get(index));
    }

    /** One page of the question dialog (QuestionDialogContent): written in QuestionPage.kt. */
    public static void questionDialog(QuestionPrompt prompt, java.util.Set selected, boolean customChosen, String text, boolean customAllowed, UnaryFunction onToggle, UnaryFunction onCustom, UnaryFunction onText, androidx.compose.runtime.Composer composer, int changed) {
        QuestionPageKt.QuestionPage(prompt, selected, customChosen, text, customAllowed, onToggle, onCustom, onText, composer, changed);
    }

    /**
     * The ask-user question dialog over the app (MainScreen draws it), written in QuestionDialogHost.kt;
     * IntArgLambda is its restart scope.
     */
    public static void defaultRuleList(QuestionGate gate, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.Composer c = composer.startRestartGroup(-1288405329);
        if ((changed & 1) != 0 || !c.getSkipping()) {
            QuestionDialogHostKt.QuestionDialogHost(gate, c, 0);
        } else {
            c.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new IntArgLambda(gate, changed, 0));
        }
    }

    /**
     * The budget card of the usage screen (LedgerCardLambda kind 1 draws it as the screen's first list item, and
     * DispatchFunction kind 0 is its restart): a card whose column is the ledger card, LedgerCardLambda kind 0
     * (the lambda's receiver is the card's column, "$this$Card" in the other version's ledger card in ScreenBlocks).
     */
    public static void BudgetContent(BudgetState state, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.Composer c = composer.startRestartGroup(-1015596879);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= c.changed(state) ? 4 : 2;
        }
        if ((dirty & 3) != 2 || !c.getSkipping()) {
            androidx.compose.material3.CardKt.Card(com.priviren.app.compose.UiCalls.fillMaxWidth(androidx.compose.ui.Modifier.Companion), null, null, null, null,
                    (kotlin.jvm.functions.Function3) ActionParser.composableLambda(-1015596880, new LedgerCardLambda(state, 0), c), c, 0, 30);
        } else {
            c.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DispatchFunction(state, changed, 0));
        }
    }
}
