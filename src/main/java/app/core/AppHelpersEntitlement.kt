/*
 * Reads a stored entitlement snapshot from shared preferences, checks its signature, and grades
 * how long ago it was fetched. loadEntitlement parses the JSON envelope, asks VERIFIER for a key
 * that matches the signature, device id and schema, rebuilds the signed bytes from the snapshot's
 * fields in a fixed order, and verifies the signature over them. A missing envelope, a parse error
 * or any verification failure gives null. getEntitlementKeys builds on loadEntitlement and also
 * withholds the keys once the fetch is stale or the snapshot has expired.
 */
@file:JvmName("AppHelpers")
@file:JvmMultifileClass

package app.core

import android.content.Context
import app.core.SignedSnapshot as EntitlementSnapshot
import org.json.JSONObject

/**
 * Returns the snapshot, its fetch time in epoch seconds and its age tier, or null. An envelope
 * without an entitlementKeys array counts as nothing stored.
 */
fun loadEntitlement(context: Context): Triple<EntitlementSnapshot, Long, Tier>? {
    val prefs = context.getSharedPreferences("priviren_ent_snapshot", Context.MODE_PRIVATE)
    val json = prefs.getString("envelope_json", null)
    val stored: Pair<EntitlementSnapshot, Long>? = if (json != null) {
        // runCatching turns any exception thrown while parsing into null, so a malformed envelope
        // is treated like a missing one.
        val parsed = runCatching {
            val obj = JSONObject(json)
            val arr = obj.optJSONArray("entitlementKeys")
            if (arr == null) {
                null
            } else {
                val keys = (0 until arr.length()).map { idx -> arr.getString(idx) }
                EntitlementSnapshot(
                    userId = obj.optString("userId"),
                    planId = obj.optString("planId"),
                    entitlementKeys = keys,
                    issuedAt = obj.optLong("issuedAt"),
                    expiresAt = obj.optLong("expiresAt"),
                    deviceId = obj.optString(""),
                    publishedAt = obj.optLong("publishedAt"),
                    sigSchema = obj.optString("sigSchema"),
                    signatureB64 = obj.optString("signatureB64")
                )
            }
        }.getOrNull()
        // fetched_at defaults to 0 when absent. The age then equals the current epoch seconds, so
        // the tier is STALE.
        if (parsed != null) Pair(parsed, prefs.getLong("fetched_at", 0L)) else null
    } else {
        null
    }
    if (stored == null) return null

    val snapshot = stored.first
    val fetchedAtSec = stored.second
    val trustedKeys = EmbeddedKeys.all()
    val sigSchema = snapshot.sigSchema
    val signature = snapshot.signatureB64
    val deviceId = snapshot.deviceId
    val lookup = VERIFIER.verifyKeyPurpose(signature, deviceId, "entitlement", sigSchema, "", trustedKeys)
    val outcome: Any = if (lookup is KeyLookupFailed) {
        EntitlementRejected(lookup.reason, lookup.message)
    } else {
        val found = lookup as KeyLookupFound
        val keys = snapshot.entitlementKeys
        val planId = snapshot.planId
        val userId = snapshot.userId
        // The signed payload is only rebuilt from values that need no JSON escaping
        val payload: ByteArray? = run {
            // Each key must be non-empty and contain only digits, lowercase a to z and underscore.
            // For example "pro_1" passes, while "Pro" makes the payload null and the result
            // BAD_PAYLOAD.
            for (key in keys) {
                if (key.isEmpty()) return@run null
                for (ch in key) {
                    if (!Character.isDigit(ch) && (ch < 'a' || ch > 'z') && ch != '_') return@run null
                }
            }
            // planId, userId and deviceId must be printable ASCII, from space through tilde, with
            // no quote or backslash, so each can be written between quotes unchanged.
            for (field in listOf<String?>(planId, userId, deviceId)) {
                if (field == null) return@run null
                for (ch in field) {
                    if (ch < ' ' || ch >= '\u007f') return@run null
                }
                if (field.contains('"') || field.contains('\\')) return@run null
            }
            StringBuilder("{\"entitlementKeys\":")
                .append(keys.joinToString(",", "[", "]") { "\"" + it + "\"" })
                .append(",\"expiresAt\":")
                .append(snapshot.expiresAt).append(",\"issuedAt\":").append(snapshot.issuedAt).append("").append(deviceId)
                .append("\",\"planId\":\"").append(planId).append("\",\"publishedAt\":").append(snapshot.publishedAt)
                .append(",\"purpose\":\"entitlement\",\"schema\":\"aetherds.ent.sig.1\",\"userId\":\"")
                .append(userId).append("\"}").toString().toByteArray(Charsets.UTF_8)
        }
        if (payload == null) {
            EntitlementRejected(VerificationFailure.BAD_PAYLOAD, "")
        } else {
            val failure = VERIFIER.verifySignature(found.key, payload, signature)
            if (failure == null) EntitlementVerified(snapshot) else EntitlementRejected(failure, "")
        }
    }
    if (outcome !is EntitlementVerified) return null
    // Age is counted in whole seconds since fetched_at. For example 700000 is above 604800 but not
    // above 864000, so the tier is GRACE.
    val age = System.currentTimeMillis() / 1000 - fetchedAtSec
    val tier = if (age <= 604800L) Tier.FRESH else if (age <= 864000L) Tier.GRACE else Tier.STALE
    return Triple(snapshot, fetchedAtSec, tier)
}

/**
 * Returns the keys only while the fetch is FRESH or GRACE and the current second is before
 * expiresAt. In every other case, including a null load, it returns an empty list.
 */
fun getEntitlementKeys(context: Context): List<String> {
    val state = loadEntitlement(context) ?: return emptyList()
    val snapshot = state.first
    val fetchedAt = state.second
    val now = System.currentTimeMillis() / 1000
    val age = now - fetchedAt
    // The tier is recomputed from a new clock reading with the same thresholds, rather than taken
    // from the triple.
    val tier = when {
        age <= 604800L -> Tier.FRESH
        age <= 864000L -> Tier.GRACE
        else -> Tier.STALE
    }
    if (tier == Tier.STALE) return emptyList()
    // expiresAt is compared with epoch seconds. When now equals expiresAt, the keys are already
    // withheld.
    if (now >= snapshot.expiresAt) return emptyList()
    return snapshot.entitlementKeys
}
