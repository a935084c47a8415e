/*
 * Runs block with a CollectorPair only when enabledFlag is on. The ProgressCollector shares the
 * BooleanBox called, and if block returns without setting it, run throws IllegalStateException.
 */
package app.core

class ProgressCollectingBlock(private val enabledFlag: ResettableJobHolder, private val block: suspend (CollectorPair) -> Unit, private val progressHolder: FrameState) {

    suspend fun run() {
        if (!enabledFlag.enabled) {
            return
        }
        val called = BooleanBox(false)

        val receiver = ChannelReceiver(
            progressHolder.state as kotlinx.coroutines.channels.Channel<Any?>,
            isClosedForReceive = true
        )
        val pair = CollectorPair(
            receiver,
            ProgressCollector(called, null, 0)
        )

        block(pair)

        if (!called.value) {
            throw IllegalStateException("You must collect the progress flow")
        }
    }
}
