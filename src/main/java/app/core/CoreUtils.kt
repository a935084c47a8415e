/*
 * Gathers static helpers that Java code calls through @JvmStatic. They pack a float and two flags
 * into a long and compare such longs, parse success conditions from JSON, format floats and
 * currency, turn an Image into a Bitmap, look up the emoji consistency set by reflection, extract
 * a speech model archive, and delegate to Compose and Android library calls. The longest path runs
 * from buildAssessment into assembleAssessment: learned-skill snapshots become competence signals,
 * are grouped by capability and task, matched against the query's candidates, and scored for
 * uncertainty and risk. A strategy hint then follows a fallback chain until one has budget left.
 * The private extension properties at the end map the names the assessment reads onto the fields
 * of the source and signal classes, and the object keeps no mutable state of its own.
 */
package app.core

import android.graphics.Bitmap
import android.media.Image
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Collections
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.zip.ZipInputStream
import kotlin.math.sign
import org.json.JSONObject
import app.core.Ip
import app.core.JH
import app.core.Ll0
import app.core.XI
import app.core.XV
import app.core.FontWeightValues
import app.core.SuccessCriterion as VerificationCondition
import app.core.FileExistsCriterion as FileExistsCondition
import app.core.FileContainsCriterion as FileContainsCondition
import app.core.BrowserStateReached as BrowserStateReachedCondition
import app.core.FileNotContainsCriterion as FileNotContainsCondition
import app.core.CustomCriterion as CustomCondition
import app.core.WorkflowCompletedCriterion as WorkflowCompletedCondition
import app.core.UiStateReached as UiStateReachedCondition
import app.core.StateEqualsCriterion as StateEqualsCondition
import app.core.CommandSucceededCriterion as CommandSucceededCondition
import app.core.CompetenceSourceSet as AssessmentSources
import app.core.MetacognitiveControllerOutput as AssessmentResult
import app.core.StrategyBudgetKind as BudgetKind
import app.core.LocalSpeechModel as ModelInfo
import app.core.ProtocolException2 as ModelInstallException
import androidx.compose.ui.text.font.FontWeight
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.monotonicFrameClock
import androidx.core.os.HandlerCompat
import kotlin.coroutines.CoroutineContext

object CoreUtils {
    /** The grouping row's icon (SettingsToggleContent kind 5). */
    @JvmStatic
    val folder: androidx.compose.ui.graphics.vector.ImageVector
        get() = SettingsToggleIcons.folder

    /** kotlinx launch as the Java launch sites call it (scope, context, start, block, default mask: StateAction kind 12). */
    @JvmStatic
    fun launch(scope: kotlinx.coroutines.CoroutineScope, context: CoroutineContext?, start: kotlinx.coroutines.CoroutineStart?, block: Function2<*, *, *>, mask: Int): kotlinx.coroutines.Job =
        CoroutineLauncher.`launch$default`(scope, context, start, block, mask)

    /**
     * Reads bit 1 (value 2) of the low word. packFloatWithFlags sets this bit from its second
     * boolean, and comparePacked uses it as a tie-break once neither float is negative.
     */
    @JvmStatic
    fun isSecondFlagSet(l: Long): Boolean = (l and 2L) != 0L

    /**
     * Reads bit 0 of the low word. packFloatWithFlags sets this bit from its first boolean, and
     * comparePacked ranks a set bit ahead of every other consideration.
     */
    @JvmStatic
    fun isFirstFlagSet(l: Long): Boolean = (l and 1L) != 0L

    /**
     * Returns null both for an unknown type and when a branch lacks the fields it needs; neither
     * case throws. "required" defaults to true when absent.
     */
    @JvmStatic
    fun parseCondition(obj: JSONObject): VerificationCondition? {
        // The type is trimmed and lowercased, so " File_Exists " and "fileexists" reach the same
        // branch. The nested optString reads "kind" only when "type" is absent: a present but
        // empty "type" wins, and "" then falls to the else branch.
        val rawType = obj.optString("type", obj.optString("kind", ""))
        val type = rawType.trim().lowercase(Locale.ROOT)
        val required = obj.optBoolean("required", true)
        return when (type) {
            "fileexists", "file_exists" ->
                obj.optString("path", "").takeIf { !it.isBlank() }?.let { FileExistsCondition(it, required) }
            "filecontains", "file_contains" -> {
                val path = obj.optString("path", "")
                val needle = obj.optString("needle", obj.optString("text", ""))
                // The needle is tested with isEmpty, not isBlank, so a needle of " " is accepted
                // while a blank path still yields null.
                if (path.isBlank() || needle.isEmpty()) null else FileContainsCondition(path, needle, required)
            }
            "browser_state_reached", "browserstatereached" ->
                obj.optString("state", obj.optString("predicate", "")).takeIf { !it.isBlank() }
                    ?.let { BrowserStateReachedCondition(it, required) }
            "file_not_contains", "filenotcontains" -> {
                val path = obj.optString("path", "")
                val needle = obj.optString("needle", obj.optString("text", ""))
                // Same field rules as file_contains: the path must be non-blank, and the needle
                // ("needle", else "text") must be non-empty.
                if (path.isBlank() || needle.isEmpty()) null else FileNotContainsCondition(path, needle, required)
            }
            "custom" ->
                obj.optString("id", "").takeIf { !it.isBlank() }?.let { CustomCondition(it, required) }
            "workflowcompleted", "workflow_completed" ->
                obj.optString("runId", obj.optString("run_id", "")).takeIf { !it.isBlank() }
                    ?.let { WorkflowCompletedCondition(it, required) }
            "ui_state_reached", "uistatereached" ->
                obj.optString("state", obj.optString("predicate", "")).takeIf { !it.isBlank() }
                    ?.let { UiStateReachedCondition(it, required) }
            "state_equals", "stateequals" -> {
                val key = obj.optString("key", "")
                val expected = obj.optString("expected", obj.optString("value", ""))
                // Unlike the file branches, the expected value must be non-blank, so
                // {"type":"state_equals","key":"k","expected":" "} yields null.
                if (key.isBlank() || expected.isBlank()) null else StateEqualsCondition(key, expected, required)
            }
            "command_succeeded", "commandsucceeded" ->
                obj.optString("cmd", obj.optString("command", "")).takeIf { !it.isBlank() }
                    ?.let { CommandSucceededCondition(it, required) }
            else -> null
        }
    }

    /**
     * A blank goal returns null before any work is done. Otherwise assembleAssessment runs for the
     * PRE_RUN phase, with AssessmentInputs built from the goal and true.
     */
    @JvmStatic
    fun buildAssessment(
        assessmentKey: String,
        contextKey: String?,
        goal: String,
        sources: AssessmentSources,
        candidates: ArrayList<*>?,
    ): AssessmentResult? {
        if (goal.isBlank()) return null
        val defaultPolicy = AssessmentInputs(goal, true)
        return assembleAssessment(AssessmentPhase.PRE_RUN, assessmentKey, contextKey, goal, sources, candidates, defaultPolicy)
    }

    /**
     * Rounds to one decimal place, halves away from zero, by scaling by 10, truncating and then
     * stepping by one when the remainder reaches ±0.5. For example, 1.25f scales to 12.5,
     * truncates to 12 and becomes 13, giving "1.3". The value -1.25f gives "-1.3", 1.24f gives
     * "1.2", and 5f gives "5.0". NaN and the infinities are returned by name before the
     * arithmetic.
     */
    @JvmStatic
    fun formatFloat(f: Float): String {
        if (f.isNaN()) return "NaN"
        if (f.isInfinite()) return if (f < 0f) "-Infinity" else "Infinity"
        val maxDecimalDigits = maxOf(1, 0)
        val roundedValue = Math.pow(10.0, maxDecimalDigits.toDouble()).toFloat()
        val roundedFloat = f * roundedValue
        val truncated = roundedFloat.toInt()
        val result = (if (roundedFloat - truncated >= 0.5f) truncated + 1 else if (roundedFloat - truncated <= -0.5f) truncated - 1 else truncated) / roundedValue
        return if (maxDecimalDigits > 0) result.toString() else result.toInt().toString()
    }

    /**
     * Keeps e reachable through getCause on the returned exception, and the message s becomes its
     * message.
     */
    @JvmStatic
    fun newCancellation(
        s: String,
        e: Throwable,
    ): CancellationException {
        val cancellationException = CancellationException(s)
        cancellationException.initCause(e)
        return cancellationException
    }

    /**
     * Writes the raw float bits into both the high and the low 32 bits. unpackFloat reads only the
     * high half, so the low half is what isFirstFlagSet and isSecondFlagSet see. For example, 1.0f
     * (bits 0x3F800000) becomes 0x3F8000003F800000, where both flag bits read as clear.
     */
    @JvmStatic
    fun packFloat(f: Float): Long {
        val intBits = java.lang.Float.floatToRawIntBits(f)
        return (intBits.toLong() shl 32) or (intBits.toLong() and 4294967295L)
    }

    @JvmStatic
    fun packFloatWithFlags(
        f: Float,
        z: Boolean,
        z1: Boolean,
    ): Long {
        // The float bits go to the high 32 bits and the two booleans to bits 0 and 1; the mask
        // keeps the flags inside the low word. For example, (1.0f, true, false) gives
        // 0x3F80000000000001.
        return ((if (z) 1L else 0L) or (if (z1) 2L else 0L) and 4294967295L) or (java.lang.Float.floatToRawIntBits(f).toLong() shl 32)
    }

    /**
     * Zero and negative levels throw IllegalArgumentException with the offending value in the
     * message; 1 and above return without effect.
     */
    @JvmStatic
    fun requirePositiveParallelism(
        i: Int,
    ) {
        if (i < 1) {
            throw IllegalArgumentException("Expected positive parallelism level, but got $i".toString())
        }
    }

    /**
     * A set first flag sorts before a clear one. Otherwise, if either float is negative, the
     * floats alone decide in ascending order. If neither is negative, a set second flag sorts
     * first, and the floats decide only when both second flags agree. For example, 3.0 with no
     * flags against 5.0 with the second flag returns 1, while -1.0 with no flags against the same
     * returns -1.
     */
    @JvmStatic
    fun comparePacked(l1: Long, l2: Long): Int {
        val r1 = isFirstFlagSet(l1)
        val r2 = isFirstFlagSet(l2)
        if (r1 != r2) {
            return if (r1) -1 else 1
        }
        // sign yields -1, 0 or 1 for ordinary floats. A NaN difference gives a NaN sign, which
        // toInt turns into 0.
        val diff1 = sign(unpackFloat(l1) - unpackFloat(l2)).toInt()
        val minVal1 = minOf(unpackFloat(l1), unpackFloat(l2))
        if (minVal1 < 0f) {
            return diff1
        }
        val secFlagCheck1 = isSecondFlagSet(l1)
        val secFlagCheck2 = isSecondFlagSet(l2)
        return if (secFlagCheck1 != secFlagCheck2) {
            if (isSecondFlagSet(l1)) -1 else 1
        } else diff1
    }

    /**
     * Reads only the high 32 bits, the half that both pack functions fill with the float.
     */
    @JvmStatic
    fun unpackFloat(l: Long): Float = java.lang.Float.intBitsToFloat((l shr 32).toInt())

    /**
     * Reads the first plane as packed ints in the ByteBuffer's byte order, starting at its
     * position. It needs at least width*height ints; with fewer, IntBuffer.get throws
     * BufferUnderflowException. Each int is split into bytes b0 (lowest) to b3 (highest), and
     * Ll0's result replaces it. The array then becomes an ARGB_8888 bitmap of the image's width
     * and height.
     */
    @JvmStatic
    fun imageToBitmap(
        image: Image,
    ): Bitmap {
        val planes = image.planes
        val buffer = planes[0].buffer
        val width = image.width
        val height = image.height
        val elementCount = width * height
        val pixelIntArray = IntArray(elementCount)
        buffer.asIntBuffer().get(pixelIntArray)
        var index = 0
        while (index < elementCount) {
            val pixel = pixelIntArray[index]
            val b0 = pixel and 255
            val b1 = (pixel shr 8) and 255
            val b2 = (pixel shr 16) and 255
            val b3 = (pixel shr 24) and 255
            pixelIntArray[index] = Ll0.Z(Ll0.f(b0, b1, b2, b3))
            index++
        }
        return Bitmap.createBitmap(pixelIntArray, image.width, image.height, Bitmap.Config.ARGB_8888)
    }

    /**
     * Works through reflection, so the call also runs where android.text.EmojiConsistency is
     * absent. A missing class or method, a null result, any element that is not an IntArray, or
     * any Throwable all yield an empty set.
     */
    @JvmStatic
    fun loadEmojiConsistencySet(): Set<*> {
        try {
            val clazz = Class.forName("android.text.EmojiConsistency")
            val method = clazz.getMethod("getEmojiConsistencySet")
            val methodResult = method.invoke(null)
            if (methodResult == null) {
                return Collections.emptySet<Any>()
            }
            @Suppress("UNCHECKED_CAST")
            val typedSet = methodResult as Set<Any>
            for (item in typedSet) {
                if (item !is IntArray) {
                    return Collections.emptySet<Any>()
                }
            }
            return typedSet
        } catch (th: Throwable) {
            return Collections.emptySet<Any>()
        }
    }

    /**
     * Builds a MetacognitiveAssessment together with the hint finally chosen and an optional
     * prompt fragment. It throws for negative input counts, for non-empty episode, observation or
     * report lists, and when no hint along the fallback chain has budget left.
     */
    @JvmStatic
    fun assembleAssessment(
        phase: AssessmentPhase,
        assessmentKey: String,
        contextKey: String?,
        query: String,
        sources: AssessmentSources,
        candidates: ArrayList<*>?,
        inputs: AssessmentInputs,
    ): AssessmentResult {
        // Each learned skill yields one signal. The capability key is "cap:" plus the normalized
        // fingerprint. The task-level key is "task:" plus the normalized task key when that key is
        // non-blank, and otherwise "skill:" plus the normalized fingerprint. Two skills sharing a
        // fingerprint therefore share a capability even when their tasks differ.
        val signals = buildList {
            for (skill in sources.skills) {
                val fingerprint = skill.procedureFingerprint
                val capabilityKey = "cap:" + RefKeys.normalize(fingerprint)
                val taskKey = skill.taskKey
                val refs = buildList {
                    add(fingerprint)
                    add("v" + skill.version)
                    add(skill.name)
                    if (taskKey != null) {
                        add(taskKey)
                    }
                    addAll(skill.inputRefs)
                    addAll(skill.outputRefs)
                }
                val taskSignalKey = if (taskKey != null && !taskKey.isBlank()) {
                    "task:" + RefKeys.normalize(taskKey)
                } else {
                    "skill:" + RefKeys.normalize(fingerprint)
                }
                val skillKey = "skill:" + RefKeys.normalize(fingerprint)
                // Refs that normalize to an empty string are dropped before JH.i1. The "|"-joined
                // result is the key that the dedupe step below groups on.
                val normalizedRefs = refs.map { RefKeys.normalize(it) }.filter { it.length > 0 }
                val dedupeKey = JH.i1(normalizedRefs).joinToString("|")
                val note = "provenance: verdict=" + skill.verdict + " v" + skill.version
                add(CompetenceSignal(capabilityKey, skillKey, dedupeKey, taskSignalKey, note))
            }
        }
        // entries of the remaining sources cannot be turned into signals
        val episodeIterator = sources.episodes.iterator()
        // Only an empty list gets past each of these three checks. A null first entry raises
        // NullPointerException, and any other entry raises ClassCastException, which aborts the
        // whole assessment.
        if (episodeIterator.hasNext()) {
            if (episodeIterator.next() == null) throw NullPointerException()
            throw ClassCastException()
        }
        val observationIterator = sources.observations.iterator()
        if (observationIterator.hasNext()) {
            if (observationIterator.next() == null) throw NullPointerException()
            throw ClassCastException()
        }
        val reportIterator = sources.reports.iterator()
        if (reportIterator.hasNext()) {
            if (reportIterator.next() == null) throw NullPointerException()
            throw ClassCastException()
        }

        // putIfAbsent keeps the first signal for each dedupe key in skill order, and the
        // LinkedHashMap keeps that order for the grouping that follows.
        val unique = LinkedHashMap<String, CompetenceSignal>()
        for (signal in signals) {
            unique.putIfAbsent(signal.dedupeKey, signal)
        }
        val byCapability = LinkedHashMap<String, MutableList<CompetenceSignal>>()
        for (signal in unique.values) {
            byCapability.getOrPut(signal.capabilityKey) { ArrayList() }.add(signal)
        }
        val competences = ArrayList<CapabilityCompetence>()
        // Capabilities, and then tasks within each, are visited in the order that the XV
        // comparators give. Every task receives tier UNKNOWN_INFERENCE here, so a capability's
        // best tier is UNKNOWN_INFERENCE whenever it has a task. NONE applies only when
        // maxByOrNull finds no task.
        for ((capability, capabilitySignals) in byCapability.entries.sortedWith(XV(4))) {
            val byTask = LinkedHashMap<String, MutableList<CompetenceSignal>>()
            for (signal in capabilitySignals) {
                byTask.getOrPut(signal.taskKey) { ArrayList() }.add(signal)
            }
            val tasks = ArrayList<TaskCompetence>()
            for ((taskKey, taskSignals) in byTask.entries.sortedWith(XV(5))) {
                val ordered = taskSignals.sortedWith(Ip(6, XV(6)))
                ordered.first()
                tasks.add(TaskCompetence(taskKey, CompetenceTier.UNKNOWN_INFERENCE, ordered))
            }
            val best = tasks.maxByOrNull { it.tier.rank }
            competences.add(CapabilityCompetence(capability, best?.tier ?: CompetenceTier.NONE, tasks))
        }

        // Only the top match's name counts. It is trimmed, lowercased and prefixed with "cap:",
        // for example " Resize " becomes "cap:resize". A competence is chosen only when that
        // string equals one of the capability keys built above; otherwise the choice stays
        // NoCapability.
        val matches = CapabilityMatcher.match(query, candidates, 2, 0.2)
        val topName = matches.firstOrNull()?.candidate?.name
        val matchedKey = if (topName != null) "cap:" + topName.trim().lowercase(Locale.ROOT) else null
        var choice: Any = NoCapability
        if (matchedKey != null) {
            val matched = competences.firstOrNull { it.key == matchedKey }
            if (matched != null) {
                choice = ChosenCapability(matched)
            }
        }
        val scope = RiskScope.SESSION
        val noMatches = matches.isEmpty()
        val budget = StrategyBudget.DEFAULT
        val chosen = choice as? ChosenCapability
        val capabilityKey = chosen?.competence?.key
        // Tier ordinals map to competence levels: 0–1 UNKNOWN, 2–4 WEAK, 5 MODERATE, 6 STRONG. Any
        // other ordinal throws XI(0), and with no chosen capability the level is UNKNOWN.
        val competence = if (chosen != null) {
            when (chosen.competence.tier.ordinal) {
                0, 1 -> CompetenceLevel.UNKNOWN
                2, 3, 4 -> CompetenceLevel.WEAK
                5 -> CompetenceLevel.MODERATE
                6 -> CompetenceLevel.STRONG
                else -> throw XI(0)
            }
        } else {
            CompetenceLevel.UNKNOWN
        }

        val fitAssessment: FitAssessment
        if (choice is NoCapability) {
            fitAssessment = FitAssessment(
                CapabilityFit.UNKNOWN,
                null,
                listOf("no capability considered for task: " + query.trim())
            )
        } else {
            if (choice !is ChosenCapability) throw XI(0)
            val chosenCompetence = choice.competence
            val tier = chosenCompetence.tier
            // Fit uses different bands from competence: ordinal 2 is WEAK_FIT, while 3 and 4 are
            // FIT. A tier with ordinal 3 therefore pairs competence WEAK with fit FIT.
            val baseFit = when (tier.ordinal) {
                0, 1 -> CapabilityFit.UNKNOWN
                2 -> CapabilityFit.WEAK_FIT
                3, 4 -> CapabilityFit.FIT
                5, 6 -> CapabilityFit.STRONG_FIT
                else -> throw XI(0)
            }
            chosenCompetence.validate()
            // An UNKNOWN fit carries no capability key and gets the extra reason "no decisive
            // competence signal"; every other fit keeps the chosen key.
            val fitKey = if (baseFit == CapabilityFit.UNKNOWN) null else chosenCompetence.key
            val reasons = buildList {
                add("competence tier " + tier.name + " \u2192 base " + baseFit.name)
                chosenCompetence.validate()
                if (baseFit == CapabilityFit.UNKNOWN) {
                    add("no decisive competence signal")
                }
            }
            fitAssessment = FitAssessment(baseFit, fitKey, reasons)
        }

        val goal = inputs.goal
        val fit = fitAssessment.fit
        val knowledgeGaps = inputs.knowledgeGaps
        // Negative counts are rejected with IllegalArgumentException before any uncertainty signal
        // is built.
        if (knowledgeGaps < 0) {
            throw IllegalArgumentException("knowledgeGaps must be >= 0")
        }
        val toolFailures = inputs.recentToolFailures
        if (toolFailures < 0) {
            throw IllegalArgumentException("recentToolFailures must be >= 0")
        }
        val criteriaDefined = inputs.successCriteriaDefined
        // A goal counts as ambiguous when it is blank or has no success criteria. The message
        // names the first of these causes that applies.
        val goalAmbiguous = goal.isBlank() || !criteriaDefined
        val goalSignal = UncertaintySignal(
            UncertaintyDimension.GOAL_AMBIGUITY,
            if (goalAmbiguous) UncertaintyLevel.HIGH else UncertaintyLevel.LOW,
            if (goal.isBlank()) "goal is blank"
            else if (!criteriaDefined) "no success criteria defined"
            else "goal and success criteria are defined",
            Evidences.single(EvidenceKind.TASK, "goal")
        )
        // Capability uncertainty is UNKNOWN when either competence or fit is unknown. It is HIGH
        // for NO_FIT or NONE competence, MEDIUM for WEAK_FIT, and LOW otherwise; for example,
        // competence WEAK with fit FIT gives LOW.
        val capabilityLevel = if (competence != CompetenceLevel.UNKNOWN && fit != CapabilityFit.UNKNOWN) {
            if (fit != CapabilityFit.NO_FIT && competence != CompetenceLevel.NONE) {
                if (fit == CapabilityFit.WEAK_FIT) UncertaintyLevel.MEDIUM else UncertaintyLevel.LOW
            } else {
                UncertaintyLevel.HIGH
            }
        } else {
            UncertaintyLevel.UNKNOWN
        }
        val capabilitySignal = UncertaintySignal(
            UncertaintyDimension.CAPABILITY,
            capabilityLevel,
            "competence=" + competence.name + " fit=" + fit.name,
            Evidences.single(EvidenceKind.CAPABILITY, fit.name.lowercase(Locale.ROOT))
        )
        val knowledgeAssessed = inputs.knowledgeAssessed
        // With knowledge assessed, 0 gaps gives LOW, 1 or 2 MEDIUM, and 3 or more HIGH. Unassessed
        // knowledge is UNKNOWN whatever the count.
        val knowledgeLevel = if (!knowledgeAssessed) UncertaintyLevel.UNKNOWN
        else if (knowledgeGaps >= 3) UncertaintyLevel.HIGH
        else if (knowledgeGaps > 0) UncertaintyLevel.MEDIUM
        else UncertaintyLevel.LOW
        val knowledgeSignal = UncertaintySignal(
            UncertaintyDimension.KNOWLEDGE,
            knowledgeLevel,
            if (knowledgeAssessed) "known gaps=$knowledgeGaps" else "knowledge not assessed",
            Evidences.single(EvidenceKind.EVIDENCE, "knowledge-gaps")
        )
        val stateAssessed = inputs.stateAssessed
        val stateObserved = inputs.stateObserved
        val stateStale = inputs.stateStale
        // The checks run in order, so an unobserved state is HIGH even when it is also flagged
        // stale; only an observed, stale state is MEDIUM.
        val stateLevel = if (!stateAssessed) UncertaintyLevel.UNKNOWN
        else if (!stateObserved) UncertaintyLevel.HIGH
        else if (stateStale) UncertaintyLevel.MEDIUM
        else UncertaintyLevel.LOW
        val stateSignal = UncertaintySignal(
            UncertaintyDimension.STATE,
            stateLevel,
            if (!stateAssessed) "state not assessed"
            else if (!stateObserved) "state not observed"
            else if (stateStale) "state observation stale"
            else "state observed fresh",
            Evidences.single(EvidenceKind.EVIDENCE, "state")
        )
        val toolAssessed = inputs.toolAssessed
        // With tools assessed, no recent failure gives LOW, one gives MEDIUM, and two or more give
        // HIGH.
        val toolLevel = if (!toolAssessed) UncertaintyLevel.UNKNOWN
        else if (toolFailures >= 2) UncertaintyLevel.HIGH
        else if (toolFailures > 0) UncertaintyLevel.MEDIUM
        else UncertaintyLevel.LOW
        val toolSignal = UncertaintySignal(
            UncertaintyDimension.TOOL,
            toolLevel,
            if (toolAssessed) "recent failures=$toolFailures" else "tool reliability not assessed",
            Evidences.single(EvidenceKind.TOOL_OUTCOME, "tool")
        )
        val environmentAssessed = inputs.environmentAssessed
        val environmentVariable = inputs.environmentVariable
        // A variable environment is HIGH and a stable one LOW; there is no MEDIUM level for this
        // dimension.
        val environmentLevel = if (!environmentAssessed) UncertaintyLevel.UNKNOWN
        else if (environmentVariable) UncertaintyLevel.HIGH
        else UncertaintyLevel.LOW
        val environmentSignal = UncertaintySignal(
            UncertaintyDimension.ENVIRONMENT,
            environmentLevel,
            if (environmentAssessed) {
                if (environmentVariable) "environment is variable" else "environment is stable"
            } else {
                "environment variability not assessed"
            },
            Evidences.single(EvidenceKind.NONE, "environment")
        )
        val profile = UncertaintyProfile(
            listOf(goalSignal, capabilitySignal, knowledgeSignal, stateSignal, toolSignal, environmentSignal)
        )

        val riskReasons = ArrayList<String>()
        // The score depends on the scope's ordinal: 0 and 1 score 0, 2 scores 2 and 3 scores 3,
        // and the last two each add a reason. Any other ordinal throws XI(0). The scope is fixed
        // to SESSION above.
        val riskScore = when (scope.ordinal) {
            0, 1 -> 0
            2 -> {
                riskReasons.add("outside session workspace")
                2
            }
            3 -> {
                riskReasons.add("system-level scope")
                3
            }
            else -> throw XI(0)
        }
        // Score bands: 0 is LOW, 1–2 MEDIUM, 3–4 HIGH, and 5 or more CRITICAL. For example, a
        // score of 2 gives MEDIUM and a score of 3 gives HIGH.
        val riskLevel = if (riskScore >= 5) RiskLevel.CRITICAL
        else if (riskScore >= 3) RiskLevel.HIGH
        else if (riskScore >= 1) RiskLevel.MEDIUM
        else RiskLevel.LOW
        val risk = RiskAssessment(
            riskLevel,
            if (riskReasons.isEmpty()) listOf("no elevated risk factors") else riskReasons,
            false
        )

        // These flags read the levels back from the profile, so the strategy below sees exactly
        // the six signals just recorded.
        val goalHigh = profile.levelOf(UncertaintyDimension.GOAL_AMBIGUITY) == UncertaintyLevel.HIGH
        val stateHigh = profile.levelOf(UncertaintyDimension.STATE) == UncertaintyLevel.HIGH
        val stateMedium = profile.levelOf(UncertaintyDimension.STATE) == UncertaintyLevel.MEDIUM
        val knowledgeHigh = profile.levelOf(UncertaintyDimension.KNOWLEDGE) == UncertaintyLevel.HIGH
        val toolHigh = profile.levelOf(UncertaintyDimension.TOOL) == UncertaintyLevel.HIGH
        val riskElevated = risk.level == RiskLevel.HIGH || risk.level == RiskLevel.CRITICAL
        val competenceUnclear = fit == CapabilityFit.UNKNOWN || competence == CompetenceLevel.UNKNOWN
        val capable = fit == CapabilityFit.FIT || fit == CapabilityFit.STRONG_FIT
        val competent = competence == CompetenceLevel.MODERATE || competence == CompetenceLevel.STRONG
        // The first true branch wins, so branch order sets priority. An ambiguous goal asks the
        // user even when state or risk is HIGH. Retrieval needs a non-empty match list plus
        // unclear competence or a weak fit, so with a defined goal, matches and UNKNOWN competence
        // it beats HIGH state uncertainty. DIRECT applies only when no branch fires.
        val strategy = when {
            goalHigh -> StrategyChoice(
                StrategyHint.ASK_USER,
                listOf("goal is ambiguous; clarification needed")
            )
            !noMatches && (competenceUnclear || fit == CapabilityFit.WEAK_FIT) -> StrategyChoice(
                StrategyHint.RETRIEVE_CAPABILITY,
                listOf("a matching capability is retrievable")
            )
            stateHigh -> StrategyChoice(
                StrategyHint.OBSERVE_MORE,
                listOf("world state uncertainty is HIGH")
            )
            capable && competent && (knowledgeHigh || toolHigh) -> StrategyChoice(
                StrategyHint.ESCALATE_COMPUTE,
                listOf("capable but facing high knowledge/tool uncertainty")
            )
            knowledgeHigh -> StrategyChoice(
                StrategyHint.OBSERVE_MORE,
                listOf("knowledge uncertainty is HIGH")
            )
            riskElevated -> StrategyChoice(
                StrategyHint.THINK_MORE,
                listOf("risk is " + risk.level.name)
            )
            toolHigh -> StrategyChoice(
                StrategyHint.THINK_MORE,
                listOf("tool uncertainty is HIGH")
            )
            fit == CapabilityFit.NO_FIT -> StrategyChoice(
                StrategyHint.THINK_MORE,
                listOf("no capability fit; reconsider the approach")
            )
            stateMedium -> StrategyChoice(
                StrategyHint.OBSERVE_MORE,
                listOf("world state uncertainty is MEDIUM")
            )
            else -> StrategyChoice(
                StrategyHint.DIRECT,
                listOf("no elevated cognitive signal")
            )
        }

        val preferred = strategy.hint
        @Suppress("UNCHECKED_CAST")
        val fallbacks = StrategyFallbacks.table as Map<StrategyHint, StrategyHint>
        // take the first hint along the fallback chain that still has budget left
        for (hint in FallbackChains.chain(preferred, fallbacks)) {
            // The hint with ordinal 0 has no budget kind and is never skipped. Every other hint
            // maps to a budget field by ordinal and is passed over when that field holds zero or
            // less.
            val budgetKind = when (hint.ordinal) {
                0 -> null
                1 -> BudgetKind.THINK
                2 -> BudgetKind.OBSERVE
                3 -> BudgetKind.RETRIEVE
                4 -> BudgetKind.ASK_USER
                5 -> BudgetKind.ESCALATE_COMPUTE
                else -> throw XI(0)
            }
            if (budgetKind != null) {
                val remaining = when (budgetKind.ordinal) {
                    0 -> budget.think
                    1 -> budget.observe
                    2 -> budget.retrieve
                    3 -> budget.askUser
                    4 -> budget.escalateCompute
                    else -> throw XI(0)
                }
                if (remaining <= 0) {
                    continue
                }
            }
            var reasons = strategy.reasons
            // When the chain moves past the preferred hint, a reason naming the exhausted hint and
            // its replacement is appended, so the decision still explains itself.
            if (hint != preferred) {
                reasons = reasons + ("budget for " + preferred.name + " is exhausted \u2192 " + hint.name)
            }
            val decisionEvidence = EvidenceBundle(
                2,
                listOf(EvidenceRef(EvidenceKind.NONE, preferred.name.lowercase(Locale.ROOT)))
            )
            // Both checks throw IllegalArgumentException. An empty reasons list would also fail
            // here, though the strategy above always supplies one reason.
            if (!StrategyContract.allowedHints.contains(hint)) {
                throw IllegalArgumentException("strategy hint " + hint.name + " is not in the v1 contract (no DELEGATE)")
            }
            if (reasons.isEmpty()) {
                throw IllegalArgumentException("a strategy decision must be explainable")
            }
            val decision = StrategyDecision(hint, reasons, decisionEvidence)
            // For example, phase PRE_RUN with key " Task-1 " gives "mca:pre_run:task-1".
            val assessmentId = "mca:" + phase.name.lowercase(Locale.ROOT) + ":" +
                assessmentKey.trim().lowercase(Locale.ROOT)
            // "cold-start" needs all four source lists empty. The earlier checks already rejected
            // non-empty episodes, observations and reports, so in practice this depends only on
            // the skills list.
            val sourceState = if (sources.skills.isEmpty() && sources.episodes.isEmpty() &&
                sources.observations.isEmpty() && sources.reports.isEmpty()
            ) "cold-start" else "sources"
            val sourceEvidence = EvidenceBundle(2, listOf(EvidenceRef(EvidenceKind.NONE, sourceState)))
            val assessment = MetacognitiveAssessment(
                assessmentId,
                contextKey,
                capabilityKey,
                competence,
                fitAssessment,
                profile,
                risk,
                budget,
                decision,
                sourceEvidence
            )
            // DIRECT yields no fragment. Any other hint yields a tagged advisory block naming it,
            // trimmed and limited to 256 characters; a longer block throws IllegalStateException.
            val fragment: String?
            if (hint == StrategyHint.DIRECT) {
                fragment = null
            } else {
                val advice = "Advisory cognitive strategy: " + hint.name
                fragment = ("<metacognitive-context>\n" + advice +
                    "\nThis is a hint only; you may ignore it and it authorizes no action.\n</metacognitive-context>\n")
                    .trim()
                if (fragment.length > 256) {
                    throw IllegalStateException("metacognitive context fragment too long")
                }
            }
            return AssessmentResult(assessment, hint, fragment)
        }
        // Reached only when every hint along the fallback chain had its budget exhausted.
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    /**
     * Writes only those entries that ModelArchive.entryPath maps to a relative path and that
     * resolve inside modelDir. It then requires conf/mfcc.conf and deletes the archive.
     * ensureActive runs before each entry and each read, so cancellation stops the copy between
     * chunks by throwing.
     */
    @JvmStatic
    suspend fun extractModelArchive(
        archive: File,
        modelInfo: ModelInfo,
        modelDir: File,
    ) {
        if (!modelDir.exists() && !modelDir.mkdirs()) {
            throw ModelInstallException("cannot create model dir")
        }
        // The trailing separator stops a sibling such as "models2" from passing the prefix test
        // for "models". Canonical paths resolve ".." before the comparison, so an entry like
        // "../x" lands outside the directory and is skipped.
        val rootPrefix = modelDir.canonicalPath + File.separator
        val zipInputStream = ZipInputStream(BufferedInputStream(FileInputStream(archive)))
        zipInputStream.use { zip ->
            var totalBytes = 0L
            while (true) {
                coroutineContext.ensureActive()
                val zipEntry = zip.nextEntry ?: break
                // A null path skips the entry unread; the next nextEntry call moves past its data.
                val relativePath = ModelArchive.entryPath(zipEntry.name, modelInfo) ?: continue
                val target = File(modelDir, relativePath).canonicalFile
                // entries resolving outside the model directory are skipped
                if (target.path.startsWith(rootPrefix)) {
                    if (zipEntry.isDirectory) {
                        target.mkdirs()
                        continue
                    }
                    // The parent directories are created so that nested files can be written even
                    // when the archive has no directory entries for them.
                    target.parentFile?.mkdirs()
                    FileOutputStream(target).use { outputStream ->
                        val bufferSize = 65536
                        val buffer = ByteArray(bufferSize)
                        do {
                            coroutineContext.ensureActive()
                            val read = zip.read(buffer)
                            if (read < 0) break
                            totalBytes += read.toLong()
                            if (totalBytes <= 300 * 1024 * 1024) {
                                outputStream.write(buffer, 0, read)
                            } else {
                                throw ModelInstallException("archive too large")
                            }
                        } while (true)
                    }
                }
            }
        }
        // This check runs only after extraction, so a missing conf/mfcc.conf fails after the other
        // files have already been written.
        if (!File(modelDir, "conf/mfcc.conf").isFile) {
            throw ModelInstallException("archive missing conf/mfcc.conf")
        }
        // Deletion is attempted only after a successful install, and its result is ignored.
        runCatching { archive.delete() }
    }

    /**
     * Treats n as hundredths: it is divided by 100 and printed with grouping and two decimals,
     * using the default locale's separators. "CNY" in any letter case gets "¥" with no space,
     * while any other code is printed followed by a space. In an English locale, (123456, "usd")
     * gives "usd 1,234.56" and (123456, "cny") gives "¥1,234.56".
     */
    @JvmStatic
    fun formatCurrency(n: Long, s: String): String {
        val symbol = if (s.equals("CNY", ignoreCase = true)) "\u00a5" else "$s "
        return String.format(symbol + "%,.2f", *arrayOf<Any?>(n / 100.0))
    }

    @JvmStatic
    fun defaultVariant(): FontWeight = FontWeightValues.h

    @JvmStatic
    fun compactVariant(): FontWeight = FontWeightValues.f

    @JvmStatic
    fun wideVariant(): FontWeight = FontWeightValues.g

    // The members below stand for library functions (their first-commit bodies were copies of
    // the library code and are kept out in CoreUtilsLibraryCopies.kt); each calls the real one.

    @JvmStatic
    fun averageSize(info: LazyListLayoutInfo): Int =
        info.visibleItemsInfo.sumOf { it.size } / info.visibleItemsInfo.size + info.mainAxisItemSpacing

    /**
     * HandlerCompat.createAsync returns a Handler whose messages are asynchronous, so
     * synchronization barriers on the looper do not hold them back.
     */
    @JvmStatic
    fun createHandler(looper: Looper): Handler = HandlerCompat.createAsync(looper)

    /**
     * Compose throws IllegalStateException when the context carries no MonotonicFrameClock, so
     * call this only within a context that has one.
     */
    @OptIn(ExperimentalComposeApi::class)
    @JvmStatic
    fun getMonotonicFrameClock(context: CoroutineContext): MonotonicFrameClock = context.monotonicFrameClock

    /** Intrinsics.checkNotNullParameter, as R8 merged it here. */
    @JvmStatic
    fun checkParameterNotNull(value: Any?, paramName: String) = kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName)

    /** Intrinsics.areEqual, as R8 merged it here. */
    @JvmStatic
    fun areEqual(a: Any?, b: Any?): Boolean = a == b

    /** Compose's Color(Long) of an ARGB value, as the packed long [Color.value] holds. */
    @JvmStatic
    fun color(argb: Long): Long = androidx.compose.ui.graphics.Color(argb).value.toLong()

    /** foundation's Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter), its defaults as Image's. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun image(painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
              alignment: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.Center, contentScale: androidx.compose.ui.layout.ContentScale = androidx.compose.ui.layout.ContentScale.Fit,
              alpha: Float = androidx.compose.ui.graphics.DefaultAlpha, colorFilter: androidx.compose.ui.graphics.ColorFilter? = null) =
        androidx.compose.foundation.Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter)
}

// The names the assessment reads from its sources and signals, on the classes that hold them.
private val AssessmentSources.skills: List<LearnedSkillSnapshot>
    /**
     * The cast checks no elements. A wrong element fails with ClassCastException only when
     * assembleAssessment reads it as a LearnedSkillSnapshot.
     */
    @Suppress("UNCHECKED_CAST") get() = learnedSkills as List<LearnedSkillSnapshot>
/**
 * Episodes, observations and reports are the lists that assembleAssessment requires to be empty.
 */
private val AssessmentSources.episodes: List<*> get() = taskOutcomes
private val AssessmentSources.observations: List<*> get() = predictionErrors
private val AssessmentSources.reports: List<*> get() = guiTransitions
private val LearnedSkillSnapshot.procedureFingerprint: String get() = candidateId
private val LearnedSkillSnapshot.name: String get() = skillId
/**
 * A null or blank task key makes the signal fall back to the "skill:" form of its task-level key.
 */
private val LearnedSkillSnapshot.taskKey: String? get() = sourceTaskId
private val LearnedSkillSnapshot.verdict: String? get() = evaluationVerdict
private val LearnedSkillSnapshot.inputRefs: List<String>
    /**
     * Null evidence refs become an empty list, so a skill without them adds no input refs to its
     * dedupe key.
     */
    @Suppress("UNCHECKED_CAST") get() = (evidenceRefs ?: emptyList<String>()) as List<String>
private val LearnedSkillSnapshot.outputRefs: List<String>
    /**
     * Null verification refs likewise become an empty list before they are added to the refs.
     */
    @Suppress("UNCHECKED_CAST") get() = (verificationRefs ?: emptyList<String>()) as List<String>
private val CompetenceSignal.capabilityKey: String get() = capabilityId
/**
 * The dedupe step in assembleAssessment keys on eventFingerprint through this name.
 */
private val CompetenceSignal.dedupeKey: String get() = eventFingerprint
/**
 * Signals are grouped into tasks by provenanceKey, which assembleAssessment reads as taskKey.
 */
private val CompetenceSignal.taskKey: String get() = provenanceKey
