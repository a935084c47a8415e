package app.core

/**
 * What a memory write of [MemoryWriter] comes to: the entry was stored (or found already there),
 * or the write was refused with a code and a message meant for the model or the user.
 */
sealed class MemoryWriteResult {
    /**
     * [chars] is the size of the rendered memory after the write, in code points. [flags] tells
     * the kind of write: 2 one entry written, 4 a duplicate left as it was, 6 the whole memory
     * replaced or restored. [entryId] is the written entry when there is one.
     */
    data class LoadSuccess(
        val chars: Int,
        val flags: Int,
        val entryId: String?,
        val duplicate: Boolean,
    ) : MemoryWriteResult()

    /** [current] and [limit] are the sizes a budget refusal reports (0 for other refusals). */
    data class LoadFailure(
        val current: Int,
        val limit: Int,
        val message: String,
        val code: String,
    ) : MemoryWriteResult() {
        val detail: String get() = message
    }
}
