/*
 * Holds two unrelated two-argument suspend bodies, and variant picks which one runs. In the
 * debounce path, upstream values arrive through a produced channel. A select loop then either
 * emits the held value after 300 ms with no newer value, or takes the next received value in its
 * place. The entry path bumps a shared counter and runs the processor on one item, dropping any
 * failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.DONE
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select

// Variant 0 debounces the upstream flow by 300 ms; variant 1 processes a single entry.
@OptIn(ExperimentalCoroutinesApi::class)
class DebounceSessionLambda : suspend (Any?, Any?) -> Unit {
    /**
     * The constructor fixes this value: 0 for debounce and 1 for entries. Only the second
     * constructor sets label and extra.
     */
    val variant: Int
    var label         : Any? = null
    var extra         : Any? = null
    val holder        : Any?
    val owner         : Any?

    constructor(selector: Any?, upstream: Flow<Any?>) {
        variant = 0; holder = selector; owner = upstream
    }

    constructor(counter: Ref.IntRef, progress: Any?, processor: EntryProcessor, target: ProcessTarget) {
        variant = 1; label = counter; extra = progress; holder = processor; owner = target
    }

    override suspend fun invoke(p1: Any?, p2: Any?) {
        if (variant == 0) {
            val scope = p1 as CoroutineScope
            @Suppress("UNCHECKED_CAST")
            val downstream = p2 as FlowCollector<Any?>
            @Suppress("UNCHECKED_CAST")
            val values = scope.produce<Any?>(block = UpstreamProducer(owner as Flow<Any?>))
            val lastValue = Ref.ObjectRef<Any?>()
            // A null lastValue means nothing is pending. The loop keeps going until lastValue
            // holds the DONE marker.
            while (lastValue.element !== DONE) {
                var timeoutMillis = 0L
                if (lastValue.element != null) {
                    timeoutMillis = 300L
                    require(timeoutMillis >= 0L) { "Debounce timeout should not be negative" }
                    if (timeoutMillis == 0L) {
                        val pending = lastValue.element
                        // NULL stands for a null value sent through the channel
                        downstream.emit(if (pending === NULL) null else pending)
                        lastValue.element = null
                    }
                }
                select<Unit> {
                    if (lastValue.element != null) {
                        onTimeout(timeoutMillis, TimeoutEmitter(downstream, lastValue))
                    }
                    values.onReceiveCatching(ReceiveHandler(downstream, lastValue))
                }
            }
        } else {
            val item = p1 as EntryItem
            val options = p2 as ProcessOptions
            (label as Ref.IntRef).element++
            val processor = holder as EntryProcessor
            val target = owner as ProcessTarget
            // Exceptions from the processor are caught and dropped, so invoke returns normally.
            runCatching {
                processor.process(target, item.name, item.detail, options)
            }
        }
    }
}
