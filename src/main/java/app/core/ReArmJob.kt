/*
 * Calls rearm on the held ExpandableState each time run is invoked.
 */
package app.core

private class ReArmJob(private val worker: ExpandableState) {
    suspend fun run(): Unit {
        worker.rearm()
    }
}
