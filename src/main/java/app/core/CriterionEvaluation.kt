package app.core

/**
 * The verdict on one success criterion (CriterionVerifier, made by AppHelpers5's verdict factories): its
 * [status], the verifier's [confidence], the [reason] shown, and what it rests on: [evidence], or a ready
 * [evidenceRef] that PlanManager keeps as given (it numbers a reference itself only from [evidence]).
 */
data class CriterionEvaluation(
    val confidence: Double,
    val status: CriterionStatus,
    val reason: String,
    val evidence: String?,
    val evidenceRef: String?,
) {
    companion object {
        /** The [verdict] with the reference of the observation it was reached on (a tool run, file, fact, ui or workflow key). */
        fun of(verdict: CriterionEvaluation, evidenceRef: String): CriterionEvaluation = verdict.copy(evidenceRef = evidenceRef)
    }
}
