/*
 * Fetches one page of message summaries for a session, along with a message count, and returns
 * both as a Pair.
 */
package app.core


/** Coroutine: loads message summaries and the matching message count. */
internal class CountMessagesCoroutine(
  @JvmField val `holder`: RepositoryHolder,
  @JvmField val `sessionId`: String,
  @JvmField val `start`: Int,
  @JvmField val `count`: Int,
  @JvmField val `mode`: Int,
  @JvmField val `startTime`: Long?,
  @JvmField val `endTime`: Long?,
) {
  suspend fun run(): Pair<Any?, Any?> {
    val r = holder.repository
    val rows = r.listMessageSummaries(sessionId, start, count, mode, startTime, endTime)
    // With no time bounds the count covers the whole session. If either bound is set, the ranged
    // count gets the same bounds that were passed to the summary listing.
    val total = if (startTime == null && endTime == null) {
        r.dao.countMessages(sessionId)
    } else {
        r.dao.countMessagesInRange(sessionId, startTime, endTime)
    }
    return Pair(rows, total)
  }
}
