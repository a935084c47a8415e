/*
 * Evaluates success criteria against what the owner has observed and what optional screen and
 * workflow readers report, turning each into a CriterionEvaluation. evaluate picks a private
 * checker by criterion type, and evaluateAll runs evaluate over a list and keys each result by the
 * criterion's description. A checker returns an inconclusive verdict when its source is absent,
 * unreadable or throws. Otherwise it pairs a passed or failed verdict with a short evidence key.
 * UI criteria pass through parsePredicate, then buildUiPredicate, which maps keys through
 * SelectorKeys.byName, then matchesUi against one captured screen tree. Between calls the verifier
 * keeps nothing beyond its constructor arguments.
 */
package app.core
import app.core.LlmAssistedCriterion as LlmCriterion
import app.core.UiStateReached as ScreenCriterion

import kotlinx.coroutines.CancellationException
import org.json.JSONObject

/**
 * Evaluates [SuccessCriterion]s against observable state.
 *
 * * command criteria — the most recent observed `shell_execute` run whose input
 *   contains the command.
 * * state criteria — the owner's state facts.
 * * file criteria — resolved through the owner's [AppFilesystem] capability;
 *   without one the result is inconclusive.
 *
 * Anything that cannot be resolved is inconclusive.
 */
class CriterionVerifier(
    private val customCheckers: Map<String, (CustomCriterion, AppOwner) -> CriterionEvaluation> = emptyMap(),
    /** Read of the live UI tree. If null, [ScreenCriterion] is inconclusive. */
    private val screenReader: AppAutomation? = null,
    /** Source of terminal workflow states. If null, [WorkflowCompletedCriterion] is inconclusive. */
    private val workflowState: WorkflowRunLoader? = null,
) : CriterionChecker {

    /**
     * This when is an expression with no else branch, so it compiles only while its branches cover
     * every SuccessCriterion subtype. A custom criterion with no checker registered under its id,
     * and every LLM-assisted criterion, comes back inconclusive.
     */
    override suspend fun evaluate(criterion: SuccessCriterion, owner: AppOwner): CriterionEvaluation = when (criterion) {
        is CommandSucceededCriterion -> checkCommand(criterion, owner)
        is StateEqualsCriterion -> checkState(criterion, owner)
        is FileExistsCriterion -> checkFileExists(criterion, owner)
        is FileContainsCriterion -> checkFileContent(criterion, owner, positive = true)
        is FileNotContainsCriterion -> checkFileContent(criterion, owner, positive = false)
        is CustomCriterion -> customCheckers[criterion.id]?.invoke(criterion, owner)
            ?: Verdicts.createInconclusiveVerdict("no checker registered for custom `${criterion.id}`")
        is ScreenCriterion -> checkScreen(criterion)
        is BrowserStateReached -> checkBrowserState()
        is WorkflowCompletedCriterion -> checkWorkflow(criterion)
        is LlmCriterion -> Verdicts.createInconclusiveVerdict("LLM-assisted criteria are not judged by the verifier")
    }

    /**
     * Criteria are evaluated one after another in list order. Two criteria with the same
     * description share one map entry, and associate keeps the later result.
     */
    override suspend fun evaluateAll(
        criteria: List<SuccessCriterion>,
        owner: AppOwner,
    ): Map<String, CriterionEvaluation> =
        criteria.associate { CriterionDescriptions.describeCheckStatus(it) to evaluate(it, owner) }

    /** A command passes iff its last observed execution succeeded with exit code 0. */
    private fun checkCommand(criterion: CommandSucceededCriterion, owner: AppOwner): CriterionEvaluation {
        // lastOrNull searches from the end, so the most recent matching run decides. The match is
        // a case-sensitive substring test, so a criterion for `make` also matches an input of
        // `make test`.
        val execution = owner.observedExecutions.lastOrNull {
            it.toolName == "shell_execute" &&
                it.input.contains(criterion.cmd, ignoreCase = false)
        } ?: return Verdicts.createInconclusiveVerdict("no observed execution of `${criterion.cmd}`")
        val ok = execution.succeeded
        val code = execution.exitCode
        // A run flagged as succeeded but carrying a non-zero exit code contradicts itself, so it
        // is neither passed nor failed. Example: succeeded=true with exitCode=2 is inconclusive,
        // while succeeded=true with exitCode=null passes with evidence `exit0`.
        if (ok && code != null && code != 0) {
            return Verdicts.createInconclusiveVerdict("command `${criterion.cmd}` outcome is ambiguous")
        }
        return if (ok) {
            CriterionEvaluation.of(
                Verdicts.createPassedVerdict(
                    "command `${criterion.cmd}` exited 0",
                    confidence = 0.9,
                ),
                "tool:shell_execute:exit${code ?: 0}",
            )
        } else {
            // On failure, a null exit code is shown as `?` in the message and as -1 in the
            // evidence key. Example: succeeded=false with exitCode=null gives
            // `tool:shell_execute:exit-1`.
            CriterionEvaluation.of(
                Verdicts.createFailedVerdict(
                    "command `${criterion.cmd}` failed (exitCode=${if (code == null) "?" else code})",
                ),
                "tool:shell_execute:exit${code ?: -1}",
            )
        }
    }

    private suspend fun checkState(criterion: StateEqualsCriterion, owner: AppOwner): CriterionEvaluation {
        // A null lookup gives an inconclusive verdict rather than a failed one, because an unknown
        // fact cannot contradict the expected value. Otherwise equality with expected decides, and
        // the evidence key records the actual value either way.
        val actual = owner.stateFacts[criterion.key]
        return when {
            actual == null -> Verdicts.createInconclusiveVerdict("state `${criterion.key}` is unknown")
            actual == criterion.expected -> CriterionEvaluation.of(
                Verdicts.createPassedVerdict("state `${criterion.key}` == `${criterion.expected}`"),
                "fact:${criterion.key}=$actual",
            )
            else -> CriterionEvaluation.of(
                Verdicts.createFailedVerdict("state `${criterion.key}` == `$actual`, expected `${criterion.expected}`"),
                "fact:${criterion.key}=$actual",
            )
        }
    }

    /** Resolved through the owner's [AppFilesystem]; a directory does not count as an existing file. */
    private suspend fun checkFileExists(criterion: FileExistsCriterion, owner: AppOwner): CriterionEvaluation {
        // Without a filesystem capability, a missing file cannot be told apart from an unknown
        // one, so the result is inconclusive instead of failed.
        val fs = owner.filesystem
            ?: return Verdicts.createInconclusiveVerdict("no filesystem capability available")
        val path = criterion.path
        // When resolve returns null, or the path names a directory, the file counts as absent and
        // the criterion fails rather than staying inconclusive.
        val exists = FileLocator.resolve(fs.runtime.appContext, fs.runtime.resolveSessionId(), path)
            ?.let { it.exists() && !it.isDirectory } == true
        return if (exists) {
            CriterionEvaluation.of(
                Verdicts.createPassedVerdict("file `$path` exists"),
                "file:$path:exists",
            )
        } else {
            CriterionEvaluation.of(
                Verdicts.createFailedVerdict("file `$path` does not exist"),
                "file:$path:missing",
            )
        }
    }

    /** Reads the file through the owner's [AppFilesystem]; [positive] = file_contains. */
    private suspend fun checkFileContent(criterion: SuccessCriterion, owner: AppOwner, positive: Boolean): CriterionEvaluation {
        val fs = owner.filesystem
            ?: return Verdicts.createInconclusiveVerdict("no filesystem capability available")
        // evaluate calls this only with the two file-content types, so the else branch just
        // satisfies the parameter type.
        val (path, needle) = when (criterion) {
            is FileContainsCriterion -> criterion.path to criterion.needle
            is FileNotContainsCriterion -> criterion.path to criterion.needle
            else -> return Verdicts.createInconclusiveVerdict("unsupported criterion")
        }
        // The read tool takes a JSON string, so the path is wrapped in an object with a single
        // `path` field.
        val request = JSONObject().apply { put("path", path) }.toString()
        val sessionId = fs.runtime.resolveSessionId()
        val readResult = FileReadTool.read(fs.runtime.appContext, request, sessionId)
        // A failed read or a null value is inconclusive for both forms, so an unreadable file can
        // never pass a file_not_contains criterion.
        val t = (if (readResult.success) readResult.value else null)
            ?: return Verdicts.createInconclusiveVerdict("file is not readable")
        val contains = t.contains(needle, ignoreCase = false)
        // The key ends with the actual containment result, so a found and an unfound needle give
        // different evidence. Example: path a.txt, needle ok, found, gives
        // `file:a.txt:contains:ok:true`.
        val key = "file:$path:contains:$needle:$contains"
        // positive decides which outcome passes. A found needle passes file_contains and fails
        // file_not_contains, and a missing needle does the reverse.
        return when {
            positive && contains -> CriterionEvaluation.of(
                Verdicts.createPassedVerdict("file contains `$needle`"),
                key,
            )
            positive && !contains -> CriterionEvaluation.of(
                Verdicts.createFailedVerdict("file does not contain `$needle`"),
                key,
            )
            !positive && contains -> CriterionEvaluation.of(
                Verdicts.createFailedVerdict("file unexpectedly contains `$needle`"),
                key,
            )
            else -> CriterionEvaluation.of(
                Verdicts.createPassedVerdict("file does not contain `$needle`"),
                key,
            )
        }
    }

    /**
     * Evaluate a [ScreenCriterion] against the live screen tree.
     *
     * Grammar is `key=value` tokens joined by `;`. Keys are looked up in
     * [SelectorKeys]; an unknown key or unparseable predicate => Inconclusive.
     * All tokens must match (AND).
     *
     * Inconclusive when the tree is unavailable or not usable.
     */
    private suspend fun checkScreen(criterion: ScreenCriterion): CriterionEvaluation {
        if (screenReader == null) {
            return Verdicts.createInconclusiveVerdict("no screen observation source is wired")
        }
        // CancellationException is rethrown so that coroutine cancellation still propagates. Any
        // other throwable, like a null capture, becomes inconclusive.
        val tree = try {
            screenReader.captureScreen()
        } catch (ce: CancellationException) {
            throw ce
        } catch (_: Throwable) {
            null
        } ?: return Verdicts.createInconclusiveVerdict("screen observation unavailable")
        if (!tree.usable) {
            return Verdicts.createInconclusiveVerdict("screen observation is not usable (empty or unreadable tree)")
        }

        // A null predicate becomes an empty string, which parsePredicate rejects as an empty
        // predicate, so the result is inconclusive.
        val parsed = parsePredicate(criterion.predicate?.trim() ?: "")
        val built = if (parsed.error == null) {
            buildUiPredicate(parsed.tokens, SelectorKeys.byName)
        } else {
            UiParseError(parsed.error)
        }
        val ui = when (built) {
            is UiParseError -> return Verdicts.createInconclusiveVerdict("unparseable ui predicate: ${built.message}")
            is UiPredicate -> built
        }

        // Matchers are tested in token order and all of them must match. On failure only the first
        // failing matcher is named in the message.
        val firstFailed = ui.matchers.firstOrNull { !matchesUi(tree, it) }
        // Sorting by kind name gives the same key whatever the token order, and the key uses
        // lowercased UiKey names. Example: `view_id=ok;text_contains=Done` becomes
        // `ui:text_contains=Done;view_id=ok`, assuming those keys map to VIEW_ID and
        // TEXT_CONTAINS.
        val key = "ui:" + ui.matchers.sortedBy { it.kind.name }.joinToString(";") { "${it.kind.name.lowercase()}=${it.value}" }

        return if (firstFailed == null) {
            CriterionEvaluation.of(
                Verdicts.createPassedVerdict("ui state reached: $key", confidence = 0.95),
                key,
            )
        } else {
            CriterionEvaluation.of(
                Verdicts.createFailedVerdict("ui predicate not met: ${firstFailed.kind.name.lowercase()}=${firstFailed.value}", confidence = 0.9),
                key,
            )
        }
    }

    /** No browser state source exists, so browser criteria stay inconclusive. */
    private suspend fun checkBrowserState(): CriterionEvaluation =
        Verdicts.createInconclusiveVerdict("no browser state source is wired")

    /**
     * Evaluate a [WorkflowCompletedCriterion] against the run's terminal state.
     *
     * * `Succeeded` => Passed
     * * `Failed`    => Failed
     * * `Cancelled`, `Unknown`, `Running` or a missing/blank run => `Inconclusive`
     */
    private suspend fun checkWorkflow(criterion: WorkflowCompletedCriterion): CriterionEvaluation {
        // A blank run id is rejected before the loader is called, so the loader never sees one.
        val set = this.workflowState ?: return Verdicts.createInconclusiveVerdict("no workflow terminal source is wired")
        if (criterion.runId.isBlank()) {
            return Verdicts.createInconclusiveVerdict("workflow runId is blank")
        }

        // Cancellation is rethrown as in checkScreen. A loader exception or a null run both count
        // as an unknown run.
        val terminal = try { set.loadWorkflowRun(criterion.runId) } catch (ce: CancellationException) { throw ce } catch (_: Throwable) { null }
            ?: return Verdicts.createInconclusiveVerdict("workflow run `${criterion.runId}` is unknown")

        // The status name is part of the key, so evidence for the same run differs between
        // succeeded and failed.
        val key = "workflow:${criterion.runId}:${terminal.status.name}"
        return when (terminal.status) {
            WorkflowTerminalState.Status.Succeeded -> CriterionEvaluation.of(
                Verdicts.createPassedVerdict("workflow `${criterion.runId}` succeeded", confidence = 0.95),
                key,
            )
            WorkflowTerminalState.Status.Failed -> CriterionEvaluation.of(
                Verdicts.createFailedVerdict("workflow `${criterion.runId}` failed", confidence = 0.9),
                key,
            )
            // Only Succeeded and Failed settle the criterion, and Cancelled or still Running runs
            // stay undecided.
            WorkflowTerminalState.Status.Cancelled,
            WorkflowTerminalState.Status.Unknown,
            WorkflowTerminalState.Status.Running,
            -> Verdicts.createInconclusiveVerdict("workflow `${criterion.runId}` is ${terminal.status.name}")
        }
    }

    // --- UI predicate parsing and matching ---

    private fun parsePredicate(s: String): UiParseResult {
        // The predicate is a set of `key=value` tokens separated by `;`, and any malformed token
        // rejects the whole predicate. Example: `text=OK; view_id=btn` yields the entries (text,
        // OK) and (view_id, btn).
        if (s.isEmpty()) return UiParseResult(tokens = emptyList(), error = "empty predicate")
        val entries = mutableListOf<UiPredicateEntry>()
        val seen = mutableSetOf<String>()
        // A trailing separator produces an empty token, so `text=OK;` fails with `empty token`
        // instead of ignoring the blank.
        for (raw in s.split(';')) {
            val tok = raw.trim()
            if (tok.isEmpty()) return UiParseResult(tokens = emptyList(), error = "empty token")
            val eq = tok.indexOf('=')
            // eq of -1 means no `=` and eq of 0 means a leading `=`, and both are rejected, as is
            // an `=` at the end. Only the first `=` splits the token, so `text=a=b` gives the
            // value `a=b`.
            if (eq <= 0 || eq == tok.length - 1) {
                return UiParseResult(tokens = emptyList(), error = "malformed token `$tok`")
            }
            // Keys are lowercased before the duplicate check, so `Text=x;text=y` counts as a
            // duplicate.
            val key = tok.substring(0, eq).trim().lowercase()
            val value = tok.substring(eq + 1).trim()
            if (key.isEmpty()) return UiParseResult(tokens = emptyList(), error = "empty key")
            if (value.isEmpty()) return UiParseResult(tokens = emptyList(), error = "empty value for `$key`")
            if (!seen.add(key)) return UiParseResult(tokens = emptyList(), error = "duplicate key `$key`")
            entries.add(UiPredicateEntry(key = key, value = value))
        }
        if (entries.isEmpty()) return UiParseResult(tokens = emptyList(), error = "empty predicate")
        return UiParseResult(tokens = entries)
    }

    /**
     * One unknown key rejects the whole predicate instead of being skipped, and the matchers keep
     * the token order.
     */
    private fun buildUiPredicate(tokens: List<UiPredicateEntry>, keys: Map<String, UiKey>): UiBuildResult {
        val matchers = mutableListOf<UiMatcher>()
        for (tok in tokens) {
            val uiKey = keys[tok.key]
                ?: return UiParseError("unknown ui key `${tok.key}`")
            matchers.add(UiMatcher(uiKey, tok.value))
        }
        return UiPredicate(matchers)
    }

    /**
     * Building either yields the list of matchers or an error message, and checkScreen branches on
     * which one it got.
     */
    private sealed interface UiBuildResult
    private data class UiPredicate(val matchers: List<UiMatcher>) : UiBuildResult
    private data class UiMatcher(val kind: UiKey, val value: String)
    private data class UiParseError(val message: String) : UiBuildResult
    private data class UiParseResult(val tokens: List<UiPredicateEntry>, val error: String? = null)
    private data class UiPredicateEntry(val key: String, val value: String)

    /**
     * TEXT_EQUALS and CONTENT_DESCRIPTION_EQUALS compare fields of the tree itself, while every
     * other kind passes if any node matches. All comparisons are case-sensitive, nodes with null
     * fields never match, and an empty node list fails every node-based kind.
     */
    private fun matchesUi(tree: ScreenTree, m: UiMatcher): Boolean {
        val nodes = tree.nodes
        /**
         * This when is an expression with no else, so each new UiKey constant needs a branch here.
         */
        return when (m.kind) {
            UiKey.TEXT_EQUALS -> tree.text == m.value
            UiKey.CONTENT_DESCRIPTION_EQUALS -> tree.contentDescription == m.value
            UiKey.TEXT_EXACT -> nodes.any { it.text == m.value }
            UiKey.TEXT_CONTAINS -> nodes.any { it.text?.contains(m.value, ignoreCase = false) == true }
            UiKey.CD_EXACT -> nodes.any { it.contentDescription == m.value }
            UiKey.CD_CONTAINS -> nodes.any { it.contentDescription?.contains(m.value, ignoreCase = false) == true }
            UiKey.VIEW_ID -> nodes.any { it.viewId == m.value }
            UiKey.VIEW_ID_CONTAINS -> nodes.any { it.viewId?.contains(m.value, ignoreCase = false) == true }
            UiKey.CLASS_EXACT -> nodes.any { it.className == m.value }
        }
    }
}
