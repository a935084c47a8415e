/*
 * Asks the models of a configured vision group to describe an image, checks a workflow step
 * against its verification criterion, and finds model entries from a bot's binding or from free
 * text typed against a provider config. describeImageGroup gets an ordered list from
 * visionCandidates, calls describeImage on each candidate in turn, and returns the first non-blank
 * text or a summary of every failure. evaluateStep hands the task's facts and loader to the
 * verifier through a FactsAdapter and turns the verdict into events, no change, or an error. The
 * file also holds a text selection boundary, no-op telemetry hooks, a divider composable and
 * shared constants.
 */
package app.core

import androidx.compose.foundation.text.selection.BoundaryFunction
import com.priviren.app.share.ShareReceiverActivity
import app.core.ShizukuBinderReceiver2 as BinderReceiver
import com.priviren.app.data.model.RoutingStrategy
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import com.priviren.app.data.db.TeamBotEntity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import kotlinx.serialization.json.put

/**
 * Members of TeamBotMapper (R8-merged: Java callers name it TeamUtils) moved here unchanged, kept out of the
 * build until the classes they need compile (the androidx.window UiContext bounds, a library copy, are in
 * TeamBotMapperLibraryCopies.kt and stay out for good; the file probe of SourceReader is back in TeamBotMapper): the foundation text
 * BoundaryFunction over SelectionInfo, the vision-group describe (FailedResult, VisionSuccess, ProgressUpdate,
 * ModelCapabilities, credentialFor, createModelClient, Projection), workflow step evaluation (WorkflowRunLoader,
 * CriterionVerifier, UnchangedResult, FactsAdapter, CheckStatus, EventsResult, ErrorResult), the telemetry
 * Dispatcher stubs (TelemetryEvent, TaskCallback), the divider (SizeConstants, CardShapes), LayoutKind,
 * TaggedHandler measures, SharedStore, RunMemory/RunStatus, DensityDefaults, and the model lookups that read
 * ProviderConfig's untyped lists. Once those compile, these members go back into TeamBotMapper.
 */
internal class TeamBotMapperOtherParts(
    val kind: Int,
) :
    BoundaryFunction,
    Dispatcher {

    /**
     * With kind 0 the boundary spans the whole line around raw: the start and end offsets of that
     * line are packed into one Long by packRange. Any other kind defers to offsetAt on the
     * selection's text.
     */
    override fun mediaTiming(selection: SelectionInfo, raw: Int): Long =
        when (kind) {
            0 -> {
                val text = selection.text.layout.input.text
                val lineStart = indexOfLineStart(text, raw)
                val lineEnd = indexOfLineEnd(text, raw)
                packRange(lineStart, lineEnd)
            }
            else -> selection.text.offsetAt(raw)
        }

    /**
     * The result is a VisionSuccess or a FailedResult, typed as Any. When onProgress is given, it
     * gets one update for each attempted candidate before that candidate is called, numbered from
     * 1.
     */
    suspend fun describeImageGroup(
        repo: SettingsStore,
        context: Context,
        imageBytes: ByteArray,
        mimeType: String,
        conversationId: Int,
        question: String?,
        onProgress: Projection?,
    ): Any {
        // This list is empty when no vision group is set, when the group id names no group, or
        // when no member resolves to an enabled model that can handle vision.
        val candidates = visionCandidates(repo, conversationId)
        if (candidates.isEmpty()) {
            return FailedResult("no vision-capable model is available in the configured Vision Group")
        }
        // A null, empty or whitespace-only question counts as no question, so the generic
        // describe-and-transcribe prompt is used instead.
        val q = question?.trim()?.takeIf { it.isNotEmpty() }
        val prompt =
            if (q == null) {
                "Describe this image in detail and transcribe all visible text verbatim. " +
                    "Include any data visible in charts, tables, diagrams, or UI elements. " +
                    "If the image contains no text, say so explicitly."
            } else {
                "$q\n\nAlso transcribe any text visible in the image that is relevant to the question above."
            }
        // Holds a label and reason pair for each candidate that produced nothing. These pairs are
        // attached to a later success and also make up the final failure message.
        val failures = mutableListOf<Pair<Any?, Any?>>()
        // At most three candidates are tried, however many the group has. The progress total uses
        // this capped count, so five candidates give updates 1/3, 2/3 and 3/3.
        val attempted = candidates.take(3)
        attempted.forEachIndexed { index, candidate ->
            val (instance, entry) = candidate
            // The label is the display name, or the model id when the name is empty. The instance
            // label is added in parentheses when it is not empty.
            val label =
                entry.config.displayName.ifEmpty { entry.config.modelId }.let { name ->
                    if (instance.label.isNotEmpty()) "$name (${instance.label})" else name
                }
            onProgress?.invoke(ProgressUpdate(index + 1, attempted.size, label))
            try {
                val description =
                    describeImage(
                        repo = repo,
                        context = context,
                        instance = instance,
                        entry = entry,
                        imageBytes = imageBytes,
                        mimeType = mimeType,
                        question = prompt,
                    )
                // A blank description is not accepted: it is recorded as a failure and the loop
                // moves on to the next candidate.
                if (description.isNotBlank()) {
                    if (index > 0) {
                        Log.i(
                            "VisionGroup",
                            "[Vision] succeeded on fallback candidate ${index + 1} (${entry.config.modelId})",
                        )
                    }
                    // Returns from the whole function with the trimmed text, the label that
                    // produced it, and a copy of the failures that came before it.
                    return VisionSuccess(description.trim(), label, failures.toList())
                }
                failures += Pair(label, "returned an empty description")
                Log.w(
                    "VisionGroup",
                    "[Vision] candidate ${index + 1} (${entry.config.modelId}) returned empty — trying next",
                )
            } catch (error: TimeoutCancellationException) {
                // TimeoutCancellationException comes from withTimeout in describeImage. It is a
                // cancellation exception and also an Exception, so this clause must come before
                // the general one to report the timeout wording.
                failures += Pair(label, "timed out after 90s")
                Log.w(
                    "VisionGroup",
                    "[Vision] candidate ${index + 1} (${entry.config.modelId}) timed out — trying next",
                )
            } catch (error: Exception) {
                // Uses toString when the exception has no message, so the summary never shows
                // null.
                val reason = error.message ?: error.toString()
                failures += Pair(label, reason)
                Log.w(
                    "VisionGroup",
                    "[Vision] candidate ${index + 1} (${entry.config.modelId}) failed: $reason — trying next",
                )
            }
            // else: move to the next candidate
        }
        val summary =
            if (failures.isEmpty()) {
                "all vision models failed"
            } else {
                // Each failure becomes label: reason, and the entries are joined by semicolons.
                // For example, two failures give A: timed out after 90s; B: no credential.
                failures.joinToString("; ") { (model, error) -> "$model: $error" }
            }
        return FailedResult(summary)
    }

    /**
     * Reads the task state without changing it and returns a result for the caller. Only the step
     * named by currentStepId is checked.
     */
    suspend fun evaluateStep(
        state: TaskState,
        loader: WorkflowRunLoader,
        verifier: CriterionVerifier,
    ): Any {
        // Returns UnchangedResult when there is no current step, when the plan has no matching
        // step, or when that step has no verification criterion.
        val stepId = state.currentStepId ?: return UnchangedResult
        val step = state.plan?.findStep(stepId) ?: return UnchangedResult
        val criterion = step.verification ?: return UnchangedResult

        // Build facts map from run state
        val factsMap = state.facts.associate { it.key to it.value }
        // The adapter gets the facts as a map, where associate keeps the last value for a repeated
        // key, and it gets the loader. The adapter is the only view of the run that the verifier
        // receives.
        val oq = FactsAdapter()
        oq.facts = factsMap
        oq.loader = loader

        val verifyResult = verifier.evaluate(criterion, oq)
        // This when has no else and covers all three statuses, so any new CheckStatus value needs
        // its own branch here.
        return when (verifyResult.status) {
            // A pass records a CriterionVerification with the verifier's key, confidence and
            // evidence reference, plus a reason text from describeCheckStatus. It then marks the
            // step completed, and the two events are returned in that order.
            CheckStatus.PASSED -> {
                val rq = describeCheckStatus(criterion)
                val verification =
                    CriterionVerification(
                        key = verifyResult.key,
                        status = CriterionStatus.PASSED,
                        confidence = verifyResult.confidence,
                        evidenceRef = verifyResult.evidenceRef,
                        reason = rq,
                    )
                EventsResult(
                    listOf(
                        VerificationRecordedEvent(verification),
                        StepCompletedEvent(stepId),
                    ),
                )
            }
            // A failed check emits no events, so the step remains the current step.
            CheckStatus.FAILED -> UnchangedResult
            // An inconclusive check is reported as an error naming the step and the evidence
            // reference; it is not treated like a failure.
            CheckStatus.INCONCLUSIVE -> {
                ErrorResult("no reliable evidence for step '$stepId' (${verifyResult.evidenceRef})")
            }
        }
    }

    /**
     * Both telemetry hooks ignore every argument and return Unit.
     */
    override fun stubFlow(
        event: TelemetryEvent,
        sessionKey: String,
        runId: String,
        conversationId: String,
        usage: LLMUsage,
        callback: TaskCallback,
    ): Any = Unit

    override fun stubFlowLegacy(
        event: TelemetryEvent,
        sessionKey: String,
        runId: String,
        conversationId: String,
        callback: LegacyTaskCallback,
    ): Any = Unit

    /**
     * Draws a full-width bar of the given height, filled with the given color in the divider
     * shape. The modifier passed in is applied before these settings.
     */
    @Composable
    fun DrawBackground(
        modifier: Modifier,
        height: Dp = SizeConstants.smallGap,
        color: Color = CardColors.dividerColor(),
    ) {
        Box(
            modifier =
                modifier
                    .fillMaxWidth()
                    .height(height)
                    .background(color, CardShapes.divider),
        )
    }

    /**
     * Four layout kinds and three measure handlers are built from fixed integer arguments. store
     * is a mutable shared slot that starts as null.
     */
    companion object {
        val LAYOUT_A = LayoutKind(0)
        val LAYOUT_B = LayoutKind(1)
        val LAYOUT_C = LayoutKind(2)
        val LAYOUT_D = LayoutKind(3)
        val PRIMARY_MEASURE = TaggedHandler(22)
        val SECONDARY_MEASURE = TaggedHandler(23)
        val TWENTY_SIX_MEASURE = TaggedHandler(26)
        var store: SharedStore? = null


        /**
         * A new state has only the goal set and status RUNNING. Every other field is empty, null,
         * false or 0, and RunMemory starts with an empty map and false.
         */
        fun newTaskState(goal: String): TaskState =
            TaskState(
                goal,
                emptyList(),
                emptyList(),
                emptyList(),
                null,
                null,
                emptyList(),
                emptyList(),
                emptyList(),
                emptyList(),
                RunMemory(emptyMap(), false),
                0,
                RunStatus.RUNNING,
                null,
                false,
                null,
            )

        fun defaultDensity(): AlignmentSpec =
            AlignmentSpec(DensityDefaults.sidePadding, DensityDefaults.topPadding, DensityDefaults.sidePadding, 0)

        /**
         * Throws IllegalStateException when the instance has no credential or the model cannot
         * handle vision. describeImageGroup records that message as the candidate's failure
         * reason.
         */
        suspend fun describeImage(
            repo: SettingsStore,
            context: Context,
            instance: ProviderInstance,
            entry: ModelEntry3,
            imageBytes: ByteArray,
            mimeType: String,
            question: String?,
        ): String {
            val credential = repo.credentialFor(instance) ?: throw IllegalStateException("no credential")
            if (!ModelCapabilities.isVisionCapable(entry.config)) {
                throw IllegalStateException("model is not vision-capable")
            }
            val wrapper = createModelClient(instance, credential, entry.config, context)
            Log.i(
                "VisionGroup",
                "[Vision] describing via ${wrapper.client.name} model=${entry.config.modelId} bytes=${imageBytes.size}",
            )
            // The client call is cancelled after 90 seconds. The TimeoutCancellationException this
            // raises is what describeImageGroup reports as timed out after 90s.
            return withTimeout(90_000L) {
                wrapper.client.describeImage(imageBytes, mimeType, question, listOf(wrapper))
            }
        }

        /**
         * Members are resolved in the group's listed order. A name with no matching entry, an
         * entry whose instance is missing, a disabled instance, or a model that cannot handle
         * vision is dropped.
         */
        fun visionCandidates(
            repo: SettingsStore,
            conversationId: Int,
        ): List<Pair<Any?, Any?>> {
            repo.ensureLoaded()
            val config = repo.configState.value
            val groupId = config.visionGroupId ?: return emptyList()
            val group = config.modelGroups.firstOrNull { it.id == groupId } ?: return emptyList()
            val resolved =
                group.memberEntryIds.mapNotNull { entryName ->
                    val entry = config.modelEntries.firstOrNull { it.name == entryName } ?: return@mapNotNull null
                    val instance = config.instances.firstOrNull { it.id == entry.providerInstanceId } ?: return@mapNotNull null
                    if (!instance.isEnabled || !ModelCapabilities.isVisionCapable(entry.config)) {
                        return@mapNotNull null
                    }
                    Pair(instance, entry)
                }
            val rotated =
                if (group.strategy == RoutingStrategy.loadBalance && resolved.size > 1) {
                    // When load balancing is on and there are at least two members, the list is
                    // rotated by the conversation id. For example, id 7 with members A, B, C gives
                    // offset 1 and the order B, C, A.
                    val offset = Math.abs(conversationId) % resolved.size
                    resolved.drop(offset) + resolved.take(offset)
                } else {
                    resolved
                }
            // Keeps the first occurrence of each entry name, so a name listed twice in the group
            // is tried only once.
            return rotated.distinctBy { (_, entry) -> entry.name }
        }

        /**
         * An explicit binding wins when it parses and names an existing entry. Otherwise the bot's
         * model id is matched, limited to its provider instance when one is set. Returns null when
         * the model id is null or blank.
         */
        fun resolveBotModel(
            config: ProviderConfig,
            bot: TeamBotEntity,
        ): ModelEntry3? {
            parseEntryId(bot.modelBinding)?.let { name ->
                config.modelEntries.firstOrNull { it.name == name }?.let { return it }
            }
            val id = bot.modelId?.takeIf { it.isNotBlank() } ?: return null
            return config.modelEntries.firstOrNull {
                it.model.modelId == id &&
                    (bot.providerInstanceId == null || it.providerInstanceId == bot.providerInstanceId)
            }
        }

        /**
         * Lists at most eight non-hidden entries, one per line in the form name -> provider label
         * / model id.
         */
        fun describeModels(config: ProviderConfig): String {
            val visible = config.modelEntries.filterNot { it.hidden }
            return if (visible.isEmpty()) {
                "No models are configured."
            } else {
                visible
                    .take(8)
                    .joinToString("\n") { "${it.name} -> ${providerLabel(it.providerType)} / ${it.config.modelId}" }
            }
        }

        /**
         * Matches are tried in this order: entry name, model id, gateway/model split, display
         * name, then gateway label · display name. Every comparison ignores case, and the first
         * hit is returned.
         */
        fun findModelEntry(
            config: ProviderConfig,
            raw: String,
        ): ModelEntry3? {
            // Strips surrounding whitespace, backticks and double quotes, so a value wrapped in
            // backticks with spaces around it comes back bare. An input that becomes empty returns
            // null.
            val value = raw.trim().trim('`', '"').trim()
            if (value.isEmpty()) return null

            config.modelEntries.firstOrNull { it.name.equals(value, ignoreCase = true) }?.let { return it }
            config.modelEntries.firstOrNull { it.model.modelId.equals(value, ignoreCase = true) }?.let { return it }

            // Slashes are scanned from the right. For a/b/c, the code first tries gateway a/b with
            // model c, then gateway a with model b/c.
            var slash = value.length - 1
            while (slash >= 0) {
                if (value[slash] == '/') {
                    val gatewayRaw = value.substring(0, slash).trim()
                    val modelRaw = value.substring(slash + 1).trim()
                    if (gatewayRaw.isNotEmpty() && modelRaw.isNotEmpty()) {
                        val instance =
                            config.instances.firstOrNull {
                                // The gateway text can match an instance's id, its label, its
                                // provider type name, or its provider label.
                                it.id.equals(gatewayRaw, ignoreCase = true) ||
                                    it.label.equals(gatewayRaw, ignoreCase = true) ||
                                    it.providerType.name.equals(gatewayRaw, ignoreCase = true) ||
                                    providerLabel(it.providerType).equals(gatewayRaw, ignoreCase = true)
                            }
                        // Within the matched instance, a model id match beats a display name
                        // match. If neither matches, the scan moves on to the next slash to the
                        // left.
                        if (instance != null) {
                            config.modelEntries
                                .firstOrNull {
                                    it.providerInstanceId == instance.id &&
                                        it.model.modelId.equals(modelRaw, ignoreCase = true)
                                }?.let { return it }
                            config.modelEntries
                                .firstOrNull {
                                    it.providerInstanceId == instance.id &&
                                        it.config.displayName.equals(modelRaw, ignoreCase = true)
                                }?.let { return it }
                        }
                    }
                }
                slash -= 1
            }

            // Display names alone are checked only after every slash split fails, so a display
            // name that contains a slash can first be taken as a gateway/model pair.
            config.modelEntries.firstOrNull { it.config.displayName.equals(value, ignoreCase = true) }?.let { return it }

            // The separator is three characters long: a space, a middle dot and a space, which is
            // why the offset is 3. A separator at index 0 leaves no gateway text, so that case is
            // skipped.
            val separator = value.indexOf(" · ")
            if (separator > 0) {
                val gatewayLabel = value.substring(0, separator).trim()
                val displayName = value.substring(separator + 3).trim()
                val instance =
                    config.instances.firstOrNull {
                        // An unknown gateway label ends the whole search with null, and no later
                        // form is tried.
                        it.label.equals(gatewayLabel, ignoreCase = true)
                    } ?: return null
                return config.modelEntries.firstOrNull {
                    it.providerInstanceId == instance.id && it.config.displayName.equals(displayName, ignoreCase = true)
                }
            }
            return null
        }

        /**
         * Two ordinals get fixed lowercase labels; every other kind uses its enum name.
         */
        private fun providerLabel(kind: app.core.ProviderKind): String =
            when (kind.ordinal) {
                6 -> "priviren_cloud"
                7 -> "priviren_lite"
                else -> kind.name
            }
    }
}
