package com.priviren.app.security.license

import java.io.File
import org.json.JSONArray
import org.json.JSONObject

/**
 * Builds the license diagnostics export.
 *
 * The exported document is a versioned JSON object containing only:
 * - app version, Android version, device model
 * - the fingerprint value passed by the caller (or null)
 * - the current [LicenseState] (and a [LicenseInvalidReason] when invalid)
 * - recent [LicenseAuditRecord] rows, reduced to event and timestamp
 *
 * ## Schema (version = [SCHEMA_VERSION])
 *
 * ```
 * {
 *   "schemaVersion": Int,
 *   "appVersion": String,
 *   "androidVersion": String,
 *   "deviceModel": String,
 *   "fingerprint": String|null,      // null if unavailable
 *   "state": String,                 // stateName(state)
 *   "invalidReason": String|null,    // LicenseInvalidReason name when state == "invalid"
 *   "recentAuditEvents": [           // bounded by the audit limit
 *     { "event": String, "at": Long }
 *   ]
 * }
 * ```
 */
object LicenseDiagnostics {

    /** Bump when any top-level key is renamed, removed, or its value type changes. */
    const val SCHEMA_VERSION: Int = 1

    /** Default cap on audit rows included in [build]. */
    const val DEFAULT_AUDIT_LIMIT: Int = 50

    /** Exact set of top-level keys written by [build]. */
    val ALLOWED_TOP_LEVEL_KEYS: Set<String> = setOf(
        "schemaVersion",
        "appVersion",
        "androidVersion",
        "deviceModel",
        "fingerprint",
        "state",
        "invalidReason",
        "recentAuditEvents",
    )

    /** Allowed keys inside each audit-event entry. */
    val ALLOWED_AUDIT_KEYS: Set<String> = setOf("event", "at")

    /** Tokens that must never appear in the exported JSON, as keys or values. */
    val FORBIDDEN_TOKENS: List<String> = listOf(
        "license.dat",
        "aether-license",
        "privateKey",
        "private_key",
        "encryptionKey",
        "encryption_key",
        "BEGIN PRIVATE",
        "userId",
        "user_id",
        "sessionId",
        "session_id",
        "chatHistory",
        "chat_history",
    )

    /**
     * Builds the diagnostics JSON object.
     *
     * @param appVersion          e.g. "1.4.2"
     * @param androidVersion      e.g. "Android 14 (34)"
     * @param deviceModel         device model name
     * @param fingerprint         fingerprint value; null if unavailable
     * @param state               current [LicenseState]
     * @param auditEvents         audit rows to include
     * @param auditLimit          max audit rows to include (default [DEFAULT_AUDIT_LIMIT])
     * @return a [JSONObject] matching the schema above
     */
    fun build(
        appVersion: String,
        androidVersion: String,
        deviceModel: String,
        fingerprint: String?,
        state: LicenseState,
        auditEvents: List<LicenseAuditRecord>,
        auditLimit: Int = DEFAULT_AUDIT_LIMIT,
    ): JSONObject {
        // Null for every state but Invalid, so invalidReason is written as JSON null there.
        val invalidReason: LicenseInvalidReason? = (state as? LicenseState.Invalid)?.reason
        return JSONObject().apply {
            put("schemaVersion", SCHEMA_VERSION)
            put("appVersion", appVersion)
            put("androidVersion", androidVersion)
            put("deviceModel", deviceModel)
            // org.json drops a key put with a null value; JSONObject.NULL keeps fingerprint
            // present so the key set always equals ALLOWED_TOP_LEVEL_KEYS.
            put("fingerprint", fingerprint ?: JSONObject.NULL)
            put("state", stateName(state))
            put("invalidReason", invalidReason?.name ?: JSONObject.NULL)
            val arr = JSONArray()
            // Keeps the first auditLimit rows in the order given; zero yields an empty array and a
            // negative limit throws.
            auditEvents.take(auditLimit).forEach { record ->
                arr.put(
                    JSONObject().apply {
                        /**
                         * Only the event's wire name and timestamp are written; detailJson is
                         * never exported, matching ALLOWED_AUDIT_KEYS.
                         */
                        put("event", record.event.wire)
                        put("at", record.at)
                    },
                )
            }
            put("recentAuditEvents", arr)
        }
    }

    /**
     * Writes the JSON object to [file] (UTF-8, pretty-printed with 2-space indent).
     * Creates the parent directory chain if needed.
     */
    fun export(file: File, json: JSONObject): Result<Unit> = runCatching {
        // The mkdirs result is ignored; if the directory is still missing, writeText throws and
        // the Result carries that failure.
        file.parentFile?.mkdirs()
        // Overwrites any existing file; writeText uses UTF-8 by default.
        file.writeText(json.toString(2))
    }

    /** Stable lowercase name of a [LicenseState] for the export. */
    fun stateName(state: LicenseState): String = when (state) {
        is LicenseState.Valid -> "valid"
        is LicenseState.Trial -> "trial"
        is LicenseState.Expired -> "expired"
        is LicenseState.Invalid -> "invalid"
        // This when has no else branch, so a new LicenseState will not compile until it gets a
        // name here.
        LicenseState.None -> "none"
    }
}
