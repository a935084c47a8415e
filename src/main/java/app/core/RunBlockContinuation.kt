package app.core

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collect

// Forwards each value the runner emits into the producer's channel.
internal suspend fun ProducerScope<LogInput>.runBlockContinuation(runner: BlockRunner) {
    // send suspends while the channel is full, pacing the runner.
    runner.collect { input -> send(input) }
}
