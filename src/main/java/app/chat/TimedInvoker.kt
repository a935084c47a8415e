/*
 * Calls onStart with the task source and a Timestamp of the entry's time.
 */
package app.chat

private suspend fun invokeWithTimestamp(onStart: suspend (TaskSource, Timestamp) -> Unit, info: TaskSource, entry: HitNode) {
    onStart(info, Timestamp(entry.time))
}
