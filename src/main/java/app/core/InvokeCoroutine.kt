package app.core

/** Coroutine: runs the worker. */
internal class InvokeCoroutine(@JvmField val `worker`: Worker) {
  /**
   * Exceptions from perform are not caught here and reach the caller.
   */
  suspend fun run() {
    worker.perform()
  }
}
