/*
 * A zero-argument action that records a decision for a request in a QuestionGate scope through
 * AppUtils3.addItemToRule, then returns Unit.
 */
package app.core;
import kotlin.Unit;

public final class ReviewAction implements Thunk {
    public final int kind;
    public final QuestionGate scope;
    public final ViewModelState request;

    public ReviewAction(QuestionGate scope, ViewModelState request, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.request = request;
    }

    @Override
    public final Object invoke() {
        // Only kind 1 approves; kind 0 and any other value, negatives included, deny, so an
        // unexpected kind falls back to denial.
        switch (this.kind) {
            case 0:
                AppUtils3.addItemToRule(this.scope, this.request, "deny");
                break;
            case 1:
                AppUtils3.addItemToRule(this.scope, this.request, "approve");
                break;
            default:
                AppUtils3.addItemToRule(this.scope, this.request, "deny");
                break;
        }
        return Unit.INSTANCE;
    }
}
