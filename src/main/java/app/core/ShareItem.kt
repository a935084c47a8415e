package app.core

/** Kind of a shared item; [kind] is the name stored in the pending share (`share_prefs`). */
enum class ShareKind(val kind: String) {
    TEXT("text"),
    FILE("file"),
}

/** One shared item: text or a link ([ShareKind.TEXT]), or the name of a file staged under `share_extension`. */
data class ShareItem(@JvmField val kind: ShareKind, @JvmField val value: String)
