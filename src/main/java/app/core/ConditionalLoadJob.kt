/*
 * With caching off, writes the fallback straight into the state; otherwise collects a buffered
 * timer flow built from the fallback into the state.
 */
package app.core

class ConditionalLoadJob(
    private val useCache: Boolean,
    private val fallbackValue: String
) {
    suspend fun run(scope: DelegatingMutableState) {
        if (!useCache) {
            scope.value = fallbackValue
            return
        }
        val cached = FlowOperators.buffer(
            ComposeSupport.createCoroutineTimer(
                StringSupplier(fallbackValue = fallbackValue, 1)
            ),
            -1
        )
        cached.collect(StateValueCollector(scope = scope, 3))
    }
}
