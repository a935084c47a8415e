package app.core

/** What a node executor ([SuspendAction2]) returns: [Success] with its outputs, or [Failure] with a message. */
interface OperationResult

/** A node's outputs; later nodes read them through [NodeContext.outputs], edge conditions read "result". */
data class Success(@JvmField val outputs: Map<String, Any?> = emptyMap()) : OperationResult
