/*
 * Runs the given cache task against a single dispatch target.
 */
package app.core

class SimpleDispatchTask(
    private val task: CacheTask,
    private val target: DispatchTarget,
) {
    suspend fun run() {
        task.execute(target)
    }
}
