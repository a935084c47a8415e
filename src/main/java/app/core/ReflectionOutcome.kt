package app.core

/** One change a reflection run asks for: [action] "delete", or an update of [entryId] to [text] under [topic]. */
data class ReflectionOp(
    val action: String,
    val entryId: String,
    val topic: String?,
    val text: String,
)

/** How [MemoryWriter.applyReflection] ended: every operation applied, or the batch rolled back. */
sealed class ReflectionOutcome

/** [snapshot] holds the entries as they were before the batch, so the batch can be undone. */
data class ReflectionApplied(
    val snapshot: String,
    val applied: List<String>,
    val note: String?,
) : ReflectionOutcome()

/** The operation at [index] was refused with [code]; nothing of the batch was kept. */
data class ReflectionRejected(
    val index: Int,
    val code: String,
    val detail: String,
) : ReflectionOutcome()

/** Thrown inside the reflection transaction to roll the whole batch back. */
class ReflectionException(
    val index: Int,
    val code: String,
    val detail: String,
) : Exception(detail)
