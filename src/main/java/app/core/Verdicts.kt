// R8-merged helper object: each member calls the AppHelpers5 function it stands for (their last argument is
// Kotlin's default mask: 4 when no confidence is given, so AppHelpers5's default confidence applies).
package app.core

object Verdicts {
    fun createPassedVerdict(reason: String): CriterionEvaluation = AppHelpers5.createPassedVerdict(reason, 0.0, 4)

    fun createPassedVerdict(reason: String, confidence: Double): CriterionEvaluation =
        AppHelpers5.createPassedVerdict(reason, confidence, 0)

    fun createFailedVerdict(reason: String): CriterionEvaluation = AppHelpers5.createFailedVerdict(reason, 0.0, 4)

    fun createFailedVerdict(reason: String, confidence: Double): CriterionEvaluation =
        AppHelpers5.createFailedVerdict(reason, confidence, 0)

    fun createInconclusiveVerdict(reason: String): CriterionEvaluation = AppHelpers5.createInconclusiveVerdict(reason)
}
