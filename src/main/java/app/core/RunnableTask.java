/*
 * Runs one deferred job chosen by kind, casting the four shared Object slots to different types
 * for each branch. Kind 0 launches a DatabaseTask and routes a launch failure into the
 * continuation; any other kind prepares a view animation and then starts the animator.
 */
package app.core;

import android.animation.ValueAnimator;
import android.view.View;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Runnable whose [kind] selects the work:
 *  - 0: launches a DatabaseTask on the given context plus the IO context,
 *       failing the continuation if the launch throws
 *  - otherwise: prepares the view animation and starts the animator
 */
public final class RunnableTask implements Runnable {

    /**
     * Only 0 selects the database launch; every other value takes the animation branch, and each
     * slot must hold the type that branch casts it to.
     */
    public final int kind;
    public final Object target;
    public final Object callback;
    public final Object payload;
    public final Object extra;

    public RunnableTask(Object target, Object callback, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                CancellableContinuation continuation = (CancellableContinuation) callback;
                try {
                    // Elements of the IO context replace any element with the same key in the
                    // target context, because plus lets its right-hand side win.
                    CoroutineLauncher.launch(((CoroutineContext) target).plus(LayoutTokens.ioContext),
                        new DatabaseTask(
                            (SyncRequest) payload,
                            continuation,
                            (LocalDatabase) extra,
                            null));
                } catch (Throwable throwable) {
                    // Only a throw from the launch call itself reaches here; resuming with a
                    // failure result means the suspended caller still gets an outcome.
                    continuation.resumeWith(kotlin.ResultKt.createFailure(throwable));
                }
                break;
            }
            default: {
                // Preparation comes before start so the animator runs against the already prepared
                // view.
                ViewAnimations.prepareAnimation(
                    (View) target,
                    (AnimationFacade) callback,
                    (AnimationBoundsPair) payload);
                ((ValueAnimator) extra).start();
                break;
            }
        }
    }
}
