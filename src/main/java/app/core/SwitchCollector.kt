/*
 * One FlowCollector serves several flow pipelines: kind picks which branch of collect handles each
 * value, and the three untyped fields hold that branch's captured state, so what they mean depends
 * on kind. Each constructor sets kind and the fields once; the secondary ones build kind 7
 * (back-gesture paging) and kind 9 (undispatched emit with thread context). Branches write to
 * states, refs or lists shared with whoever built the collector, or forward values downstream. If
 * a field holds the wrong type for its kind, the first value fails with ClassCastException.
 */
package app.core
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.FloatRef
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.FlowCollector

internal class SwitchCollector : FlowCollector<Any?> {

    /**
     * Kinds 0 to 8 have their own branches; any other value, such as 9, falls through to the
     * undispatched emit.
     */
    private val kind: Int

    /**
     * first, second and third are typed Any? because each kind stores different objects in them;
     * the casts in the matching branch show what each holds.
     */
    private val first: Any?

    private val second: Any?

    private val third: Any?

    constructor(second: Any?, third: Any?, first: Any?, kind: Int) {
        this.kind = kind
        this.second = second
        this.third = third
        this.first = first
    }

    /**
     * Puts pages in first, isDragging in second and offset in third, matching the casts in branch
     * 7.
     */
    constructor(pages: MutableState<List<*>>, isDragging: MutableState<Boolean>, offset: ParcelableFloatState) :
        this(isDragging, offset, pages, 7)

    /**
     * Puts context in second, its thread context elements in third and a DownstreamEmit wrapping
     * downstream in first, for the else branch.
     */
    constructor(downstream: FlowCollector<Any?>, context: ContextElement) : this(
        context,
        CoroutineLauncher.threadContextElements(context),
        DownstreamEmit(downstream, null),
        9
    )

    override suspend fun collect(value: Any?) {
        when (this.kind) {
            // Kind 0: a true value asks the stored two-argument predicate about video visibility
            // and epoch, and a false value skips the predicate and writes false.
            0 -> {
                val boolean = value as Boolean
                val ref: Boolean = if (boolean) {
                    @Suppress("UNCHECKED_CAST")
                    val function2 = (first as MutableState<*>).value as (Any?, Any?) -> Any?
                    val whisp = third as Whisp
                    val boolean2 = function2.invoke(whisp.isVideoVisible.get(), whisp.videoEpoch.value) as Boolean
                    boolean2
                } else {
                    false
                }
                (second as DelegatingMutableState).value = ref
            }
            // Kind 1: drops consecutive values that are equal, remembering the last forwarded
            // value in the ref.
            1 -> {
                val chatRepository = third as Ref.ObjectRef<Any?>
                // The sentinel marks that nothing has been emitted yet
                if (chatRepository.element === ComposeUtils.NULL_SENTINEL || chatRepository.element != value) {
                    chatRepository.element = value
                    @Suppress("UNCHECKED_CAST")
                    (first as FlowCollector<Any?>).collect(value)
                }
            }
            // Kind 2: keeps a list of active interactions. Start events add themselves, end events
            // remove the object held in their handle, and the indicator then animates to the
            // newest entry, or to null once the list is empty.
            2 -> {
                val pl = value as FrameData
                @Suppress("UNCHECKED_CAST")
                val ref = second as ArrayList<Any?>
                when (pl) {
                    is HoverEntered -> ref.add(pl)
                    is HoverExited -> ref.remove(pl.handle)
                    is FocusGained -> ref.add(pl)
                    is FocusLost -> ref.remove(pl.handle)
                    is PressStarted -> ref.add(pl)
                    is PressReleased -> ref.remove(pl.handle)
                    is PressCanceled -> ref.remove(pl.handle)
                }
                val indicator = first as InteractionIndicator
                val last = ref.lastOrNull() as FrameData?
                (third as CoroutineScope).launch { indicator.animateTo(last) }
            }
            // Kind 3: values go to the predicate until it first returns false. That value and
            // every later one go downstream, and the flag stops any further predicate calls.
            3 -> {
                val pl = second as Ref.BooleanRef
                @Suppress("UNCHECKED_CAST")
                val downstream = third as FlowCollector<Any?>
                if (pl.element) {
                    downstream.collect(value)
                    return
                }
                @Suppress("UNCHECKED_CAST")
                val boolean = (first as suspend (Any?) -> Boolean)(value)
                if (!boolean) {
                    pl.element = true
                    downstream.collect(value)
                }
            }
            // Kind 4: the counter lives in second across calls. The first value gives count 1 and
            // a plain collect; the second value gives count 2, and it and any later value go
            // through emitAndAbort with first.
            4 -> {
                val pl = second as MutableInt
                val i2 = ++pl.value
                @Suppress("UNCHECKED_CAST")
                val whisp = third as FlowCollector<Any?>
                if (i2 >= 2) {
                    OffsetMath.emitAndAbort(whisp, value, first)
                } else {
                    whisp.collect(value)
                }
            }
            // Kind 5: second becomes true once a delta carries content (non-empty text, thinking
            // or tool input, or any tool call, tool result or image). third becomes true when a
            // MessageStop has a stop reason. Every delta is forwarded, empty ones included.
            5 -> {
                val dp = value as StreamDelta
                val pl = second as Ref.BooleanRef
                when {
                    dp is TextDelta -> if (dp.text.length > 0) {
                        pl.element = true
                    }
                    dp is ThinkingDelta -> if (dp.text.length > 0) {
                        pl.element = true
                    }
                    dp is ToolInputDelta -> if (dp.text.length > 0) {
                        pl.element = true
                    }
                    dp is ToolCallStart -> pl.element = true
                    dp is ToolCallEnd -> pl.element = true
                    dp is ToolResult -> pl.element = true
                    dp is ImageDelta -> pl.element = true
                    dp is MessageStop -> if (dp.stopReason != null) {
                        (third as Ref.BooleanRef).element = true
                    }
                }
                @Suppress("UNCHECKED_CAST")
                (first as FlowCollector<Any?>).collect(dp)
            }
            // Kind 6: results are stored by node id, a failure sets the error text, and a
            // non-success run or a cycle clears the success flag. A node failure alone leaves the
            // flag untouched, and other events are ignored.
            6 -> {
                val pl = value as WorkflowEvent
                when (pl) {
                    is NodeFinishedEvent -> {
                        @Suppress("UNCHECKED_CAST")
                        val ref = second as LinkedHashMap<Any?, Any?>
                        ref.put(pl.nodeId, pl.result)
                    }
                    is NodeFailedEvent -> {
                        val ref = third as Ref.ObjectRef<Any?>
                        val strBuilder = StringBuilder()
                        // Inserting at index 0 of the empty builder works like an append, giving
                        // node 'id': message.
                        strBuilder.insert(0, "node '")
                        strBuilder.append(pl.nodeId)
                        strBuilder.append("': ")
                        strBuilder.append(pl.message)
                        ref.element = strBuilder.toString()
                    }
                    is RunCompletedEvent -> {
                        val boolean2 = pl.status != NodeStatus.SUCCESS
                        if (boolean2) {
                            val ref2 = first as Ref.BooleanRef
                            ref2.element = false
                        }
                    }
                    is CycleDetectedEvent -> {
                        val ref3 = third as Ref.ObjectRef<Any?>
                        ref3.element = "CycleDetected"
                        val ref4 = first as Ref.BooleanRef
                        ref4.element = false
                    }
                }
            }
            // Kind 7: gesture progress marks dragging and moves the offset only while more than
            // one page is stacked; with zero or one page the event is ignored.
            7 -> {
                val pl = value as BackGestureEvent
                val list = (first as MutableState<*>).value as List<*>
                val boolean3 = list.size > 1
                if (boolean3) {
                    @Suppress("UNCHECKED_CAST")
                    (second as MutableState<Boolean>).value = true
                    val floatState = third as ParcelableFloatState
                    floatState.updateValue(pl.progress.toFloat())
                }
            }
            // Kind 8: acts only when the value differs from the last one seen in the float ref, so
            // repeated values cause no scale change.
            8 -> {
                val number = value as Number
                val float3 = number.toFloat()
                val ref = first as Ref.FloatRef
                val float4 = (ref.element as Number).toFloat()
                if (float3 != float4) {
                    ref.element = float3
                    val boolean4 = (second as UsageBudgetDao).isActive.value as Boolean
                    val layerTransform = third as LayerTransform
                    val float2 = 2f
                    if (boolean4) {
                        val float10 = 95f / 100f
                        // This is 0.00125/(f+0.025). For example, f=0 gives 0.05 and a scale of
                        // 1.0, while f=1 gives about 0.00122 and a scale of about 0.951, so larger
                        // values settle near 0.95.
                        val float5 = 0.002500001f / float2 / (float3 + 0.050000012f / float2)
                        layerTransform.scale.snapTo((float5 + float10).toFloat())
                    } else {
                        // When not active, the scale returns to 1 with an animation, not a snap.
                        layerTransform.scale.animateTo(1.0f)
                    }
                }
            }
            else -> {
                // Kind 9 and any unlisted kind emit through the downstream wrapper with the stored
                // context and its thread elements.
                ChatRepository.emitUndispatched(second as ContextElement, value, third, first as DownstreamEmit)
            }
        }
    }
}
