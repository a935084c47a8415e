/*
 * Collects StreamDelta values from a stream and folds each one into accumulators owned by the
 * caller. For most kinds it also sends a matching event into the producer's channel. Text
 * fragments and thinking fragments go to two StringBuilders, the title and stop reason go into
 * ObjectRefs, and usage is merged into a running maximum that also updates a token count.
 * Tool-call starts, input deltas and completions fill the name map, the input map and the call
 * list. The caller reads these after collection ends, and error and ping deltas change nothing.
 */
package app.core;

import java.util.List;
import java.util.Map;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.ProducerScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.internal.Ref;

public final class TextInputEventHandler implements FlowCollector {

    public final StringBuilder committedText;
    public final ProducerScope producerScope;
    public final StringBuilder composingText;
    public final Ref.ObjectRef selectionState;
    public final Ref.ObjectRef pendingState;
    public final AgentContext compositionMerger;
    public final Ref.IntRef editState;
    public final Ref.ObjectRef imeState;
    public final Map markedTexts;
    public final Map textCache;
    public final List eventLog;

    public TextInputEventHandler(StringBuilder committedText, ProducerScope producerScope, StringBuilder composingText, Ref.ObjectRef selectionState, Ref.ObjectRef pendingState, AgentContext compositionMerger, Ref.IntRef editState, Ref.ObjectRef imeState, Map markedTexts, Map textCache, List eventLog) {
        this.committedText = committedText;
        this.producerScope = producerScope;
        this.composingText = composingText;
        this.selectionState = selectionState;
        this.pendingState = pendingState;
        this.compositionMerger = compositionMerger;
        this.editState = editState;
        this.imeState = imeState;
        this.markedTexts = markedTexts;
        this.textCache = textCache;
        this.eventLog = eventLog;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation2) {
        // Only StreamDelta values are expected here. Any subtype not matched below reaches the
        // NoWhenBranchMatchedException at the end.
        StreamDelta streamDelta = (StreamDelta) obj;
        if (streamDelta instanceof ContentDelta) {
            // The text is stored before the send, so the builder already holds the fragment even
            // if the send suspends or is cancelled.
            this.committedText.append(((ContentDelta) streamDelta).text);
            AssistantDelta assistantDelta = new AssistantDelta(((ContentDelta) streamDelta).text);
            ProducerScope producerScopeA = this.producerScope;
            Object sendResult = producerScopeA.getChannel().send(assistantDelta, continuation2);
            // send returns COROUTINE_SUSPENDED when the channel cannot take the event yet, and
            // returning that value lets this emit suspend. Otherwise Unit marks the delta as
            // handled. Every sending branch below follows the same rule.
            if (sendResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return sendResult;
            }
            return Unit.INSTANCE;

        } else if (streamDelta instanceof ThinkingDelta) {
            // Thinking text goes to its own builder and is forwarded as a ThinkingEvent, the same
            // way the content branch works.
            this.composingText.append(((ThinkingDelta) streamDelta).text);
            ThinkingEvent thinkingEvent = new ThinkingEvent(((ThinkingDelta) streamDelta).text);
            ProducerScope producerScopeA2 = this.producerScope;
            Object sendResult2 = producerScopeA2.getChannel().send(thinkingEvent, continuation2);
            if (sendResult2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return sendResult2;
            }
            return Unit.INSTANCE;

        } else if (streamDelta instanceof TitleDelta) {
            // A later title replaces an earlier one, and nothing is sent to the channel.
            this.selectionState.element = ((TitleDelta) streamDelta).title;
            return Unit.INSTANCE;

        } else if (streamDelta instanceof UsageHolder) {
            Ref.ObjectRef stateHolder3 = this.pendingState;
            LLMUsage existingUsage = (LLMUsage) stateHolder3.element;
            LLMUsage newUsage = ((UsageHolder) streamDelta).usage;
            AgentContext usageMerger = this.compositionMerger;

            // The getClass call only dereferences the merger, which throws if it is null. The
            // merge itself uses static helpers.
            usageMerger.getClass();
            // On the first usage delta nothing is stored yet, so the new usage is kept as is.
            // After that each field becomes the larger of the old and new values; for example,
            // input 120 followed by 80 stays 120. Nullable counts are merged through maxNullable.
            if (existingUsage != null) {
                int maxInput = Math.max(existingUsage.inputTokens, newUsage.inputTokens);
                int maxOutput = Math.max(existingUsage.outputTokens, newUsage.outputTokens);
                Integer cacheCreation = AgentContext.maxNullable(existingUsage.cacheCreationInputTokens, newUsage.cacheCreationInputTokens);
                Integer cacheRead = AgentContext.maxNullable(existingUsage.cacheReadInputTokens, newUsage.cacheReadInputTokens);
                int maxLatest = Math.max(existingUsage.latestContextTokens, newUsage.latestContextTokens);
                Integer reasoningTokens = AgentContext.maxNullable(existingUsage.reasoningTokens, newUsage.reasoningTokens);
                // A new LLMUsage is built instead of changing either input.
                newUsage = new LLMUsage(maxInput, maxOutput, cacheCreation, cacheRead, maxLatest, reasoningTokens);
            }

            stateHolder3.element = newUsage;

            // The estimate and the event below use this delta's own usage, not the merged value
            // stored above.
            LLMUsage u3 = ((UsageHolder) streamDelta).usage;

            // Prefer the reported context size; otherwise add up input and cache tokens.
            int contextTokens = u3.latestContextTokens;
            // A context size of zero or less counts as absent.
            Integer positiveContextTokens = contextTokens > 0 ? contextTokens : null;

            int estimatedTokens;

            if (positiveContextTokens != null) {
                estimatedTokens = positiveContextTokens;
            } else {
                int nullToZero1 = 0;
                if (u3.cacheReadInputTokens != null) {
                    nullToZero1 = u3.cacheReadInputTokens;
                }
                int nullToZero2 = 0;
                if (u3.cacheCreationInputTokens != null) {
                    nullToZero2 = u3.cacheCreationInputTokens;
                }
                // Missing cache counts count as zero. For example, with no context size, input
                // 100, cache read 400 and no cache creation, the estimate is 500.
                estimatedTokens = u3.inputTokens + nullToZero1 + nullToZero2;
            }

            // A zero estimate keeps the previous count, so an empty usage delta never resets it to
            // zero.
            if (estimatedTokens > 0) {
                this.editState.element = estimatedTokens;
            }

            // The forwarded event carries the raw usage from this delta, not the running maximum.
            UsageEvent u4 = new UsageEvent(u3);
            ProducerScope producerScopeA3 = this.producerScope;
            Object sendResult3 = producerScopeA3.getChannel().send(u4, continuation2);
            if (sendResult3 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return sendResult3;
            }
            return Unit.INSTANCE;

        } else if (streamDelta instanceof FinishedState) {
            // The stop reason replaces any earlier one and is not forwarded.
            this.imeState.element = ((FinishedState) streamDelta).stopReason;
            return Unit.INSTANCE;

        } else if (streamDelta instanceof ToolCallStart) {
            // The tool name is stored under its call id so later input deltas for that id can be
            // labelled. A repeated id replaces the earlier name.
            this.markedTexts.put(((ToolCallStart) streamDelta).id, ((ToolCallStart) streamDelta).name);
            ToolCallStarted toolCallStarted = new ToolCallStarted(((ToolCallStart) streamDelta).id, ((ToolCallStart) streamDelta).name);
            ProducerScope producerScopeA4 = this.producerScope;
            Object sendResult4 = producerScopeA4.getChannel().send(toolCallStarted, continuation2);
            if (sendResult4 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return sendResult4;
            }
            return Unit.INSTANCE;

        } else if (streamDelta instanceof ToolInputDelta2) {
            // The accumulated input replaces the previous value for this id, so the map keeps only
            // the latest text per call.
            this.textCache.put(((ToolInputDelta2) streamDelta).id, ((ToolInputDelta2) streamDelta).accumulated);
            String toolName = (String) this.markedTexts.get(((ToolInputDelta2) streamDelta).id);
            // An id with no recorded start is sent with an empty tool name instead of null.
            ToolInputDelta toolInputDelta = new ToolInputDelta(((ToolInputDelta2) streamDelta).id, toolName == null ? "" : toolName, ((ToolInputDelta2) streamDelta).accumulated);
            ProducerScope producerScopeA5 = this.producerScope;
            Object sendResult5 = producerScopeA5.getChannel().send(toolInputDelta, continuation2);
            if (sendResult5 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return sendResult5;
            }
            return Unit.INSTANCE;

        } else if (streamDelta instanceof ToolCallComplete) {
            ToolCallRecord rec = new ToolCallRecord(((ToolCallComplete) streamDelta).id, ((ToolCallComplete) streamDelta).name, ((ToolCallComplete) streamDelta).thoughtSignature, ((ToolCallComplete) streamDelta).args);
            // Completed calls are added in arrival order, and duplicates are not filtered out.
            this.eventLog.add(rec);
            String argsJson = ((ToolCallComplete) streamDelta).args.toString();
            AppUtilsKt2.requireNonNullNamed(argsJson, "toString(...)");
            // The completion event carries the id, the argument text and the thought signature,
            // but not the tool name.
            ToolCallArgsReady toolCallArgsReady = new ToolCallArgsReady(((ToolCallComplete) streamDelta).id, argsJson, ((ToolCallComplete) streamDelta).thoughtSignature);
            ProducerScope producerScopeA6 = this.producerScope;
            Object sendResult6 = producerScopeA6.getChannel().send(toolCallArgsReady, continuation2);
            if (sendResult6 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return sendResult6;
            }
            return Unit.INSTANCE;

        } else if (streamDelta instanceof ErrorEvent) {
            // Errors produce no event and leave every accumulator unchanged.
            return Unit.INSTANCE;

        } else if (streamDelta instanceof PingEvent) {
            // Pings are ignored in the same way.
            return Unit.INSTANCE;

        } else {
            // Reached only for a StreamDelta subtype that none of the branches above matches.
            throw new NoWhenBranchMatchedException();
        }
    }
}
