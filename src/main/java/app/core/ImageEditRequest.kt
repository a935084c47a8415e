/*
 * Sends an image-edit request for the given input images to the provider's images/edits endpoint
 * and returns the parsed image response. The URL comes from a URL override starting with "/", or
 * from the Azure endpoint, and otherwise from baseUrl plus the edit path. Each pass of the loop
 * rebuilds the whole request from scratch: text fields, extra body entries, one part per image,
 * auth, extra headers, default fields and request extras. It then reads the full body and closes
 * the response. A 400 that mentions response_format or b64_json triggers a single second pass
 * without the response_format field, and other non-2xx codes become provider errors.
 */
package app.core

import app.core.MU
import app.core.Pq1
import app.core.aw
import app.core.eG0
import app.core.g31
import app.core.jz0
import app.core.qJ1
import app.core.sw1
import java.util.Locale

import org.json.JSONObject

class ImageEditRequest(
    private val images: List<ImagePart>,
    private val provider: OpenAIProvider,
    private val prompt: String,
    private val count: Int,
    private val size: String?,
    private val quality: String?
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run(): Any? {
        // Rejected before any network work, since an edit needs at least one input image.
        if (images.isEmpty()) {
            throw ProviderException("images/edits requires at least one input image")
        }

        val apiKey = provider.resolveApiKey()
        // A blank path override counts as absent, so "/images/edits" is used.
        val editPath = provider.editsPathOverride?.takeUnless { it.isBlank() } ?: "/images/edits"
        val editPrefix = provider.editsUrlOverride
        val baseUrl = provider.baseUrl

        // If joinPath or azureFullEndpoint returns null, the URL falls back to baseUrl plus the
        // edit path.
        val url = if (editPrefix != null && editPrefix.startsWith("/")) {
            provider.joinPath(editPrefix) ?: baseUrl + editPath
        } else if (provider.isAzure) {
            provider.azureFullEndpoint(editPath) ?: baseUrl + editPath
        } else {
            baseUrl + editPath
        }

        // When extraBody already sets response_format, the b64_json default is not sent and that
        // entry is passed through instead. Once true, this flag also ends the loop, so there are
        // at most two attempts.
        var keepResponseFormat = provider.extraBody.containsKey("response_format")
        var bodyString = ""
        var code = 0

        while (true) {
            val mpb = sw1(3)
            mpb.f(eG0.o)

            mpb.a("model", provider.model.id)
            mpb.a("prompt", prompt)
            mpb.a("n", count.toString())
            size?.let { mpb.a("size", it) }
            quality?.let { mpb.a("quality", it) }
            if (!keepResponseFormat) {
                mpb.a("response_format", "b64_json")
            }

            // Extra body values are sent as strings, with null becoming an empty string. model is
            // skipped because it was already added from provider.model.
            for ((key, v) in provider.extraBody) {
                if (key == "model") continue
                mpb.a(key, v?.toString() ?: "")
            }

            val parts = mpb.c as ArrayList<Any?>
            for ((i, image) in images.withIndex()) {
                // The extension is taken from the MIME subtype, so image/jpeg gives image0.jpeg. A
                // MIME type with no "/" or an empty subtype falls back to png.
                val ext = image.mimeType.substringAfterLast('/', "").ifEmpty { "png" }
                // The first image goes under "image" and every later one under "image[]".
                val fieldName = if (i == 0) "image" else "image[]"
                val filename = "image$i.$ext"
                val mediaType = MU.E(image.mimeType)
                val data = image.data
                val length = data.size
                qJ1.c(data.size, 0, length)
                parts.add(MU.y(fieldName, filename, g31(mediaType, length, data, 0)))
            }

            val reqBuilder = Pq1()
            reqBuilder.J(url)
            check(parts.isNotEmpty()) { "Multipart body must have at least one part." }
            reqBuilder.E("POST", eG0(mpb.a_4 as aw, mpb.b as jz0, qJ1.y(parts)))
            provider.setAuthHeader(reqBuilder, apiKey)

            for ((k, v) in provider.extraHeaders) {
                reqBuilder.C(k, v)
            }
            for ((k, v) in provider.defaultFields) {
                reqBuilder.C(k, v)
            }
            RequestExtras.applyTo(reqBuilder, provider.requestExtras)
            val request = reqBuilder.s()

            // Used only in the log line below.
            val respFormat = if (keepResponseFormat) "<none>" else "b64_json"
            AppLog.d(
                "OpenAIProvider",
                "[ModelUseRoute] → images/edits url=" + url + " model=" + provider.model.id +
                    " n=" + count + " size=" + size + " quality=" + quality +
                    " images=" + images.size + " respFormat=" + respFormat
            )

            val response = provider.httpClient.b(request).f()
            val body = response.g
            // The body is read before the status is examined, so bodyString stays available for
            // the retry test and for the error path.
            bodyString = if (body != null) body.k() else ""
            response.close()
            code = response.d

            // Retry once without response_format when the endpoint rejects it
            if (keepResponseFormat || code != 400 ||
                !bodyString.lowercase(Locale.ROOT).contains("response_format") &&
                !bodyString.contains("b64_json")
            ) {
                // For example, a 400 whose body contains "Unknown parameter: response_format"
                // after the default was sent loops again. A 400 mentioning neither, or any second
                // attempt, stops here. Only the response_format check ignores case.
                break
            }
            AppLog.d(
                "OpenAIProvider",
                "[ModelUseRoute] images/edits rejected b64_json — retrying without response_format"
            )
            keepResponseFormat = true
        }

        // The error body is logged only up to 300 characters, and the full body goes to
        // toProviderError.
        if (code !in 200..299) {
            AppLog.i(
                "OpenAIProvider",
                "[ModelUseRoute] images/edits HTTP " + code + " body=" + bodyString.take(300)
            )
            throw provider.toProviderError(code, null, bodyString)
        }

        val json = try {
            JSONObject(bodyString)
        } catch (e: Exception) {
            throw ProviderException("images/edits returned non-JSON body: " + e.message)
        }
        return OpenAIProvider.parseImageResponse(provider, json)
    }
}
