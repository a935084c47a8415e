/*
 * Holds the collaborators of one agent run (tool registry, memory store, path resolver, usage
 * dispatcher and usage budget) and offers static helpers that work on them. appendMessage turns
 * assistant text and tool call records into one assistant message in memory. buildContext
 * assembles a prompt preamble from task state, ranked skills and similar past episodes. withSource
 * fills in a source label on telemetry events, and createStream wires a buffered stream source and
 * a worker into a StreamFlow for a request. Each static helper that calls getClass() on its
 * context argument fails with NullPointerException on a null context before doing any work.
 */
package app.core;

import androidx.compose.ui.unit.Constraints;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public final class AgentContext {

    /**
     * Single-bit values 1, 2 and 4, so each can be combined into one bitmask without overlapping.
     */
    public static final int[] FLAG_BITS = {1, 2, 4};
    public final ToolRegistry tools;
    public final MemoryStore memory;
    public final PathResolver knowledge;
    public final Dispatcher usageSink;
    public final UsageBudget policy;

    /**
     * Only usageSink is null-checked; the other collaborators are stored as given and may be null.
     */
    public AgentContext(ToolRegistry toolRegistry, MemoryStore memoryStore, PathResolver pathResolver, Dispatcher usageSink, UsageBudget usageBudget) {
        AppUtilsKt.checkNotNullParameter(usageSink, "usageSink");
        this.tools = toolRegistry;
        this.memory = memoryStore;
        this.knowledge = pathResolver;
        this.usageSink = usageSink;
        this.policy = usageBudget;
    }

    /**
     * str and str2 are dereferenced, so they must not be null; only str3 may be null, and list
     * must hold ToolCallRecord items or the loop throws ClassCastException.
     */
    public static final void appendMessage(AgentContext agentLoop, String str, String str2, String str3, List list) throws JSONException {
        agentLoop.getClass();
        // Nothing is written when every input is empty. Because this test uses isBlank while the
        // text part below uses length, whitespace-only text that arrives with tool calls is still
        // added as a text item.
        if (StringUtils.isBlank(str) && list.isEmpty() && str2.length() == 0 && (str3 == null || str3.length() == 0)) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        if (str.length() > 0) {
            arrayList.add(new TextItem(str));
        }
        // Tool calls keep their list order and follow the text part, each carrying id, name,
        // output and input.
        for (ToolCallRecord toolCallRecord : (List<ToolCallRecord>) list) {
            arrayList.add(new ToolUsePart(toolCallRecord.id, toolCallRecord.name, toolCallRecord.output, toolCallRecord.input));
        }
        // An explicit str3 wins; only a null str3 falls back to str2. For example, str3 null and
        // str2 "abc" gives "abc", while str3 "" stays "".
        if (str3 == null) {
            str3 = str2.length() > 0 ? str2 : null;
        }
        agentLoop.memory.addMessage(new LLMMessage(MessageRole.ASSISTANT, str, null, null, arrayList, null, str3, 44));
    }

    /**
     * An event that already has a sessionId comes back as the same instance, and dataSource2 is
     * only read on the other path, so it may be null there. Otherwise a new event is built from
     * the same fields with dataSource2's label added.
     */
    public static final TelemetryEvent withSource(AgentContext agentLoop, TelemetryEvent telemetryEvent, DataSource2 dataSource2) {
        agentLoop.getClass();
        if (telemetryEvent.sessionId != null) {
            return telemetryEvent;
        }
        String label = dataSource2.getLabel();
        TelemetryEventType source = telemetryEvent.source;
        AppUtilsKt.checkNotNullParameter(source, "source");
        return new TelemetryEvent(source, telemetryEvent.name, telemetryEvent.detail, telemetryEvent.target, telemetryEvent.message, telemetryEvent.error, telemetryEvent.model, label, telemetryEvent.timestamp);
    }

    /**
     * Builds up to three sections (task context, relevant skills, past experience) and joins them
     * with a blank line. It returns null when none is produced. list is only read when planManager
     * is non-null.
     */
    public static final String buildContext(AgentContext agentLoop, PlanManager planManager, List list, ExperienceStore experienceStore) {
        agentLoop.getClass();
        ArrayList arrayList = new ArrayList();
        String format = null;
        if (planManager != null) {
            TaskState taskState = planManager.state;
            Plan plan = taskState.plan;
            // The task-context block is produced only when a plan exists or success criteria are
            // set. Otherwise format stays null and the block is left out.
            if (plan != null || !taskState.successCriteria.isEmpty()) {
                StringBuilder sb = new StringBuilder("<task-context>\n");
                sb.append("Goal: " + StringUtils.trim(taskState.goal).toString());
                sb.append('\n');
                if (!taskState.constraints.isEmpty()) {
                    sb.append("Constraints: " + CollectionUtils.joinToString(taskState.constraints, "; ", null, null, null, 62));
                    sb.append('\n');
                }
                String str = taskState.hypothesis;
                if (str != null) {
                    sb.append("Hypothesis: ".concat(str));
                    sb.append('\n');
                }
                if (plan != null) {
                    sb.append("Plan (revision " + plan.revision + "):");
                    sb.append('\n');
                    // At most the first 20 steps are listed. The current step gets ">>" whatever
                    // its status; other steps get [x], [!], [-] or [ ] by status. A completed,
                    // non-current step s1 renders as "  [x] s1: <description> (<status>)".
                    for (Step step : (List<Step>) CollectionUtils.take(plan.steps, 20)) {
                        boolean isCurrent = AppUtilsKt.areEqual(step.id, taskState.currentStepId);
                        TaskStatus2 taskStatus2 = step.status;
                        sb.append(ComposerUtils.concatToBuilder("  ",
                                isCurrent ? ">>"
                                : taskStatus2 == TaskStatus2.COMPLETED ? "[x]"
                                : taskStatus2 == TaskStatus2.FAILED ? "[!]" : taskStatus2 == TaskStatus2.SKIPPED ? "[-]" : "[ ]", " ").append(step.id)
                                .append(": ").append(step.description).append(" (").append(taskStatus2).append(")").toString());
                        sb.append('\n');
                    }
                } else {
                    sb.append("Plan: none yet (consider submitting one with task_plan)\n");
                }
                List list2 = taskState.facts;
                if (!list2.isEmpty()) {
                    sb.append("Relevant facts:\n");
                    // Only the last 12 facts are kept, each as "  - key=value".
                    for (FactRef factRef : (List<FactRef>) CollectionUtils.takeLast(12, list2)) {
                        sb.append(ComposerUtils.concatToBuilder("  - ", factRef.key, "=").append(factRef.value).toString());
                        sb.append('\n');
                    }
                }
                List list3 = taskState.observations;
                if (!list3.isEmpty()) {
                    sb.append("Recent observations:\n");
                    // The last 5 observations are listed, each showing its kind and only the final
                    // line of its content. " (full: …)" is added when fullText is present, and
                    // nothing is added otherwise.
                    for (Observation observation : (List<Observation>) CollectionUtils.takeLast(5, list3)) {
                        String str2 = observation.fullText;
                        String fullSuffix;
                        if (str2 != null) {
                            fullSuffix = StringBuilders.concat(" (full: ", str2, ")");
                        } else {
                            fullSuffix = null;
                        }
                        if (fullSuffix == null) {
                            fullSuffix = "";
                        }
                        Object lastLine = SequenceUtils.lastOrNull(StringUtils.lines(observation.content));
                        sb.append("  - [" + observation.kind + "] " + lastLine + fullSuffix);
                        sb.append('\n');
                    }
                }
                VerificationState verificationState = taskState.verificationState;
                boolean replanInProgress = verificationState.replanInProgress;
                // This section appears when there is at least one criterion or a replan is
                // running. It shows the last 10 criteria in the map's iteration order.
                if (!verificationState.criteria.isEmpty() || replanInProgress) {
                    sb.append("Verification:\n");
                    for (Map.Entry entry : (List<Map.Entry>) CollectionUtils.takeLast(10, CollectionUtils.toList((Iterable) verificationState.criteria.entrySet()))) {
                        String key = (String) entry.getKey();
                        CriterionVerification criterionVerification = (CriterionVerification) entry.getValue();
                        sb.append("  - " + key + ": " + criterionVerification.status + " (" + criterionVerification.reason + ")");
                        sb.append('\n');
                    }
                    if (replanInProgress) {
                        sb.append("  - a replan is in progress\n");
                    }
                }
                String str3 = taskState.lastReplanReason;
                if (str3 != null) {
                    // The replan count is printed only alongside a recorded replan reason.
                    sb.append(ComposerUtils.concatToBuilder("Replan: ", str3, " (count=").append(taskState.replanCount).append(")").toString());
                    sb.append('\n');
                }
                if (!taskState.pendingQuestions.isEmpty()) {
                    sb.append("Pending user decision: " + CollectionUtils.joinToString(taskState.pendingQuestions, ", ", null, null, null, 62));
                    sb.append('\n');
                }
                sb.append("</task-context>\n");
                String sb2 = sb.toString();
                AppUtilsKt.checkNotNullExpressionValue(sb2, "toString(...)");
                // Trimming drops the trailing newline after the closing tag.
                format = StringUtils.trim(sb2).toString();
            }
            if (format != null) {
                arrayList.add(format);
            }
        }
        TaskState taskState2 = planManager == null ? null : planManager.state;
        // Skill ranking needs both a task state and a non-empty skill list.
        if (taskState2 != null && !list.isEmpty()) {
            String str4 = taskState2.currentStepId;
            Plan currentPlan;
            Step currentStep;
            String str5;
            // The current step's description joins the query only when a step id is set, a plan
            // exists and findStep finds that id.
            if (str4 != null && (currentPlan = taskState2.plan) != null && (currentStep = currentPlan.findStep(str4)) != null) {
                str5 = currentStep.description;
            } else {
                str5 = null;
            }
            String str6 = taskState2.goal;
            // The query is the goal (dropped when blank) and the current step description, joined
            // by a space. Goal "Fix login" with step "Read logs" gives "Fix login Read logs"; with
            // both missing the query is "".
            List rankSkills = SkillMatcher.rankSkills(CollectionUtils.joinToString(ArrayUtils.listOfNotNull(new String[]{StringUtils.isBlank(str6) ? null : str6, str5}), " ", null, null, null, 62), list, 2, 0.2d);
            if (!rankSkills.isEmpty()) {
                StringBuilder sb3 = new StringBuilder("<relevant-skills>\n");
                for (SkillMatch skillMatch : (List<SkillMatch>) rankSkills) {
                    SkillDescriptor skillDescriptor = skillMatch.skill;
                    sb3.append("  - " + skillDescriptor.name + ": " + skillDescriptor.description + " ");
                    sb3.append("(read " + skillMatch.skill.path + " with file_read)\n");
                }
                arrayList.add(sb3.append("</relevant-skills>").toString());
            }
        }
        if (taskState2 != null && experienceStore != null) {
            // Episodes are looked up by goal alone. Each becomes one line, with verification and
            // failures appended only when they are non-empty.
            List findSimilar = experienceStore.findSimilar(taskState2.goal);
            if (!findSimilar.isEmpty()) {
                StringBuilder sb4 = new StringBuilder("<past-experience>\n");
                for (TaskEpisode taskEpisode : (List<TaskEpisode>) findSimilar) {
                    sb4.append(ComposerUtils.concatToBuilder("  - goal: ", taskEpisode.goal, "; result: ").append(taskEpisode.result).toString());
                    ArrayList arrayList2 = taskEpisode.verification;
                    if (!arrayList2.isEmpty()) {
                        sb4.append("; verification: " + CollectionUtils.joinToString(arrayList2, ",", null, null, null, 62));
                    }
                    Collection collection = taskEpisode.failures;
                    if (!collection.isEmpty()) {
                        sb4.append("; failures: " + CollectionUtils.joinToString(collection, "; ", null, null, null, 62));
                    }
                    sb4.append("\n");
                }
                arrayList.add(sb4.append("</past-experience>").toString());
            }
        }
        String joinToString = CollectionUtils.joinToString(arrayList, "\n\n", null, null, null, 62);
        // A blank join, which happens when every section was skipped, is reported as null rather
        // than "".
        if (StringUtils.isBlank(joinToString)) {
            return null;
        }
        return joinToString;
    }

    public static final PathResolver getKnowledge(AgentContext agentLoop) {
        return agentLoop.knowledge;
    }

    public static final MemoryStore getMemory(AgentContext agentLoop) {
        return agentLoop.memory;
    }

    public static final Dispatcher getUsageSink(AgentContext agentLoop) {
        return agentLoop.usageSink;
    }

    /**
     * Returns false for "file_read" and "memory_get" and true for every other name, including
     * null.
     */
    public static final boolean isToolAllowed(AgentContext agentLoop, String str) {
        agentLoop.getClass();
        return (AppUtilsKt.areEqual(str, "file_read") || AppUtilsKt.areEqual(str, "memory_get")) ? false : true;
    }

    /**
     * Null means absent. (null, 5) gives 5, (3, null) gives 3, (3, 5) gives 5, and two nulls give
     * null.
     */
    public static Integer maxNullable(Integer num, Integer num2) {
        if (num == null) {
            return num2;
        }
        return num2 == null ? num : Integer.valueOf(Math.max(num.intValue(), num2.intValue()));
    }

    /**
     * The producer lambda and the worker both capture this context and the request. The source
     * suspends the producer when its buffer is full instead of dropping items.
     */
    public final StreamFlow createStream(AgentRunRequest request) {
        AppUtilsKt.checkNotNullParameter(request, "request");
        CreateStreamLambda createStreamLambda = new CreateStreamLambda(this, request, null);
        BufferedStreamSource streamSource = new BufferedStreamSource(createStreamLambda, AppCoroutineContext.instance, -2, BufferOverflowMode.SUSPEND);
        SuspendWorker suspendWorker = new SuspendWorker(this, request, null, 0);
        return new StreamFlow(streamSource, suspendWorker);
    }
}
