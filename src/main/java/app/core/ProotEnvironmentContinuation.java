/*
 * Holds the suspended state of ProotEnvironment.prepare and, on resumption, calls prepare again
 * with itself as the continuation.
 */
package app.core;

import android.content.Context;

public final class ProotEnvironmentContinuation extends BaseContinuation {
    /**
     * context and holder keep values across the suspension point, while label and result carry the
     * resume state and the delivered value.
     */
    public Context context;
    public ProotEnvironment holder;
    public int label;
    public Object result;
    public final ProotEnvironment environment;

    public ProotEnvironmentContinuation(ProotEnvironment proot, BaseContinuation suspendContinuation) {
        super(suspendContinuation);
        this.environment = proot;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the value the suspended call delivered, so prepare can read it when it resumes.
        this.result = obj;
        // Marks this call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return this.environment.prepare(null, this);
    }
}
