package app.core

import java.util.UUID

/**
 * An approval request SessionCoordinator shows the user (ConfirmChangeContent renders its [title]
 * and [caption]) and answers with an ApprovalResult: [kind] of request, the [items] to approve, and
 * the [id] its answer is cleared under ([key]).
 */
class ConfirmDialogParams(
    @JvmField val kind: Int,
    @JvmField val caption: String,
    @JvmField val title: String,
    @JvmField val items: List<ToolApproval>,
    @JvmField val id: String = UUID.randomUUID().toString(),
) {
    val key: String
        get() = id
}
