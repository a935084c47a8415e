/*
 * Keeps a single task state and replaces it with the value returned by `state.accept(...)` for
 * every change, turning tool-call JSON and verifier outcomes into events. Plan proposals go
 * through `parsePlan`. It parses and validates ids, dependencies and cycles, then either records a
 * rejection or installs a new plan revision that keeps matching completed steps. `recordAction`
 * fills a 30-entry action history that `detectStall` reads to find criterion regressions, exact
 * repeats, similar repeats and lack of progress. `recordToolResult` keeps a 50-entry ledger and
 * adds observations, facts and feedback to the state. `evaluateCriteria` and `evaluateStep` run
 * the verifier against the current state and record the results, and `evaluateStep` also advances
 * or fails the current step.
 */
package app.core

import app.SnapshotBuilder
import org.json.JSONObject
import app.PlanSnapshot

/**
 * The `state` constructor parameter only seeds the property below. The other three collaborators
 * are used unchanged for the object's lifetime.
 */
class PlanManager(
    state: TaskState,
    private val policy: ReplanPolicy,
    private val verifier: CriterionVerifier,
    private val store: WorkflowRunLoader,
) {

    /**
     * Only this class assigns it, always to the result of `accept`. Callers can therefore capture
     * it before an action and pass it to `detectStall` afterwards as `previous`.
     */
    var state: TaskState = state
        private set

    /**
     * `recordAction` and `detectStall` cast its `history` to a `BoundedDeque` of `ActionRecord2`
     * and its `config` to `LoopThresholds`.
     */
    private val loopDetector = MultiAdapter(12)

    // ── Action Ledger ──────────────────────────────────────────────────────────────
    private val observations = BoundedDeque<ToolObservation>()
    /**
     * It is read and then incremented, so the first observation recorded gets id obs_1.
     */
    var observationCounter: Int = 1

    companion object {
        /**
         * Falls back to the tool name when `args` is null or blank, is not a JSON object, or lacks
         * the key. For example, `("shell_execute", {"command":"ls"})` gives "ls", while an
         * unlisted tool reads `tool_title`.
         */
        fun extractTarget(tool: String, args: String?): String {
            if (args == null || args.isBlank()) return tool
            return runCatching {
                val obj = JSONObject(args)
                when (tool) {
                    "file_read" -> obj.optString("path", tool)
                    "file_write" -> obj.optString("path", tool)
                    "file_edit" -> obj.optString("path", tool)
                    "shell_execute" -> obj.optString("command", tool)
                    else -> obj.optString("tool_title", tool)
                }
            }.getOrDefault(tool)
        }
    }

    // ── Plan Acceptance Pipeline ───────────────────────────────────────────────────

    fun parsePlan(rawArgs: String): UiEventMarker {
        // `root` is null when `rawArgs` is not a JSON object, which leads to the generic rejection
        // below.
        val root = runCatching { JSONObject(rawArgs) }.getOrNull()
        // The labelled `run` lets any structural failure inside return null for the whole
        // proposal, so all such failures share one rejection message.
        val parsed: ParsedProposal? = run parse@{
            if (root == null) return@parse null
            // A null result for the `steps` array makes the whole proposal malformed.
            val stepsArr = parseJsonArray("steps", root) ?: return@parse null
            val steps = buildList {
                for (i in 0 until stepsArr.length()) {
                    // A single non-object entry in `steps` rejects everything, unlike success
                    // criteria, where bad entries are silently skipped.
                    val s = stepsArr.optJSONObject(i) ?: return@parse null
                    // `verification` may be a nested object or a string holding JSON. A string
                    // that does not parse leaves `verifRaw` null, which is treated the same as no
                    // verification.
                    val verifRaw = s.optJSONObject("verification")
                        ?: s.optString("verification", "").takeIf { it.isNotBlank() }?.let { vr ->
                            runCatching { JSONObject(vr) }.getOrNull()
                        }
                    // When an object was present but `parseCondition` returns null,
                    // `verificationMalformed` is set below, so the problem surfaces as a
                    // validation reason rather than being lost.
                    val crit = verifRaw?.let { CoreUtils.parseCondition(it) }
                    add(ProposedStep(
                        id = s.optString("id", "").takeIf { it.isNotBlank() },
                        description = s.optString("description", ""),
                        dependencies = s.optJSONArray("dependencies")
                            ?.let { arr -> (0 until arr.length()).map { arr.optString(it, "") }.filter { it.isNotBlank() } }
                            ?: s.optString("dependencies", "").takeIf { it.isNotBlank() }?.split(",")?.map(String::trim)?.filter { it.isNotEmpty() }
                            ?: emptyList(),
                        expected = s.optString("expected_outcome", s.optString("expectedOutcome", "")),
                        verification = crit,
                        verificationMalformed = verifRaw != null && crit == null,
                    ))
                }
            }
            // Accepts either the snake_case or the camelCase key. Entries that are not objects or
            // fail `parseCondition` are dropped without a reason.
            val criteria = buildList {
                val cArr = parseJsonArray("success_criteria", root) ?: parseJsonArray("successCriteria", root)
                cArr?.let { arr ->
                    for (i in 0 until arr.length()) {
                        arr.optJSONObject(i)?.let { CoreUtils.parseCondition(it)?.let(::add) }
                    }
                }
            }
            // A blank hypothesis becomes null, so no `HypothesisSet` event is sent for it later.
            ParsedProposal(root.optString("hypothesis", "").takeIf { it.isNotBlank() }, steps, criteria)
        }

        // Rejections are written into state before returning, so state reflects every failed
        // proposal, not only accepted ones.
        if (parsed == null) {
            state = state.accept(PlanRejected())
            return Rejected(listOf("plan proposal is malformed or missing required fields"))
        }

        val reasons = mutableListOf<String>()
        val proposedSteps = parsed.steps
        // An empty step list is allowed on its own as long as success criteria exist.
        if (proposedSteps.isEmpty() && parsed.criteria.isEmpty()) {
            reasons.add("proposal contains neither steps nor success criteria")
        }

        // Maps each id to the index of its first occurrence. Later repeats only add a reason, and
        // their steps are still built.
        val seenIds = mutableMapOf<String, Int>()
        val result = proposedSteps.mapIndexed { index, ps ->
            val id = ps.id?.trim()?.takeIf { it.isNotBlank() } ?: "step_${index + 1}"
            if (seenIds.containsKey(id)) reasons.add("duplicate step id '$id'") else seenIds[id] = index
            if (ps.description.isBlank()) reasons.add("step '$id' has an empty description")
            if (ps.expected.isBlank()) reasons.add("step '$id' has an empty expectedOutcome")
            if (ps.verificationMalformed) reasons.add("step '$id' has an invalid verification criterion")
            // Every step starts `PENDING`. Completed status is restored only later, after all
            // validation has passed.
            Step(
                id = id,
                description = ps.description.trim(),
                status = TaskStatus2.PENDING,
                dependencies = ps.dependencies.map(String::trim).filter { it.isNotEmpty() }.snapshotOf(),
                expectedOutcome = ps.expected.trim(),
                verification = ps.verification,
                0,
            )
        }

        // Each dependency is checked in turn. A reference to the step's own id gets its own
        // message instead of an unknown-step message.
        val knownIds = result.map(Step::id).toSet()
        for (step in result) {
            for (dep in step.dependencies) {
                if (dep == step.id) reasons.add("step '${step.id}' depends on itself")
                else if (dep !in knownIds) reasons.add("step '${step.id}' depends on unknown step '$dep'")
            }
        }

        // Dependency cycle detection, only when ids and references are consistent
        if (reasons.none { it.contains("depends on") || it.contains("duplicate") }) {
            // `associateBy` keeps only the last step per id, which is why this search runs only
            // when duplicate and reference errors are absent.
            val graph = result.associateBy(Step::id)
            // `visited` and `inStack` are shared across all starting ids. Only the first cycle
            // description returned is added as a reason.
            val visited = HashSet<String>()
            val inStack = HashSet<String>()
            result.firstNotNullOfOrNull { findDependencyCycle(inStack, visited, graph, it.id) }?.let(reasons::add)
        }

        // The revision set here is not the one installed. The accepted plan's revision is
        // recomputed from the prior plan below.
        val validation: ParseResult = if (reasons.isNotEmpty()) InvalidReasons(reasons) else ValidPlan(Plan(revision = 1, steps = result), parsed.criteria, parsed.hypothesis)

        return when (validation) {
            is InvalidReasons -> {
                state = state.accept(PlanRejected())
                Rejected(validation.reasons)
            }
            is ValidPlan -> {
                // Counts as a replan if any plan already exists or a replan has been counted
                // before, even when the current plan is null.
                val mode = if (state.plan != null || state.replanCount > 0) "REPLAN" else "INITIAL"
                val prior = state.plan
                val preservedSteps = validation.plan.steps.map { newStep ->
                    val existing = prior?.findStep(newStep.id)
                    // Completion carries over only for the same id with an identical description.
                    // For example, a prior COMPLETED step_2 "Build" stays COMPLETED, but editing
                    // its description resets it to PENDING.
                    if (existing?.status == TaskStatus2.COMPLETED && existing.description == newStep.description)
                        newStep.copy(status = TaskStatus2.COMPLETED) else newStep
                }
                // The revision continues from the prior plan. It is 1 when there was none, and 4
                // when replacing revision 3.
                val preservedPlan = Plan(revision = (prior?.revision ?: 0) + 1, steps = preservedSteps)
                // The plan is applied first, then criteria (only when non-empty), then the
                // hypothesis, each on the state produced by the previous accept.
                state = state.accept(UpdatePlanAction(preservedPlan))
                if (validation.criteria.isNotEmpty()) state = state.accept(AddFactsAction(validation.criteria))
                validation.hypothesis?.let { state = state.accept(HypothesisSet(it)) }
                PlanAccepted(preservedPlan, mode)
            }
        }
    }

    // ── Plan Execution ─────────────────────────────────────────────────────────────

    fun finishStep(success: Boolean) {
        val current = state
        // Without a current step, the call does nothing and no event is recorded.
        val stepId = current.currentStepId ?: return
        if (success) {
            state = current.accept(StepCompletedEvent(stepId))
            // After completion, whatever `findActiveStep` returns from the updated plan is passed
            // to `MarkStepDoneAction`.
            state.plan?.findActiveStep()?.let { state = state.accept(MarkStepDoneAction(it.id)) }
        } else state = current.accept(MarkStepFailedAction(stepId, "step execution failed"))
    }

    // ── Progress Verification ──────────────────────────────────────────────────────

    fun detectStall(previous: TaskState): FailureSignal? {
        val current = state
        // Check for satisfied criterion regression
        previous.verificationState.criteria
            .firstNotNullOfOrNull { (prevName, prevResult) ->
                if (prevResult.status != CriterionStatus.PASSED) return@firstNotNullOfOrNull null
                val currentVerification = current.verificationState.criteria[prevName] ?: return@firstNotNullOfOrNull null
                if (currentVerification.status != CriterionStatus.PASSED)
                    FailureSignal(FailureReason.UNEXPECTED_STATE, "previously satisfied criterion '$prevName' is now ${currentVerification.status}")
                else null
            }?.let { return it }

        // Analyze action history ring buffer
        val ring = (loopDetector.history as BoundedDeque<ActionRecord2>).toList()
        val thresholds = loopDetector.config as LoopThresholds
        val recentLimit = thresholds.actionRepetitionThreshold
        // With fewer records than `actionRepetitionThreshold`, all three history checks are
        // skipped, even when the semantic or no-progress windows are smaller.
        if (ring.size < recentLimit) return null
        val recent = ring.takeLast(recentLimit)

        // An exact loop means the same normalised action key with the same sorted set of fact keys
        // at every record in the window.
        if (recent.all { it.actionKey == recent.last().actionKey } && recent.all { it.factsSignature == recent.last().factsSignature })
            return FailureSignal(FailureReason.TOOL_LOOP, "action '${recent.last().actionKey}' repeated ${recent.size} times with no new facts")

        // Semantic repetition detection
        val semanticWindow = ring.takeLast(thresholds.semanticRepetitionThreshold)
        if (semanticWindow.size == thresholds.semanticRepetitionThreshold) {
            // Token-set Jaccard similarity: sets {a,b} and {a,b,c} give 2/3 ≈ 0.67. Two inputs
            // with no tokens count as identical.
            fun jaccard(a: String, b: String): Double {
                if (a == b) return 1.0
                val left = MultiAdapter.tokens(a); val right = MultiAdapter.tokens(b)
                if (left.isEmpty() && right.isEmpty()) return 1.0
                val union = left + right
                return if (union.isEmpty()) 1.0 else left.intersect(right).size.toDouble() / union.size
            }
            // Each record is compared only against the newest one, not pairwise, so the window is
            // tested for similarity to its last action.
            val toolsMatch = semanticWindow.all { jaccard(it.actionKey, semanticWindow.last().actionKey) >= thresholds.semanticSimilarityThreshold }
            val statesUnchanged = semanticWindow.all {
                it.stateSignature == semanticWindow.last().stateSignature && it.verificationSignature == semanticWindow.last().verificationSignature }
            if (toolsMatch && statesUnchanged && semanticWindow.all { it.factsSignature == semanticWindow.last().factsSignature })
                return FailureSignal(FailureReason.NO_PROGRESS, "semantically similar actions repeated with unchanged state and no new facts")
        }

        // No-progress detection
        val progressWindow = ring.takeLast(thresholds.noProgressThreshold)
        // Flags lack of progress only when facts, state, verification and completed-step
        // signatures are all unchanged across the whole window.
        if (progressWindow.size == thresholds.noProgressThreshold &&
            progressWindow.all {
                it.factsSignature == progressWindow.last().factsSignature
                && it.stateSignature == progressWindow.last().stateSignature
                && it.verificationSignature == progressWindow.last().verificationSignature
                && it.planProgressSignature == progressWindow.last().planProgressSignature })
            return FailureSignal(FailureReason.NO_PROGRESS, "no new facts, state changes, plan or verification progress over ${progressWindow.size} actions")

        return null
    }

    // ── Evidence & Verification ────────────────────────────────────────────────────

    private var evidenceCounter = 0
    /**
     * Prefers the reference supplied by the verifier. Otherwise it builds one from the evidence,
     * such as "evidence:1:…". The counter only advances when evidence is present, and without
     * evidence the result is null.
     */
    private fun evidenceRef(k: CriterionEvaluation): String? {
        if (k.evidenceRef != null) return k.evidenceRef
        return k.evidence?.let { "evidence:${++evidenceCounter}:$it" }
    }

    // ── Accessors ──────────────────────────────────────────────────────────────────

    val snapshot: PlanSnapshot get() = SnapshotBuilder.evaluatePlanCompletion(state)

    /**
     * A plan can count as active with criteria alone and no steps.
     */
    fun hasActivePlan(): Boolean = state.plan != null || state.successCriteria.isNotEmpty()
    /**
     * Each access rebuilds `snapshot` from the current state, so readiness also requires that the
     * snapshot is not stale.
     */
    val isPlanReady: Boolean get() = state.plan?.isComplete == true && !snapshot.stale

    fun verifyCriteria(): CompletionReconcile {
        val current = state
        // Pending questions block first, then an empty criteria list, then any criterion not
        // recorded as PASSED.
        val completionBlock = when {
            current.pendingQuestions.isNotEmpty() -> "pendingQuestions=${current.pendingQuestions.size}"
            current.metCriteria.isEmpty() -> "no required criteria"
            else -> {
                // Results are looked up under each criterion's `describeCheckStatus()` name, and a
                // criterion with no recorded result counts as unmet.
                val unmet = current.metCriteria.count { criterion ->
                    current.verificationState.criteria[criterion.describeCheckStatus()]?.status != CriterionStatus.PASSED
                }
                if (unmet > 0) "unmet required criteria=$unmet" else null
            }
        }
        if (completionBlock != null) return CompletionReconcile(false, completionBlock)

        // Staleness and unfinished steps only appear in the message. They do not block the
        // verified outcome.
        val staleFlag = current.planStale || current.verificationState.dirty
        // Counts steps that are neither `COMPLETED` nor `SKIPPED`, and is 0 when there is no plan.
        val unfinished = current.plan?.steps?.count { it.status !in setOf(TaskStatus2.COMPLETED, TaskStatus2.SKIPPED) } ?: 0
        state = state.accept(MarkVerifiedAction())
        return CompletionReconcile(true, "criteria verified; stale=$staleFlag unfinishedStepsSkipped=$unfinished")
    }

    // ── Terminal & Recording ───────────────────────────────────────────────────────

    fun setPhase(phase: TaskStatus) { state = state.accept(SetPhaseAction(phase)) }
    fun finish(reason: String) { state = state.accept(SetPhaseAction(TaskStatus.DONE)) }

    fun recordToolResult(toolName: String, args: String?, result: ContinuationState6) {
        // Successful results are recorded with higher confidence than failed ones.
        val ACTION_RECORD_SUCCESS_CONFIDENCE = 0.95
        val ACTION_RECORD_DEFAULT_CONFIDENCE = 0.6
        val FACT_RECORD_PREVIEW_MAX_CHARS = 600

        // Unlisted tools fall back to their upper-cased name, so "git_diff" becomes "GIT_DIFF".
        val category = when (toolName) {
            "shell_execute" -> "SHELL"; "file_read" -> "FILESYSTEM"; "file_write" -> "FILESYSTEM"
            "file_edit" -> "FILESYSTEM"; "browser_use" -> "BROWSER"; "memory_write" -> "MEMORY"
            "memory_get" -> "MEMORY"; "read_image" -> "VISION"; else -> toolName.uppercase()
        }
        // Holds the text of the first `injectionPatterns` match in the output, or null when
        // nothing matches.
        val sourceKey = ToolArgParser.injectionPatterns.find(result.output)?.value

        val facts = mutableListOf<String>()
        val outcomeNotes = mutableListOf<String>()
        result.exitCode?.let { outcomeNotes.add("exitCode=$it") }
        // Only shell and file-read output is scanned. Each trimmed line that fully matches
        // `factRegex` yields key=value from groups 1 and 2, and blank keys are dropped.
        if (toolName == "shell_execute" || toolName == "file_read") {
            result.output.lineSequence().forEach { rawLine ->
                val line = rawLine.trim()
                ToolArgParser.factRegex.matchEntire(line)?.let { m ->
                    val k = m.groupValues[1]; val v = m.groupValues[2]
                    if (k.isNotBlank()) facts.add("$k=$v")
                }
            }
        }
        // Only `file_write` and `file_edit` add notes and facts from the path. Other non-read
        // tools extract a path and add nothing.
        if (toolName != "file_read") {
            ToolArgParser.extractPath(toolName, args)?.let { path ->
                when (toolName) {
                    "file_write" -> { outcomeNotes.add("wrote:$path"); facts.add("file:$path=written") }
                    "file_edit" -> { outcomeNotes.add("edited:$path"); facts.add("file:$path=edited") }
                }
            }
        } else ToolArgParser.extractPath("file_read", args)?.let { facts.add("read:$it") }

        // The preview is the first six non-empty trimmed lines, or the raw output cut to 600
        // characters when there are none. The whole summary is then capped at 600; with the
        // "file_read: " prefix of 11 characters, the preview budget is 589.
        val summary = buildString {
            val converted = result.output.lineSequence()
                .map(String::trim).filter(String::isNotEmpty)
                .take(6).joinToString("\n")
            val preview = if (converted.isNotEmpty()) converted else result.output.take(FACT_RECORD_PREVIEW_MAX_CHARS)
            val prefix = "$toolName: "
            // Keep the whole summary, prefix included, within the preview limit
            val budget = (FACT_RECORD_PREVIEW_MAX_CHARS - prefix.length).coerceAtLeast(0)
            append(prefix)
            append(if (preview.length > budget) preview.take(budget) else preview)
        }

        // Action Ledger observation
        val ledgerObservation = ToolObservation(result.exitCode, toolName, extractTarget(toolName, args), result.output, result.success)
        observations.addLast(ledgerObservation)
        // The ledger keeps only the newest 50 observations.
        while (observations.size > 50) observations.removeFirst()

        // Evidence fact via event sourcing
        state = state.accept(AttemptRecorded(Observation(
            id = "obs_${observationCounter++}",
            category = category,
            summary = summary,
            sourceKey = sourceKey,
            success = result.success,
            confidence = if (result.success) ACTION_RECORD_SUCCESS_CONFIDENCE else ACTION_RECORD_DEFAULT_CONFIDENCE,
        )))

        // Each fact is split at its first '='. For example, "file:/a=written" becomes key
        // "file:/a" and value "written". Facts with no '=' or a leading '=' are dropped.
        val records = facts.snapshotOf().mapNotNull { fact ->
            val eq = fact.indexOf('=')
            if (eq <= 0) null else FactRef(fact.substring(0, eq), fact.substring(eq + 1), category)
        }

        if (records.isNotEmpty()) state = state.accept(AddActionRecordsAction(records))
        // Feedback is tagged with the current step id as it stands after the events accepted
        // above.
        state = state.accept(ToolFeedbackRecorded(ToolFeedback(extractTarget(toolName, args), state.currentStepId,
            if (result.success) null else "execution failed", result.success)))
    }

    // ── Action Recording ───────────────────────────────────────────────────────────

    fun recordAction(toolName: String, args: String?) {
        // The step is looked up only to copy its `expectedOutcome` into the record, and is null
        // when there is no current step.
        val step = state.currentStepId?.let { state.plan?.findStep(it) }
        val actionKey = "$toolName:${extractTarget(toolName, args)}"
        val stateSnapshot = state.run {
            val planKey = plan?.steps?.joinToString(",") { it.id } ?: ""
            "goal=$goal|step=$currentStepId|plan=$planKey|hyp=$hypothesis"
        }
        val history = loopDetector.history as BoundedDeque<ActionRecord2>
        history.addLast(ActionRecord2(
            actionKey = actionKey.lowercase().replace(Regex("\\s+"), " ").trim(),
            stepId = state.currentStepId,
            target = extractTarget(toolName, args),
            expectedOutcome = step?.expectedOutcome,
            stateSignature = stateSnapshot,
            factsSignature = state.facts.map { it.key }.sorted().joinToString(","),
            verificationSignature = state.verificationState.criteria.entries.sortedBy { it.key }.joinToString(",") { "${it.key}=${it.value.status}" },
            planProgressSignature = state.completedStepIds.sorted().joinToString(","),
        ))
        // The history is capped at 30 records, which limits how large a `detectStall` window can
        // usefully be.
        while (history.size > 30) history.removeFirst()
    }

    // ── Episode Building ───────────────────────────────────────────────────────────

    fun buildProgressReport(): TaskEpisode {
        val current = state
        val satisfied = current.metCriteria.count { criterion ->
            current.verificationState.criteria[criterion.describeCheckStatus()]?.status == CriterionStatus.PASSED }
        // With criteria, the score is 0.7 × the share passed; without criteria, it is a flat 0.3.
        // For example, 2 of 4 passed gives 0.35, and DONE adds 0.3 for a total of 0.65.
        val successRate = if (current.metCriteria.isEmpty()) 0.3 else (satisfied.toDouble() / current.metCriteria.size * 0.7)
        val evaluationScore = successRate + if (current.status == TaskStatus.DONE) 0.3 else 0.0
        val recorded = current.observations
        // This is 0.0 when nothing has been recorded, which avoids a division by zero.
        val observationSuccessRate =
            if (recorded.isEmpty()) 0.0 else recorded.count { it.success }.toDouble() / recorded.size
        return TaskEpisode(
            goal = current.goal,
            constraints = current.constraints.joinToString("; "),
            planSteps = current.plan?.steps?.map(Step::description).orEmpty(),
            actionsSummary = recorded.map { it.summary.lineSequence().first() }.snapshotOf(),
            failuresEncountered = current.failedAttempts.map { it.message ?: it.title }.snapshotOf(),
            artifacts = recorded.filter { it.success }.map { it.summary.lineSequence().first() }.snapshotOf(),
            verificationResults = current.verificationState.criteria.map { (k, v) -> "$k=${v.status}" },
            outcome = current.status.name,
            observationSuccessRate,
            evaluationScore,
            evidenceRefs = current.verificationState.criteria.values.mapNotNull(CriterionVerification::evidenceRef).snapshotOf(),
            timestamp = System.currentTimeMillis(),
        )
    }

    // ── Criteria Evaluation ────────────────────────────────────────────────────────

    suspend fun evaluateCriteria(): Map<String, CriterionVerification> {
        val criteria = state.metCriteria
        // The verifier receives a lambda reading `state` at call time rather than a fixed copy.
        val rawResults = verifier.evaluateAll(criteria) { state }
        val results = rawResults.mapValues { (key, k) ->
            CriterionVerification(confidence = k.confidence, status = k.status, name = key,
                reason = k.reason, evidenceRef = evidenceRef(k)) }
        // Every result is recorded as its own event, in map iteration order.
        results.forEach { (_, vr) -> state = state.accept(VerificationRecordedEvent(vr)) }
        return results
    }

    suspend fun evaluateStep(): VerifiedResult {
        // Returns `NoStepResult` when there is no current step or the plan lacks it, and
        // `NoToolResult` when the step has no verification.
        val stepId = state.currentStepId ?: return NoStepResult
        val step = state.plan?.findStep(stepId) ?: return NoStepResult
        val condition = step.verification ?: return NoToolResult
        val k = verifier.evaluate(condition) { state }
        val vr = CriterionVerification(confidence = k.confidence, status = k.status,
            name = condition.describeCheckStatus(), reason = k.reason, evidenceRef = evidenceRef(k))
        state = state.accept(VerificationRecordedEvent(vr))
        // PASSED follows the same completion sequence as `finishStep(true)`, and FAILED marks the
        // step failed with the verifier's reason.
        when (k.status) {
            CriterionStatus.PASSED -> {
                state = state.accept(StepCompletedEvent(stepId))
                state.plan?.findActiveStep()?.let { state = state.accept(MarkStepDoneAction(it.id)) }
            }
            CriterionStatus.FAILED -> state = state.accept(MarkStepFailedAction(stepId, k.reason))
            else -> {} // any other status leaves the step unchanged
        }
        return VerifiedStep(stepId, vr)
    }
}
