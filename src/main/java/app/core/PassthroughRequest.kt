/*
 * Sends one raw HTTP request through an OpenAI-style provider and returns the status, content
 * type, final URL and body bytes. The URL comes from the optional path, and the method and JSON
 * body come from the caller. Headers are layered in order: auth, JSON content type, provider
 * extras, then caller overrides. Since header() replaces, a later layer wins over an earlier one
 * with the same name. The call blocks through execute() on whatever thread runs this coroutine.
 */
package app.core

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

internal class PassthroughRequest(
    private val path: String?,
    private val provider: OpenAiProvider,
    private val method: String,
    private val body: JSONObject?,
    private val headers: Map<String, String>,
) {
        suspend fun run(): PassthroughResponse {
            // A path with a leading slash goes through resolveBaseUrlPath and fails with
            // ProviderException if that yields null. Any other path is trimmed of slashes and
            // appended to baseUrl, so "v1/models/" becomes baseUrl + "/v1/models". With no path,
            // the default is /chat/completions.
            val absoluteUrl = if (path != null && path.startsWith("/")) {
                provider.resolveBaseUrlPath(path)
                    ?: throw ProviderException("Invalid passthrough endpoint: $path")
            } else if (path != null) {
                "${provider.baseUrl}/${path.trim('/')}"
            } else {
                provider.buildUrl("/chat/completions")
            }

            val normalizedMethod = method.uppercase()
            val requestBuilder = Request.Builder().url(absoluteUrl)
            // GET never carries a body, even when one is given. The method is uppercased first, so
            // "get" behaves the same way.
            if (normalizedMethod != "GET" && body != null) {
                val payload = body.toString().toRequestBody("application/json".toMediaType())
                requestBuilder.method(normalizedMethod, payload)
            } else {
                requestBuilder.method(normalizedMethod, null)
            }

            provider.addAuthHeader(requestBuilder, provider.resolveApiKey())
            requestBuilder.header("Content-Type", "application/json")
            provider.extraHeaders.forEach { (key, value) -> requestBuilder.header(key, value) }
            headers.forEach { (key, value) -> requestBuilder.header(key, value) }

            AppLog.d(
                "OpenAIProvider",
                "[ModelUseRoute] route=raw-passthrough method=$normalizedMethod url=$absoluteUrl bodyKeys=[${body?.keys()?.asSequence()?.joinToString(",") ?: ""}] headerOverrides=[${headers.keys.sorted().joinToString(",")}]"
            )

            // use() closes the response once the bytes are read, and a missing body becomes an
            // empty array. Non-2xx statuses are returned as data rather than thrown.
            return provider.httpClient.newCall(requestBuilder.build()).execute().use { response ->
                PassthroughResponse(
                    statusCode = response.code,
                    contentType = response.header("Content-Type"),
                    finalRequestPath = absoluteUrl,
                    bodyBytes = response.body?.bytes() ?: ByteArray(0)
                )
            }
        }
    }
