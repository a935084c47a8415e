package app.core

/** Coroutine: schedules the manager at the poller's queue count plus 3. */
internal class PollCoroutine(@JvmField val `manager`: PollManager) {
  suspend fun run() {
    val c = `manager`
    // An empty queue still schedules with 3.
    val q = manager.poller.queue.count()
    PollManager.schedule(c, (q + 3))
  }
}
