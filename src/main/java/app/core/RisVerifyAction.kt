/*
 * Checks the RIS signature of a response whose text has been buffered, before any of its held-back
 * deltas reach the producer. If the public keys fail to parse or the signature check fails, a
 * ValidationException is thrown, and the deltas are neither sent nor cleared.
 */
package app.core

import java.util.ArrayList
import okhttp3.Response
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.flow.buffer

/** Verifies the RIS signature of a buffered response, then sends the held-back deltas to the producer. */
class RisVerifyAction(
    private val rights: RightsAdapter?,
    private val provider: OpenAiProvider,
    private val modelId: String?,
    private val response: Response,
    private val manifestOk: BooleanBox,
    private val deltas: ArrayList<StreamDelta>,
    private val producer: DeltaScope,
) {
    suspend operator fun invoke(mode: String) {
        val captured = rights!!
        val manifest = when (val parsed = PemKeyParser.parsePublicKeys(provider.risSettings.publicKeyPem)) {
            is FailedResult2 -> {
                val reason = parsed.reason
                AppLog.i("RIS", "RIS_VERIFY_FAILED reason=$reason mode=$mode")
                throw OpenAiProvider.ValidationException(reason)
            }
            is NoWhenBranchMatchedException -> parsed
        }
        // The signature is checked over the UTF-8 bytes of the buffered text. If the captured
        // nonce is null, the X-RIS-Nonce response header is used.
        val result = AppUtils.verifySignature(
            modelId = modelId!!,
            responseBytes = captured.buffer.toString().toByteArray(Charsets.UTF_8),
            signatureHeader = captured.signature,
            keys = manifest.keys,
            nonceHeader = captured.nonce ?: response.header("X-RIS-Nonce"),
            timestampHeader = captured.timestamp,
            enforcement = mode,
        )
        if (!result.verified) throw OpenAiProvider.ValidationException(result.reason ?: "bad_signature")
        // The flag is set before the held-back deltas are sent, and the list is cleared afterwards
        // so that no delta is sent twice.
        manifestOk.value = true
        for (delta in deltas) (producer as DeltaProducer).channel.send(delta)
        deltas.clear()
    }
}
