package com.priviren.app.security.license

import org.json.JSONObject

/** Envelope holding version, payload and signature. */
data class LicenseEnvelope(
    val envelopeVersion: Int,
    val payload: String,
    val signature: String,
) {
    /** Serializes the envelope to a JSON string. */
    fun toJson(): String =
        JSONObject()
            .put("envelopeVersion", envelopeVersion)
            .put("payload", payload)
            .put("signature", signature)
            .run { toString() }

    companion object {
        /** Parses an envelope from JSON; returns null on any failure. */
        fun fromJson(json: String): LicenseEnvelope? = runCatching {
            // Malformed JSON or a missing or mistyped key throws inside runCatching and becomes
            // null, so callers cannot tell which check failed.
            val o = JSONObject(json)
            LicenseEnvelope(
                envelopeVersion = o.getInt("envelopeVersion"),
                payload = o.getString("payload"),
                signature = o.getString("signature"),
            )
        }.getOrNull()
    }
}
