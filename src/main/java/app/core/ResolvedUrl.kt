package app.core

/** A URL rebuilt by [UrlFactory.createUrl] for one resolved address, with the origin it stands for. */
data class ResolvedUrl(
    val url: String,
    val origin: Origin,
)
