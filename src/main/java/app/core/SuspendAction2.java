/*
 * Suspendable action yielding an OperationResult, or the suspension marker, through continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;

public interface SuspendAction2 {
    Object invoke3(ActionParams params, NodeContext context, Continuation<? super OperationResult> continuation);
}
