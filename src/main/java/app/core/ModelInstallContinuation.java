/*
 * Keeps the state of a suspended WebViewHolder.resumeInstall call, such as the model id and name,
 * the force flag, and the step and attempt counters, across suspension points. Each resumption
 * stores the value it was resumed with and re-enters resumeInstall on the owner given at
 * construction.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ModelInstallContinuation extends ContinuationImpl {
    public boolean done;
    public Object result;
    public boolean force;
    public String modelId;
    public WebViewHolder installer;
    public String modelName;
    public int stepCount;
    public int retries;
    public int stepIndex;
    public int attempt;
    public int labelBits;
    public final WebViewHolder owner;

    public ModelInstallContinuation(WebViewHolder installer, Continuation cont) {
		super(cont);
	    this.owner = installer;
	}

    @Override
   public final Object invokeSuspend(Object result) {
	   this.result = result;
       // The sign bit marks a resumption, so resumeInstall continues from the label and counters
       // stored here.
       this.labelBits |= Integer.MIN_VALUE;
       return owner.resumeInstall(0, 0, 0, false, false, 0, this);
	}
}
