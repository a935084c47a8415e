/*
 * Hands sink and a RequestBlockRunner to ContextRunner.runWith, where the runner carries the
 * caller's scope, the block, the result callback and the density target.
 */
package app.core
import kotlinx.coroutines.CoroutineScope

class ComposedRequestJob(
    private val sink: ComposableListener,
    private val block: TripleFunction,
    private val onResult: UnaryFunction,
    private val target: DelegatingDensity
) {
    suspend fun run(scope: CoroutineScope) {
        ContextRunner.runWith(
            sink,
            RequestBlockRunner(
                scope = scope,
                block = block,
                onResult = onResult,
                target = target,
                completion = null
            )
        )
    }
}
