/*
 * Members of ScheduledTaskManager (app/chat/ScheduledTaskManager.kt, an R8-merged class), moved unchanged from
 * ScheduledTaskManagerOther.kt: the key builders are copies of Tink's builders (buildTagParameters:
 * AesCmacParameters.Builder.build; buildSivKey: AesGcmSivKey.Builder.build; buildHmacKey: HmacKey.Builder.build;
 * setKeySizeBytes: AesCmacParameters.Builder.setKeySizeBytes), under R8's names: KeyVariant is the parameters'
 * Variant, TagKeyParameters AesCmacParameters, SivKeyParameters/SivKey AesGcmSivParameters/AesGcmSivKey,
 * HmacKeyParameters/HmacKey HmacParameters/HmacKey, SecretBytesHolder com.google.crypto.tink.util.SecretBytes,
 * ByteSequence the output prefix bytes. Nothing in the sources calls them, and the real Tink (tink-android 1.17, on the
 * class path) serves what they stand for, so this file stays out of the build under "copy of a library class".
 */
package app.chat

import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException

// Members of ScheduledTaskManager (the builder role: first, second and third hold the builder's fields).

    @Throws(GeneralSecurityException::class)
    fun buildTagParameters(): TagKeyParameters {
        val keySize = first as Int?
        if (keySize == null) {
            throw GeneralSecurityException("key size not set")
        }
        if (second as Int? == null) {
            throw GeneralSecurityException("tag size not set")
        }
        if (third as KeyVariant? == null) {
            throw GeneralSecurityException("variant not set")
        }
        return TagKeyParameters(keySize, second as Int, third as KeyVariant)
    }

    @Throws(GeneralSecurityException::class)
    fun buildSivKey(): SivKey {
        val parameters = first as SivKeyParameters?
        if (parameters != null) {
            val holder = second as SecretBytesHolder?
            if (holder != null) {
                val length = (holder.material as ByteSequence).bytes.size
                if (parameters.keySizeBytes != length) {
                    throw GeneralSecurityException("Key size mismatch")
                }
                val noPrefix = KeyVariant.SIV_NO_PREFIX
                val variant = parameters.variant
                if (variant != noPrefix && third as Int? == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (variant == noPrefix && third as Int? != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                // A prefixed variant gives a five-byte prefix: one tag byte (0 or 1) followed by
                // the ID in big-endian order. ID 258 with SIV_ONE_PREFIX gives 01 00 00 01 02, and
                // any other variant throws IllegalStateException.
                if (variant == noPrefix) {
                    ByteSequence.copyFrom(ByteArray(0))
                } else if (variant == KeyVariant.SIV_ZERO_PREFIX) {
                    ByteSequence.copyFrom(ByteBuffer.allocate(5).put(0.toByte()).putInt(third as Int).array())
                } else {
                    if (variant != KeyVariant.SIV_ONE_PREFIX) {
                        throw IllegalStateException("Unknown AesGcmSivParameters.Variant: " + (first as SivKeyParameters).variant)
                    }
                    ByteSequence.copyFrom(ByteBuffer.allocate(5).put(1.toByte()).putInt(third as Int).array())
                }
                return SivKey()
            }
        }
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }

    @Throws(GeneralSecurityException::class)
    fun buildHmacKey(): HmacKey {
        val parameters = first as HmacKeyParameters?
        if (parameters != null) {
            val holder = second as SecretBytesHolder?
            if (holder != null) {
                val length = (holder.material as ByteSequence).bytes.size
                if (parameters.keySizeBytes != length) {
                    throw GeneralSecurityException("Key size mismatch")
                }
                val noPrefix = KeyVariant.HMAC_NO_PREFIX
                val variant = parameters.variant
                if (variant != noPrefix && third as Int? == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (variant == noPrefix && third as Int? != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                val outputPrefix: ByteSequence
                if (variant == noPrefix) {
                    outputPrefix = ByteSequence.copyFrom(ByteArray(0))
                } else if (variant != KeyVariant.HMAC_ZERO_PREFIX_LEGACY && variant != KeyVariant.HMAC_ZERO_PREFIX) {
                    if (variant != KeyVariant.HMAC_ONE_PREFIX) {
                        throw IllegalStateException("Unknown HmacParameters.Variant: " + (first as HmacKeyParameters).variant)
                    }
                    outputPrefix = ByteSequence.copyFrom(ByteBuffer.allocate(5).put(1.toByte()).putInt(third as Int).array())
                } else {
                    outputPrefix = ByteSequence.copyFrom(ByteBuffer.allocate(5).put(0.toByte()).putInt(third as Int).array())
                }
                return HmacKey(first as HmacKeyParameters, outputPrefix)
            }
        }
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }

    @Throws(InvalidAlgorithmParameterException::class)
    fun setKeySizeBytes(size: Int) {
        if (size != 16 && size != 32) {
            throw InvalidAlgorithmParameterException(
                String.format(
                    "Invalid key size %d; only 128-bit and 256-bit AES keys are supported",
                    size * 8,
                ),
            )
        }
        first = size
    }
