/*
 * Sends one image-generation request built from an OpenAiProvider's settings and returns the
 * parsed result. It first picks the URL, then builds the JSON body and headers in a loop. If the
 * server answers 400 and complains about response_format, it sends the request once more without
 * that field. Any non-2xx final status becomes a provider error; otherwise the body is parsed as
 * JSON and handed to parseImageResponse.
 */
package app.core

import org.json.JSONObject
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.serialization.json.put

class GenerateImagesRoutine(
    val provider: OpenAiProvider,
    val prompt: String,
    val count: Int,
    val size: String?,
    val quality: String?,
) {
    suspend fun execute(): Any? {
        val apiKey = provider.resolveApiKey()
        // A non-blank apiKeyOverride replaces the default path as the endpoint.
        val endpoint = provider.apiKeyOverride?.takeIf { !it.isBlank() } ?: "/images/generations"
        val prefix = provider.pathPrefix
        // With a prefix starting with "/", the provider's path resolution wins; for Azure,
        // buildAzureUrl wins. Either falls back to a plain join when it returns null. For example,
        // joinUrl("api/v1/", "/images/generations") gives "api/v1/images/generations".
        val url: String =
            if (prefix != null && prefix.startsWith("/")) {
                provider.resolveBaseUrlPath(prefix)
                    ?: provider.baseUrl.joinUrl(endpoint)
            } else if (provider.azure) {
                provider.buildAzureUrl(endpoint)
                    ?: provider.baseUrl.joinUrl(endpoint)
            } else {
                provider.baseUrl.joinUrl(endpoint)
            }
        // When pendingFields already sets response_format, the default is never added and the
        // retry cannot fire.
        var skipRespFormat = provider.pendingFields.containsKey("response_format")
        val log = Logger3.logger
        var lastStatus = 0
        var lastBody = ""
        // The loop runs at most twice, because the second pass always has skipRespFormat set and
        // so breaks.
        while (true) {
            val body =
                JSONObject()
                    .put("model", provider.model.id)
                    .put("prompt", prompt)
                    .put("n", count)
            if (size != null) {
                body.put("size", size)
            }
            if (quality != null) {
                body.put("quality", quality)
            }
            if (!skipRespFormat) {
                body.put("response_format", "b64_json")
            }
            // pendingFields are applied after the defaults, so they override size, quality and
            // response_format. Null values become JSON null.
            for ((k, v) in provider.pendingFields) {
                body.put(k, v ?: JSONObject.NULL)
            }
            // model is set again so that a "model" entry in pendingFields cannot replace
            // provider.model.id.
            body.put("model", provider.model.id)
            val respFormatLabel = if (skipRespFormat) "<none>" else "b64_json"
            val b =
                Request.Builder()
                    .url(url)
                    .method(
                        "POST",
                        body.toString().toByteArray(Charsets.UTF_8).toRequestBody(
                            "application/json".toMediaType(),
                        ),
                    ).also { provider.addAuthHeader(it, apiKey) }
                    .header("Content-Type", "application/json")
            // header() replaces earlier values of the same name. Later sources therefore win:
            // defaultFields over extraHeaders, and both over Content-Type and the auth header.
            for ((k, v) in provider.extraHeaders) {
                b.header(k, v)
            }
            for ((k, v) in provider.defaultFields) {
                b.header(k, v)
            }
            UrlUtils.applyUserAgent(b, provider.risProfile)
            val request = b.build()
            log.d(
                "OpenAIProvider",
                "[ModelUseRoute] → images/generations url=$url model=${provider.model.id} n=$count " +
                    "size=$size quality=$quality respFormat=$respFormatLabel",
            )
            val call =
                provider.httpClient.newCall(request)
            // The body is read fully before use closes the response, so the status and text remain
            // usable afterwards. A missing body becomes "".
            call.execute().use { resp ->
                lastBody = resp.body?.string().orEmpty()
                lastStatus = resp.code
            }
            // Retry once without response_format when the server rejects it.
            if (
                skipRespFormat ||
                lastStatus != 400 ||
                !lastBody.lowercase(Locale.ROOT).contains("response_format") &&
                !lastBody.contains("b64_json")
            ) {
                // Operator precedence groups the two contains checks together. For example, a 400
                // whose body reads "Unknown parameter: response_format" retries, while a 400
                // reading "invalid prompt" stops here.
                break
            }
            log.d(
                "OpenAIProvider",
                "[ModelUseRoute] images/generations rejected b64_json — retrying without response_format",
            )
            skipRespFormat = true
        }
        // Only the first 300 characters of the body are logged; the provider error is built from
        // the full body.
        if (lastStatus !in 200..<300) {
            log.i(
                "OpenAIProvider",
                "[ModelUseRoute] images/generations HTTP $lastStatus body=${truncate(300, lastBody)}",
            )
            throw provider.toProviderError(lastStatus, null, lastBody)
        }
        // Even a 2xx response fails here if its body is not JSON. The parser's message is carried
        // into the ProviderException.
        val json =
            try {
                JSONObject(lastBody)
            } catch (e: Exception) {
                throw ProviderException("images/generations returned non-JSON body: ${e.message}")
            }
        return OpenAiProvider.parseImageResponse(provider, json)
    }
}

/** This base URL and [path] joined by exactly one "/". */
private fun String.joinUrl(path: String): String = trimEnd('/') + "/" + path.trimStart('/')

/** The first [max] characters of [text], with "…" when it was longer (for log lines). */
private fun truncate(max: Int, text: String): String = if (text.length > max) text.take(max) + "…" else text
