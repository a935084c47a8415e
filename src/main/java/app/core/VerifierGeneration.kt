package app.core

/** A verifier written by a model for a task kind: its text, the tokens it cost and the model that wrote it. */
data class VerifierGeneration(
    val text: String,
    val inputTokens: Int,
    val outputTokens: Int,
    val usage: AttachmentAccess?,
    val modelId: String,
    val modelLabel: String,
)
