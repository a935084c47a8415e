package app.core

import java.util.Locale

/** When the metacognitive assessment is made: before a run starts. */
enum class AssessmentPhase { PRE_RUN }

/**
 * What the caller knows about the task besides the skill sources. Every dimension that is not
 * assessed stays UNKNOWN in the uncertainty profile.
 */
class AssessmentInputs(
    @JvmField val goal: String,
    @JvmField val successCriteriaDefined: Boolean = false,
    @JvmField val knowledgeAssessed: Boolean = false,
    @JvmField val knowledgeGaps: Int = 0,
    @JvmField val stateAssessed: Boolean = false,
    @JvmField val stateObserved: Boolean = false,
    @JvmField val stateStale: Boolean = false,
    @JvmField val toolAssessed: Boolean = false,
    @JvmField val recentToolFailures: Int = 0,
    @JvmField val environmentAssessed: Boolean = false,
    @JvmField val environmentVariable: Boolean = false,
)

/** What the metacognitive controller lets the run do after its assessment; it always continues. */
enum class ControlOutcome { CONTINUE }

/** Reference keys compare trimmed and lower-cased. */
object RefKeys {
    @JvmStatic
    fun normalize(ref: String): String = ref.trim().lowercase(Locale.ROOT)
}

/** Where a competence signal comes from; signals are built from provenance alone. */
enum class CompetenceSource { PROVENANCE_ONLY }

/** The outcome a competence signal reports; provenance alone gives no outcome. */
enum class CompetenceOutcome { UNKNOWN }

/** How strongly the signals of a task support the competence; rank orders the tiers. */
enum class CompetenceTier {
    NONE,
    UNKNOWN_INFERENCE;

    val rank: Int get() = ordinal
}

data class TaskCompetence(
    val taskKey: String,
    val tier: CompetenceTier,
    val signals: List<CompetenceSignal>,
)

data class CapabilityCompetence(
    val key: String,
    val tier: CompetenceTier,
    val tasks: List<TaskCompetence>,
) {
    /** A competence names its capability and rests on at least one task. */
    fun validate() {
        require(key.isNotBlank()) { "capability key must not be blank" }
        require(tasks.isNotEmpty()) { "capability competence needs at least one task" }
    }
}

/** No capability was chosen for the task. */
object NoCapability

data class ChosenCapability(val competence: CapabilityCompetence)

/** How far the actions of the task reach. */
enum class RiskScope { SESSION }

/** The kinds of extra effort a strategy can spend. */
enum class StrategyBudgetKind { THINK, OBSERVE, RETRIEVE, ASK_USER, ESCALATE_COMPUTE }

/** How many times each kind of extra effort may still be spent. */
data class StrategyBudget(
    val think: Int,
    val observe: Int,
    val retrieve: Int,
    val askUser: Int,
    val escalateCompute: Int,
) {
    companion object {
        @JvmField
        val DEFAULT = StrategyBudget(1, 1, 1, 1, 1)
    }
}

data class EvidenceRef(val kind: EvidenceKind, val ref: String)

data class EvidenceBundle(val version: Int, val refs: List<EvidenceRef>)

object Evidences {
    /** A bundle holding one reference. */
    @JvmStatic
    fun single(kind: EvidenceKind, ref: String): EvidenceBundle = EvidenceBundle(2, listOf(EvidenceRef(kind, ref)))
}

data class FitAssessment(
    val fit: CapabilityFit,
    val capabilityKey: String?,
    val reasons: List<String>,
)

data class UncertaintySignal(
    val dimension: UncertaintyDimension,
    val level: UncertaintyLevel,
    val reason: String,
    val evidence: EvidenceBundle,
)

data class UncertaintyProfile(@JvmField val value: List<UncertaintySignal>) {
    /** The level of the first signal of that dimension; UNKNOWN when there is none. */
    fun levelOf(dimension: UncertaintyDimension): UncertaintyLevel =
        value.firstOrNull { it.dimension == dimension }?.level ?: UncertaintyLevel.UNKNOWN
}

data class RiskAssessment(
    val level: RiskLevel,
    val reasons: List<String>,
    val requiresConfirmation: Boolean,
)

data class StrategyChoice(val hint: StrategyHint, val reasons: List<String>)

data class StrategyDecision(
    val hint: StrategyHint,
    val reasons: List<String>,
    val evidence: EvidenceBundle,
)

/** The hint to fall back to when the budget of a hint is spent; DIRECT needs no budget. */
object StrategyFallbacks {
    @JvmField
    val table: Map<StrategyHint, StrategyHint> = mapOf(
        StrategyHint.THINK_MORE to StrategyHint.DIRECT,
        StrategyHint.OBSERVE_MORE to StrategyHint.THINK_MORE,
        StrategyHint.RETRIEVE_CAPABILITY to StrategyHint.THINK_MORE,
        StrategyHint.ASK_USER to StrategyHint.THINK_MORE,
        StrategyHint.ESCALATE_COMPUTE to StrategyHint.THINK_MORE,
    )
}

object FallbackChains {
    /** The preferred hint followed by its fallbacks, each hint once. */
    @JvmStatic
    fun chain(preferred: StrategyHint, fallbacks: Map<StrategyHint, StrategyHint>): List<StrategyHint> {
        val chain = ArrayList<StrategyHint>()
        var hint: StrategyHint? = preferred
        while (hint != null && hint !in chain) {
            chain.add(hint)
            hint = fallbacks[hint]
        }
        return chain
    }
}

/** The hints version 1 of the strategy contract allows. */
object StrategyContract {
    @JvmField
    val allowedHints: Set<StrategyHint> = StrategyHint.values().toSet()
}

/** A candidate skill with its match score against a query. */
data class CapabilityMatch(val candidate: SkillDescriptor, val score: Double)

object CapabilityMatcher {
    /**
     * Scores each SkillDescriptor among the candidates by the share of the query's words found in
     * its name and description, keeps those scoring at least minScore, best first, at most limit.
     */
    @JvmStatic
    fun match(query: String, candidates: List<*>?, limit: Int, minScore: Double): List<CapabilityMatch> {
        val queryWords = words(query)
        if (queryWords.isEmpty() || candidates == null) return emptyList()
        return candidates.filterIsInstance<SkillDescriptor>()
            .map { candidate ->
                val candidateWords = words(candidate.name + " " + candidate.description)
                CapabilityMatch(candidate, queryWords.count { it in candidateWords }.toDouble() / queryWords.size)
            }
            .filter { it.score >= minScore }
            .sortedByDescending { it.score }
            .take(limit)
    }

    private fun words(text: String?): Set<String> =
        (text ?: "").lowercase(Locale.ROOT).split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotEmpty() }.toSet()
}

/** The error of a when over the ordinals of an enum that reaches no branch. */
class XI(@Suppress("UNUSED_PARAMETER") kind: Int) : NoWhenBranchMatchedException()

/** Orderings of the metacognitive assessment: 4 and 5 order map entries by key, 6 signals by ref. */
class XV(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        6 -> (a as CompetenceSignal).ref.compareTo((b as CompetenceSignal).ref)
        else -> ((a as Map.Entry<*, *>).key as String).compareTo((b as Map.Entry<*, *>).key as String)
    }
}

/** Kind 6: the given ordering, then the event fingerprint of the signals. */
class Ip(@Suppress("UNUSED_PARAMETER") kind: Int, private val first: Comparator<Any?>) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        val result = first.compare(a, b)
        return if (result != 0) result
        else (a as CompetenceSignal).eventFingerprint.compareTo((b as CompetenceSignal).eventFingerprint)
    }
}

/** Where the entries of a downloaded model archive go inside the model directory. */
object ModelArchive {
    /**
     * The entry name relative to the model directory: the archive's own top folder (the zip file
     * name without ".zip") is dropped. Null for that folder itself and for empty names.
     */
    @JvmStatic
    fun entryPath(entryName: String, model: LocalSpeechModel): String? {
        val name = entryName.replace('\\', '/').trimStart('/')
        val root = model.zipFileName.removeSuffix(".zip") + "/"
        val relative = if (name.startsWith(root)) name.substring(root.length) else name
        return relative.takeIf { it.isNotBlank() }
    }
}
