package app.core

/** One parameter of a generated tool, as the forge reads it from the tool's JSON schema. */
data class ToolParameter(
    @JvmField val name: String,
    @JvmField val type: String,
    @JvmField val description: String,
    @JvmField val required: Boolean,
)
