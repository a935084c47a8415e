package app.core

/** The result of checking the source a memory write cites. */
sealed class SourceResolution

/** The cited record exists and belongs to the owner: its time, kind and id go into the entry. */
data class SourceResolved(val source: ResolvedSource) : SourceResolution()

/** The source is missing, of an unknown kind, not found or out of scope. */
data class SourceRejected(val code: String, val message: String) : SourceResolution()

data class ResolvedSource(val ts: Long, val kind: String, val id: String)
