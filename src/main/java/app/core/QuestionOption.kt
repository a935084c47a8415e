package app.core

/** One answer the user can pick for a question the agent asks: its label and an optional description. */
data class QuestionOption(
    @JvmField val label: String,
    @JvmField val description: String = "",
)
