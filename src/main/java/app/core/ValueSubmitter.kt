package app.core

internal class ValueSubmitter(
    private val value: Int?,
    private val sink: ListState,
) {
    suspend fun submit() {
        // A null value does nothing, and the sink is not touched.
        value?.let { sink.moveTo(it) }
    }
}
