/*
 * One FlowCollector serves several unrelated collection sites. It picks its behaviour by kind and
 * casts four untyped slots to whatever that kind expects. The kinds restart a child job per value,
 * track chat scroll-follow, forward chat actions, page a month list, turn interaction counts into
 * three flags, gather stream events, and record workflow events. The four-argument constructor
 * fixes kind 7. The general one lets the caller set kind and slot meaning, so a mismatch shows up
 * only as a ClassCastException when a value arrives. State lives in the passed Ref and
 * MutableState objects, which the collector mutates and the caller reads.
 */
package app.core

import app.core.Bx
import app.core.Fs0
import app.core.GT0
import app.core.HT0
import app.core.IT0
import app.core.LA1
import app.core.MU
import app.core.YY
import app.core.ec0
import app.core.fc0
import app.core.jj0
import app.core.ph0
import app.core.pl0
import app.core.qh0
import app.core.rw
import app.core.uG
import app.core.wA1
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import java.time.LocalDate
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.transform

// Flow collector whose behaviour and captured values depend on [kind].
class UiEventCollector : FlowCollector<Any?> {
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val kind: Int

    /**
     * The slot order differs from the parameter order: first holds resultRef and second holds the
     * text builder.
     */
    constructor(text: StringBuilder, resultRef: Ref.ObjectRef<StreamResult?>, messageRef: Ref.ObjectRef<String?>, items: ArrayList<StreamItem>) {
        this.first = resultRef
        this.second = text
        this.third = messageRef
        this.fourth = items
        this.kind = 7
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.kind = kind
    }

    /**
     * Only a false value does anything. If the user has not scrolled away, the first state is true
     * and the chat is streaming, it scrolls to 0, 0. Otherwise, with the first state false, it
     * marks the user as scrolled away.
     */
    suspend fun settleScrollFollow(value: Boolean) {
        if (!value) {
            val scrolledAway = fourth as MutableState<Boolean>
            if (!scrolledAway.value && (first as State<Boolean>).value && (second as ChatViewModel).streaming.value) {
                (third as ScrollController).scrollTo("settle-after-interaction", 0, 0)
            }
        }
        // This block needs the first state false, while the block above needs it true, so at most
        // one acts per value.
        if (!value && !(first as State<Boolean>).value) {
            val scrolledAway = fourth as MutableState<Boolean>
            if (!scrolledAway.value) {
                scrolledAway.value = true
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            // Slots: first is a Ref to the previous Job, second the scope, third the transform,
            // fourth the downstream collector.
            0 -> {
                // Cancel the previous job and wait for it before handling the newest value.
                val previousJob = first as Ref.ObjectRef<Job?>
                val job = previousJob.element
                if (job != null) {
                    job.cancel(uG())
                    // Joining after cancel makes the old transform finish before the new one
                    // starts, so two never run at once.
                    job.join()
                }
                val transformLatest = third as Bx
                val collector = fourth as FlowCollector<Any?>
                // UNDISPATCHED runs the new job at once on this thread up to its first suspension,
                // before emit returns. It is stored so the next value can cancel it.
                previousJob.element = (second as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED) {
                    transformLatest.transform(collector, value)
                }
            }
            1 -> {
                settleScrollFollow(value as Boolean)
            }
            // Slots: first the LazyListState, second the ChatViewModel, third the stream-end time,
            // fourth the scrolled-away flag.
            2 -> {
                val atBottom = value as Boolean
                val listState = first as LazyListState
                val firstIdx = listState.firstVisibleItemIndex
                val now = System.currentTimeMillis()
                val streamEndedAt = third as State<Long>
                val sinceStreamEnd = now - streamEndedAt.value
                val streaming = (second as ChatViewModel).streaming
                // Layout changes while streaming or shortly after it ends are not user scrolls.
                val suppressed = streaming.value || streamEndedAt.value > 0L && sinceStreamEnd <= 1500L
                if (!atBottom) {
                    val scrolledAway = fourth as MutableState<Boolean>
                    if (!scrolledAway.value && !suppressed) {
                        scrolledAway.value = true
                        DebugLog.log(
                            "ScrollFollow",
                            "userScrolledAway ARMED inProgress=${listState.isScrollInProgress} firstIdx=$firstIdx streaming=${streaming.value}"
                        )
                        // Returning after arming skips the suppression log. A true atBottom never
                        // clears the flag in this kind.
                        return
                    }
                }
                if (!atBottom && suppressed) {
                    val reason = if (streaming.value) "streaming content growth" else "stream-end reflow (+${sinceStreamEnd}ms)"
                    DebugLog.log("ScrollFollow", "arm SUPPRESSED ($reason) firstIdx=$firstIdx")
                }
            }
            // Each action goes to handleAction together with the request, map and execution state
            // fixed at construction.
            3 -> {
                (first as ChatViewModel).handleAction(
                    value as ChatAction,
                    second as ChatRequest,
                    third as Map<String, Any?>,
                    fourth as ExecutionState
                )
            }
            4 -> {
                val fieldState = first as Fs0
                // Both a true value and a passing b() check are needed; anything else takes the
                // else branch.
                if (value as Boolean && fieldState.b()) {
                    val manager = third as wA1
                    val current = manager.m()
                    val mapping = manager.b
                    MU.Y(second as LA1, fieldState, current, fourth as jj0, mapping)
                } else {
                    MU.C(fieldState)
                }
            }
            5 -> {
                // Each list item is one month; convert the first visible index to year and month.
                val listState = first as LazyListState
                // Each year spans 12 items. Index 27 gives offset 2 and month 27 % 12 + 1 = 4, so
                // the result is April of the range's first year plus 2.
                val yearOffset = listState.firstVisibleItemIndex / 12
                val month = listState.firstVisibleItemIndex % 12 + 1
                val year = (fourth as IntRange).first + yearOffset
                val startMillis = (third as rw).d(LocalDate.of(year, month, 1)).e
                (second as (Long) -> Unit).invoke(startMillis)
            }
            6 -> {
                val interaction = value as pl0
                val primaryCount = first as Ref.IntRef
                val secondaryCount = second as Ref.IntRef
                val tertiaryCount = third as Ref.IntRef
                // Counters persist across values in the shared Refs. HT0 raises the primary count,
                // while both IT0 and GT0 lower it. Other types are ignored.
                if (interaction is HT0) {
                    primaryCount.element++
                } else if (interaction is IT0) {
                    primaryCount.element--
                } else if (interaction is GT0) {
                    primaryCount.element--
                } else if (interaction is ph0) {
                    secondaryCount.element++
                } else if (interaction is qh0) {
                    secondaryCount.element--
                } else if (interaction is ec0) {
                    tertiaryCount.element++
                } else if (interaction is fc0) {
                    tertiaryCount.element--
                }
                // A flag is active only while its count is above zero, so a count driven negative
                // reads as inactive.
                val primaryActive = primaryCount.element > 0
                val secondaryActive = secondaryCount.element > 0
                val tertiaryActive = tertiaryCount.element > 0
                val node = fourth as YY
                var changed = false
                if (node.v != primaryActive) {
                    node.v = primaryActive
                    changed = true
                }
                if (node.w != secondaryActive) {
                    node.w = secondaryActive
                    changed = true
                }
                if (node.x != tertiaryActive) {
                    node.x = tertiaryActive
                    changed = true
                }
                // A call happens only when at least one flag flipped, and then only once, however
                // many flipped.
                if (changed) {
                    MU.L(node)
                }
            }
            7 -> {
                // Text fragments are joined in arrival order, items are appended, and result and
                // message keep only the latest value. Other event types are ignored.
                val event = value as StreamEvent
                if (event is TextEvent) {
                    (second as StringBuilder).append(event.text)
                } else if (event is ResultEvent) {
                    (first as Ref.ObjectRef<StreamResult?>).element = event.result
                } else if (event is MessageEvent) {
                    (third as Ref.ObjectRef<String?>).element = event.message
                } else if (event is ItemEvent) {
                    (fourth as ArrayList<StreamItem>).add(event.item)
                }
            }
            else -> {
                // This branch takes every kind outside 0–7, including negative ones. Each capture
                // is keyed "nodeId.key", for example "n1.out", so a later capture with the same
                // key overwrites the earlier one.
                val event = value as WorkflowEvent
                if (event is NodeCaptured) {
                    for ((key, captured) in event.captures.data) {
                        (fourth as LinkedHashMap<String, String>).put("${event.nodeId}.$key", captured)
                    }
                } else {
                    val errorRef = first as Ref.ObjectRef<String?>
                    if (event is NodeFailed) {
                        // A later failure or cycle overwrites any earlier error text. A finished
                        // workflow sets the done flag and sets the success flag only for
                        // RunStatus.SUCCESS.
                        errorRef.element = "node '${event.nodeId}': ${event.error}"
                    } else if (event is WorkflowFinished) {
                        (second as Ref.BooleanRef).element = true
                        (third as Ref.BooleanRef).element = event.status == RunStatus.SUCCESS
                    } else if (event is CycleDetected) {
                        errorRef.element = "CycleDetected"
                    }
                }
            }
        }
    }
}
