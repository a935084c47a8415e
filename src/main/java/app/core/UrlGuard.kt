package app.core

import java.net.URI

/**
 * Checks a URL before the connector OAuth client (OAuthClient) sends a request to it: the resource
 * metadata URL, the registration endpoint and the token endpoint.
 */
object UrlGuard {
    /** Characters refused anywhere in a URL: whitespace and control characters, which could carry an injected header or request line. */
    @JvmField
    val injectionPattern = Regex("[\\s\\x00-\\x1f\\x7f]")

    /**
     * Throws ParseFailure(INSECURE_URL) naming [label] when [url] is blank, holds a refused character,
     * does not parse or has no host, or is not https while [requireHttps]; http passes otherwise.
     */
    @JvmStatic
    @Throws(ParseFailure::class)
    fun check(url: String, label: String, requireHttps: Boolean) {
        val uri = if (url.isBlank() || injectionPattern.containsMatchIn(url)) null else runCatching { URI(url) }.getOrNull()
        val scheme = uri?.scheme?.lowercase()
        val allowed = scheme == "https" || (!requireHttps && scheme == "http")
        if (!allowed || uri?.host.isNullOrEmpty()) {
            throw ParseFailure(ErrorKind.INSECURE_URL, "$label is not an allowed ${if (requireHttps) "https " else ""}URL: $url")
        }
    }
}
