package app.core

internal class StreamCollectorJob(
    private val stateHolder: FlowHandle,
    private val host: BufferedStream,
) {

    // Forwards payload states to the collector and pulls the next state from the sink
    // until a terminal state is reached.
    suspend fun run(collector: UnaryFunction<Any?, Unit>) {
        while (true) {
            val current = stateHolder.value
            // Checked first, so finished or closed states end the loop without reaching the
            // collector.
            if (current is StreamFinished || current is StreamClosed) {
                return
            }
            // Other non-terminal states are not forwarded but still advance to the next received
            // value.
            if (current is FlowPayload) {
                collector.invoke(current)
            }
            // The sink is read again on every pass, not captured once.
            val sink = host.sink
            val next = sink?.receive() as LongValue?
            stateHolder.value = next
        }
    }
}
