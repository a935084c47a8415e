package app.core

/**
 * A share handed off to the app ([MainActivity]'s share hand-off) waiting for the chat session
 * that takes it: ShareInjector, run by the chat screen, consumes [buffer] once (it clears it
 * before checking the entry's age) and drops an entry older than five minutes.
 */
object ShareCoordinator {
    @JvmField
    var buffer: PendingShareEntry? = null

    /** Logs a share event ([event], e.g. "consume") with the item count and the entry's age at [nowMs]. */
    @JvmStatic
    fun recordEvent(event: String, share: PendingShare, nowMs: Long, bufferedAtMs: Long) {
        Logger3.instance.d("ShareCoordinator", "[Share] $event: ${share.items.size} item(s) ageMs=${nowMs - bufferedAtMs}")
    }
}

/** The share in [ShareCoordinator.buffer] ([items]) and when it was buffered ([timestampMs]). */
class PendingShareEntry(@JvmField val timestampMs: Long, @JvmField val items: PendingShare)
