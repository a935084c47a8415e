package app.core

/** What a raw passthrough request got back: status, content type, the URL it went to and the body. */
class PassthroughResponse(
    @JvmField val statusCode: Int,
    @JvmField val contentType: String?,
    @JvmField val finalRequestPath: String,
    @JvmField val bodyBytes: ByteArray,
) {
    val bodyText: String get() = String(bodyBytes, Charsets.UTF_8)
}
