/*
 * Packs several unrelated roles into one class, and the integer kind fixed at construction picks
 * the behaviour wherever it is read: toString, combine and createCryptoInstance each branch on it
 * independently. The other interface members and the companion members ignore kind entirely.
 * combine turns two packed pairs of floats into a uniform scale factor. lookup, reset and
 * isAllowed supply a DNS resolver and a throttle that never blocks. The companion maps stored
 * strings and server error codes to enums. The remaining members wrap platform crypto lookup,
 * package signature lookup and a login-then-store step. No mutable state is shared between calls.
 */
package app.core

import android.content.Context
import android.content.pm.PackageManager
import java.net.InetAddress
import java.net.UnknownHostException
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.Provider
import java.security.Signature
import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.Mac
import kotlin.coroutines.CoroutineContext

class AppServices3(val kind: Int) : CoroutineContext.Key<CoroutineContext.Element>, LongBinaryOp, DnsResolver, Throttle {
    /**
     * Only kinds 1 and 2 get a fixed name; any other kind falls back to the default
     * class-name-and-hash form from Any.
     */
    override fun toString(): String =
        when (kind) {
            1 -> "Empty"
            2 -> "CompositionErrorContext"
            else -> super.toString()
        }

    /**
     * Each Long packs two floats, the first component in the upper 32 bits and the second in the
     * lower 32 bits. Every branch packs a single factor into both halves, so the result scales
     * both components equally. Any kind other than 11, 12 and 13 takes the else branch. A zero
     * component in first gives Infinity or NaN by float division rather than an exception.
     */
    override fun combine(first: Long, second: Long): Long =
        when (kind) {
            // Only the upper halves are used. For example, first upper 100f and second upper 250f
            // give 2.5 in both halves, whatever the lower halves hold.
            12 -> {
                val firstFloat =
                    java.lang.Float.intBitsToFloat((first ushr 32).toInt())
                val secondFloat =
                    java.lang.Float.intBitsToFloat((second ushr 32).toInt())
                val textSizeMultiplier = secondFloat / firstFloat
                val packed =
                    (java.lang.Float.floatToRawIntBits(textSizeMultiplier).toLong() shl 32) or
                        (java.lang.Float.floatToRawIntBits(textSizeMultiplier).toLong() and 0xFFFFFFFFL)
                Result.stable
                packed
            }

            13 -> {
                val horizontalMultiplier = cardHorizontalMultiplier(first, second)
                val packed =
                    (java.lang.Float.floatToRawIntBits(horizontalMultiplier).toLong() shl 32) or
                        (java.lang.Float.floatToRawIntBits(horizontalMultiplier).toLong() and 0xFFFFFFFFL)
                Result.stable
                packed
            }

            // Taking the larger ratio makes first, once scaled, cover second on both axes. For
            // example, first (100, 50) against second (200, 200) gives ratios 2 and 4, so the
            // factor is 4.
            11 -> {
                val leftHorizontalMultiplier =
                    java.lang.Float.intBitsToFloat((second ushr 32).toInt()) /
                        java.lang.Float.intBitsToFloat((first ushr 32).toInt())
                val leftVerticalMultiplier =
                    java.lang.Float.intBitsToFloat((second and 0xFFFFFFFFL).toInt()) /
                        java.lang.Float.intBitsToFloat((first and 0xFFFFFFFFL).toInt())
                val xMultiplier = maxOf(leftHorizontalMultiplier, leftVerticalMultiplier)
                val packed =
                    (java.lang.Float.floatToRawIntBits(xMultiplier).toLong() shl 32) or
                        (java.lang.Float.floatToRawIntBits(xMultiplier).toLong() and 0xFFFFFFFFL)
                Result.stable
                packed
            }

            else -> {
                // The factor is 1 when first already fits inside second on both axes, so the
                // result never enlarges. For example, (100, 100) into (200, 200) gives 1, while
                // (400, 200) into (200, 200) gives min(0.5, 1) = 0.5.
                val horizontalMultiplier =
                    if (
                        java.lang.Float.intBitsToFloat(
                            (first ushr 32).toInt(),
                        ) <= java.lang.Float.intBitsToFloat(
                            (second ushr 32).toInt(),
                        ) &&
                        java.lang.Float.intBitsToFloat(
                            (first and 0xFFFFFFFFL).toInt(),
                        ) <= java.lang.Float.intBitsToFloat(
                            (second and 0xFFFFFFFFL).toInt(),
                        )
                    ) {
                        1f
                    } else {
                        cardHorizontalMultiplier(first, second)
                    }
                val packed =
                    (java.lang.Float.floatToRawIntBits(horizontalMultiplier).toLong() shl 32) or
                        (java.lang.Float.floatToRawIntBits(horizontalMultiplier).toLong() and 0xFFFFFFFFL)
                Result.stable
                packed
            }
        }

    /**
     * Nothing is counted, so there is nothing to clear.
     */
    override fun reset() {
    }

    /**
     * A NullPointerException from the platform lookup is rethrown as UnknownHostException with the
     * original as its cause, so callers handle one exception type. An UnknownHostException thrown
     * by getAllByName itself passes through unchanged.
     */
    override fun lookup(hostname: String): List<InetAddress> =
        try {
            InetAddress
                .getAllByName(hostname)
                .toList()
        } catch (e: NullPointerException) {
            UnknownHostException("Broken system behaviour for dns lookup of $hostname")
                .apply { initCause(e) }
                .let { throw it }
        }

    /**
     * The throttle never refuses a request.
     */
    override fun isAllowed(): Boolean = true

    companion object {
        // Composer.Empty, the composer's marker for an empty remembered slot. In the minified build
        // this class (kind 1, "Empty") was that object; composable code still reads it from here.
        @JvmField val EMPTY: Any = androidx.compose.runtime.Composer.Empty

        /**
         * Empty, defaultSpacing and EMPTY all refer to the same object, so an identity check
         * against any one of them matches the others.
         */
        @JvmField val Empty: Any = EMPTY

        @JvmField val defaultSpacing: Any = EMPTY

        /**
         * Matching is exact and case-sensitive. A null or unmatched string gives AGENT instead of
         * failing.
         */
        fun fromValue(s: String?): AuditActor =
            AuditActor.values().firstOrNull { it.value == s } ?: AuditActor.AGENT

        /**
         * This always throws. The Nothing return type lets callers use it in expression position,
         * for example after an elvis operator.
         */
        fun requireOauthPrompt(): Nothing {
            throw IllegalStateException(
                "ANTHROPIC_OAUTH_IDENTIFIER_PROMPT is not configured. " +
                    "Copy app/provider-customization.properties.example to app/provider-customization.properties " +
                    "and set ANTHROPIC_OAUTH_IDENTIFIER_PROMPT before using Claude Code OAuth.",
            )
        }

        /**
         * The code is trimmed before matching, so " needs_auth " maps to UPSTREAM_AUTH_REQUIRED.
         * Three different codes collapse to DEVICE_TOKEN_EXPIRED. Null or unknown codes give null,
         * so callers must handle an unrecognised error themselves.
         */
        fun fromErrorCode(errorCode: String?): DeviceTokenError? =
            when (errorCode?.trim()) {
                "device_token_missing" -> DeviceTokenError.DEVICE_TOKEN_MISSING
                "device_token_expired",
                "device_mismatch",
                "invalid_device_token",
                -> DeviceTokenError.DEVICE_TOKEN_EXPIRED
                "needs_auth" -> DeviceTokenError.UPSTREAM_AUTH_REQUIRED
                "dev_gateway_closed" -> DeviceTokenError.GATEWAY_CLOSED
                else -> null
            }
    }

    /**
     * kind picks the JCA engine class: 21 Cipher, 22 KeyAgreement, 23 KeyFactory, 24
     * KeyPairGenerator, 25 Mac and 26 MessageDigest, with every other kind getting Signature. A
     * null provider means the platform searches installed providers by preference order. The
     * result is typed Any, so the caller must cast it to the engine class its kind implies.
     */
    fun createCryptoInstance(algorithm: String, provider: Provider?): Any =
        when (kind) {
            21 -> if (provider == null) Cipher.getInstance(algorithm) else Cipher.getInstance(algorithm, provider)
            22 ->
                if (provider == null) {
                    KeyAgreement.getInstance(
                        algorithm,
                    )
                } else {
                    KeyAgreement.getInstance(
                        algorithm,
                        provider,
                    )
                }

            24 ->
                if (provider == null) {
                    KeyPairGenerator.getInstance(
                        algorithm,
                    )
                } else {
                    KeyPairGenerator.getInstance(
                        algorithm,
                        provider,
                    )
                }

            23 ->
                if (provider == null) {
                    KeyFactory.getInstance(
                        algorithm,
                    )
                } else {
                    KeyFactory.getInstance(
                        algorithm,
                        provider,
                    )
                }

            25 -> if (provider == null) Mac.getInstance(algorithm) else Mac.getInstance(algorithm, provider)
            26 ->
                if (provider == null) {
                    MessageDigest.getInstance(
                        algorithm,
                    )
                } else {
                    MessageDigest.getInstance(
                        algorithm,
                        provider,
                    )
                }

            else -> if (provider == null) Signature.getInstance(algorithm) else Signature.getInstance(algorithm, provider)
        }

    /**
     * The GET_SIGNATURES flag makes getPackageInfo fill in signatures. The platform throws
     * NameNotFoundException when packageName is not installed.
     */
    fun getSigningSignatures(
        manager: PackageManager,
        packageName: String,
    ): Array<android.content.pm.Signature>? = manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures

    // Fetches a token for the key and stores it.
    suspend fun fetchAndStore(context: Context, key: String, store: SettingsStore): String {
        val token = ClaudeOAuthProvider(context, key).login(context)
        // The store is written only after login returns, so a login that throws leaves the stored
        // key untouched.
        store.updateApiKey(key, token)
        return token
    }
}

// The decompiler left a read of ScaleFactor's compose stability flag ($stable) in each scale branch
// of combine as `Result.stable`; it reads as 0 and has no effect.
private val Result.Companion.stable: Int get() = 0

// The Fit scale factor: the smaller of the width and height ratios of second (the destination) to
// first (the source), so first scaled by it fits inside second on both axes.
private fun cardHorizontalMultiplier(first: Long, second: Long): Float =
    minOf(
        java.lang.Float.intBitsToFloat((second ushr 32).toInt()) /
            java.lang.Float.intBitsToFloat((first ushr 32).toInt()),
        java.lang.Float.intBitsToFloat((second and 0xFFFFFFFFL).toInt()) /
            java.lang.Float.intBitsToFloat((first and 0xFFFFFFFFL).toInt()),
    )
