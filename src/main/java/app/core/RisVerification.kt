package app.core

import java.security.PublicKey

/** A public key trusted for RIS response signatures, and the fingerprint the logs name it by. */
data class TrustedKey(val publicKey: PublicKey, val fingerprint: String)

/**
 * Outcome of AppUtils.verifySignature: ok with the fingerprint of the key that verified, or the
 * failReason (no_keys, unsupported_alg, missing, nonce_mismatch, bad_signature).
 */
data class RisVerifyResult(val failReason: String?, val verifiedKeyFp: String? = null, val ok: Boolean = false)
