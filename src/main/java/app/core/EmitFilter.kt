/*
 * Sends each streamed delta either to a local buffer or to the producer's channel.
 */
package app.core
import kotlinx.coroutines.channels.ProducerScope

internal class EmitFilter(private val keepAll: Boolean, private val filter: BooleanBox, private val buffer: ArrayList<StreamDelta>, private val sink: ProducerScope<StreamDelta>) {
    suspend fun emit(item: StreamDelta) {
        // Items are held back only when keepAll is set and the filter box is false; otherwise send
        // may suspend.
        if (keepAll && !filter.value) buffer.add(item)
        else sink.channel.send(item)
    }
}
