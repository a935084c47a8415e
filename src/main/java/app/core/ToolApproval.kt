package app.core

/**
 * One tool action an approval request asks the user about (ExecutionCoordinator's dangerous shell
 * command): the tool, what it acts on, the command preview, the action, its risk, and whether the
 * user approved it.
 */
data class ToolApproval(
    @JvmField val tool: String,
    @JvmField val target: String,
    @JvmField val detail: String,
    @JvmField val preview: String,
    @JvmField val action: String,
    @JvmField val risk: RiskLevel,
    @JvmField val approved: Boolean = false,
)
