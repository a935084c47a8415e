package app.core

/** One applied reflection write: [op] add, update, merge or delete on [entryId], with the text before and after. */
data class ReflectionChange(
    @JvmField val op: String,
    @JvmField val entryId: String,
    @JvmField val before: String?,
    @JvmField val after: String?,
)
