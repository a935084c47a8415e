package app.core

/** Coroutine: copies the source state into the target, then runs the target. */
internal class CopyStateCoroutine(
  @JvmField val `target`: SuspendFunction,
  @JvmField val `source`: StateSnapshot,
) {
  suspend fun run() {
    target.kind = source.kind

    target.label = source.label

    target.value = source.value

    target.flag = source.flag
    // All four fields are copied first, so execute sees the source state.
    target.execute()
  }
}
