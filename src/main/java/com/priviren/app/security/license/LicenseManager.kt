/*
 * Tracks the app's licence state in a StateFlow and moves it between None, Trial, Valid, Expired
 * and Invalid. activate checks an envelope with the verifier, then against this device's hash and
 * the expiry time, and persists both the licence and a flag recording that a valid licence was
 * once held. clear deletes the stored licence and works out the state again from storage, prefs
 * and a clock-rollback check. Transitions go to an audit log whose failures are swallowed, and
 * prefs flags stop one-shot events from repeating. Extension functions at the end turn the store's
 * raw outcomes into Result values.
 */
package com.priviren.app.security.license

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject

/**
 * Time and the device hash are read through functions called anew on each use, so a changed clock
 * or fingerprint is seen by the next check.
 */
class LicenseManager internal constructor(
    private val store: LicenseStore,
    private val verifier: LicenseVerifier,
    private val deviceFingerprintHash: () -> String,
    private val prefs: LicensePrefs,
    private val nowMillis: () -> Long = { System.currentTimeMillis() },
    private val audit: LicenseAudit = NoopLicenseAudit.INSTANCE
) {
    // Starts at None, and only activate and clear replace it, so readers see None until one of
    // them runs.
    private val _state = MutableStateFlow<LicenseState>(LicenseState.None)

    // Volatile so that a write from one thread is visible to others.
    @Volatile
    private var initialized: Boolean = false

    val state: StateFlow<LicenseState> = _state.asStateFlow()

    fun activate(envelope: LicenseEnvelope): LicenseState {
        val now = nowMillis()
        val newState = when (val result = verifier.verify(envelope)) {
            is LicenseVerifyResult.Invalid -> {
                auditActivationFailed(result.reason, now)
                LicenseState.Invalid(result.reason)
            }

            is LicenseVerifyResult.Valid -> {
                val license = result.license
                // The hash is computed fresh and compared, so a licence that passed verification
                // still fails on any other device.
                if (license.deviceFingerprintHash != deviceFingerprintHash()) {
                    val reason = LicenseInvalidReason.DEVICE_MISMATCH
                    auditActivationFailed(reason, now)
                    LicenseState.Invalid(reason)
                } else if (license.expiresAt < now) {
                    // An expired licence is still stored, but this branch neither audits nor looks
                    // at the save outcome.
                    store.save(license)
                    LicenseState.Expired(license)
                } else {
                    // The ever-had-valid flag is written before the licence, and both outcomes are
                    // kept so the cases below can tell which write failed.
                    val everHadValidResult = prefs.putBoolean("ever_had_valid_license", true)
                    val licenseSaveResult = store.save(license)
                    val licenseSaveFailed = licenseSaveResult.isFailure
                    val everHadValidFailed = !everHadValidResult
                    // Only when both writes succeed is the state Valid. A failed write makes it
                    // Invalid and logs the failed component as a partial activation. When both
                    // fail, the reason names the flag and the component list holds both.
                    when {
                        !licenseSaveFailed && !everHadValidFailed -> {
                            auditActivated(license.licenseId, now)
                            LicenseState.Valid(license)
                        }

                        !licenseSaveFailed && everHadValidFailed -> {
                            val reason = LicenseInvalidReason.EVER_HAD_VALID_PERSIST_FAILED
                            auditActivationFailed(reason, now, listOf("ever_had_valid"))
                            LicenseState.Invalid(reason)
                        }

                        licenseSaveFailed && !everHadValidFailed -> {
                            val reason = LicenseInvalidReason.LICENSE_PERSIST_FAILED
                            auditActivationFailed(reason, now, listOf("license.dat"))
                            LicenseState.Invalid(reason)
                        }

                        else -> {
                            val reason = LicenseInvalidReason.EVER_HAD_VALID_PERSIST_FAILED
                            auditActivationFailed(reason, now, listOf("ever_had_valid", "license.dat"))
                            LicenseState.Invalid(reason)
                        }
                    }
                }
            }
        }
        // Returns the flow's value after setting it rather than newState directly.
        setState(newState)
        initialized = true
        return getCurrentState()
    }

    fun buildDiagnostics(
        appVersion: String,
        androidVersion: String,
        deviceModel: String,
        recentEventLimit: Int = 50
    ): JSONObject {
        // A throwing fingerprint call gives a null hash and a throwing audit read gives an empty
        // list, so diagnostics are still built.
        val deviceHash = runCatching { deviceFingerprintHash() }.getOrNull()
        return LicenseDiagnostics.build(
            appVersion,
            androidVersion,
            deviceModel,
            deviceHash,
            getCurrentState(),
            runCatching { audit.recent(recentEventLimit) }.getOrElse { emptyList() },
            recentEventLimit
        )
    }

    fun clear() {
        // The delete outcome is not checked, and evaluate below works from whatever the store then
        // loads.
        store.delete()
        val now = nowMillis()
        // A value of 0 means no earlier time was saved, so rollback needs a positive value. For
        // example, with lastSeen at day 10 and now at day 8.5, 8.5 < 10 − 1 gives rollback, while
        // now at day 9.5 does not.
        val lastSeen = prefs.getLong("last_seen_timestamp", 0L)
        // A clock more than a day behind the last seen time counts as rolled back.
        val clockRollback = lastSeen > 0L && now < (lastSeen - DAY_MS)
        // Written even after a rollback, so the next clear measures against the earlier clock.
        prefs.putLong("last_seen_timestamp", now)
        setState(evaluate(now, clockRollback))
        initialized = true
        // Runs after setState because it reads the new state.
        auditObservation(now)
    }

    // The gate's context follows the licence state: only a valid licence grants its features.
    fun currentContext(): LicenseContext = when (val current = getCurrentState()) {
        is LicenseState.Valid -> LicenseContext.of(current.license.features, current.license.licenseId, current.license.expiresAt)
        else -> LicenseContext.of(emptySet())
    }

    internal fun currentStateSnapshot(): LicenseState = getCurrentState()

    // Only sets the flag. It neither loads the store nor changes state, so the state stays None
    // until activate or clear runs.
    fun initialize() {
        if (initialized) return
        initialized = true
    }

    // The trial start reads 0 when none is saved.
    fun lifecycleSnapshot(): LicenseLifecycleSnapshot {
        return LicenseLifecycleSnapshot(
            getCurrentState(),
            prefs.getLong("trial_start_timestamp", 0L),
            nowMillis()
        )
    }

    private fun auditActivated(licenseId: String, timestamp: Long) {
        // Skip the audit entry if this license was already recorded as activated.
        val alreadyAudited = runCatching {
            audit.recent(MAX_AUDIT_SCAN).any { record ->
                if (record.event != LicenseAuditEvent.LICENSE_ACTIVATED) return@any false
                runCatching { JSONObject(record.detailJson ?: "{}").optString("licenseId") }
                    .getOrNull() == licenseId
            }
        }.getOrDefault(false)
        if (!alreadyAudited) {
            record(
                LicenseAuditEvent.LICENSE_ACTIVATED,
                timestamp,
                JSONObject().put("licenseId", licenseId)
            )
        }
    }

    private fun auditActivationFailed(
        reason: LicenseInvalidReason,
        timestamp: Long,
        partialWrites: List<String>? = null
    ) {
        // There is always one failure record carrying the reason name. When partialWrites is
        // given, a second record joins the components, for example "ever_had_valid,license.dat".
        record(
            LicenseAuditEvent.LICENSE_ACTIVATION_FAILED,
            timestamp,
            JSONObject().put("reason", reason.name)
        )
        if (partialWrites != null) {
            record(
                LicenseAuditEvent.LICENSE_ACTIVATION_PARTIAL,
                timestamp,
                JSONObject().put("component", partialWrites.joinToString(","))
            )
        }
    }

    // Each event here is logged once, guarded by a prefs flag set after the record call. Because
    // record swallows errors, the flag is set even when writing the record failed.
    private fun auditObservation(now: Long) {
        when (val currentState = getCurrentState()) {
            is LicenseState.Trial -> {
                if (!prefs.getBoolean("trial_started_audited", false)) {
                    record(LicenseAuditEvent.TRIAL_STARTED, now, null)
                    prefs.putBoolean("trial_started_audited", true)
                }
            }

            LicenseState.None -> {
                val trialStartedAt = prefs.getLong("trial_start_timestamp", 0L)
                // For example, with a trial started at T, the trial counts as ended from T + 7
                // days. A start of 0 means no trial was recorded.
                if (trialStartedAt > 0L && now >= trialStartedAt + TRIAL_DURATION_MS) {
                    if (!prefs.getBoolean("trial_ended_audited", false)) {
                        record(
                            LicenseAuditEvent.TRIAL_ENDED,
                            now,
                            JSONObject().put("trialStart", trialStartedAt)
                        )
                        prefs.putBoolean("trial_ended_audited", true)
                    }
                }
            }

            is LicenseState.Invalid -> {
                if (
                    currentState.reason == LicenseInvalidReason.CLOCK_ROLLBACK_DETECTED &&
                    !prefs.getBoolean("clock_rollback_audited", false)
                ) {
                    record(LicenseAuditEvent.CLOCK_ROLLBACK_DETECTED, now, null)
                    prefs.putBoolean("clock_rollback_audited", true)
                }
            }

            else -> Unit
        }
    }

    // Checks a stored licence in the order version, device, expiry. With none stored, a past valid
    // licence gives None, so no new trial begins, before rollback and trial are considered. A load
    // failure maps to a LicenseStoreException's reason, or to STORAGE_DECRYPT_FAILED otherwise.
    // The returns inside fold's lambdas leave evaluate itself because fold is inline.
    private fun evaluate(now: Long, clockRollbackDetected: Boolean): LicenseState {
        store.load().fold(
            onSuccess = { stored ->
                if (stored != null) {
                    if (stored.version != 1) return LicenseState.Invalid(LicenseInvalidReason.UNSUPPORTED_VERSION)
                    if (stored.deviceFingerprintHash != deviceFingerprintHash()) {
                        return LicenseState.Invalid(LicenseInvalidReason.DEVICE_MISMATCH)
                    }
                    if (stored.expiresAt < now) {
                        return LicenseState.Expired(stored)
                    }
                    return LicenseState.Valid(stored)
                }
                if (prefs.getBoolean("ever_had_valid_license", false)) {
                    return LicenseState.None
                }
                if (clockRollbackDetected) {
                    return LicenseState.Invalid(LicenseInvalidReason.CLOCK_ROLLBACK_DETECTED)
                }
                return trialOrNone(now)
            },
            onFailure = { throwable ->
                val reason = (throwable as? LicenseStoreException)?.reason
                    ?: LicenseInvalidReason.STORAGE_DECRYPT_FAILED
                return LicenseState.Invalid(reason)
            }
        )
    }

    private fun getCurrentState(): LicenseState = _state.value

    private fun record(event: LicenseAuditEvent, timestamp: Long, detail: JSONObject?) {
        // Audit failures are swallowed so logging never blocks a state change.
        runCatching { audit.record(event, timestamp, detail?.toString()) }
    }

    private fun setState(state: LicenseState) {
        _state.value = state
    }

    private fun trialOrNone(now: Long): LicenseState {
        // Falls back to now when no start is saved, giving a full 7 days without writing anything.
        val start = prefs.getLong("trial_start_timestamp", now)
        val end = start + TRIAL_DURATION_MS
        if (now >= end) {
            return LicenseState.None
        }
        // Remaining days, rounded up.
        val remainingDays = (((end - now) + (DAY_MS - 1)) / DAY_MS).toInt()
        // For example, with 3.5 days left, (3.5 d + d − 1 ms) / d gives 4.
        return LicenseState.Trial(if (remainingDays < 1) 1 else remainingDays)
    }

    companion object {
        private const val MAX_AUDIT_SCAN = 200
        /**
         * 86,400,000 ms.
         */
        const val DAY_MS: Long = 24L * 60L * 60L * 1000L
        /**
         * expiresAt < now never holds for Long.MAX_VALUE, so such a licence never becomes Expired.
         */
        const val NEVER_EXPIRES_AT: Long = Long.MAX_VALUE
        /**
         * Seven days, which is 604,800,000 ms.
         */
        const val TRIAL_DURATION_MS: Long = 7L * 24L * 60L * 60L * 1000L

        val TRIAL_FEATURES: Set<LicenseFeature> =
            setOf(LicenseFeature.AGENT, LicenseFeature.WORKFLOW)

        /**
         * Uses the default system clock, and the audit defaults to the no-op one unless one is
         * passed in.
         */
        fun production(context: Context, audit: LicenseAudit = NoopLicenseAudit.INSTANCE): LicenseManager = LicenseManager(
            store = LicenseStore(context),
            verifier = LicenseVerifier(LicenseVerifier.productionPublicKey()),
            deviceFingerprintHash = { DeviceFingerprint.fromContext(context) },
            prefs = LazyEncryptedLicensePrefs(context),
            audit = audit
        )

        /** The device binding hash of this device, as licenses carry it. */
        fun deviceFingerprint(context: Context): String = DeviceFingerprint.fromContext(context)
    }
}

// LicenseStore keeps its outcomes as raw result values; these read them as kotlin.Result.
private fun LicenseStore.save(license: License): Result<Unit> = rawResult(save_IoAF18A(license))

private fun LicenseStore.load(): Result<License?> = rawResult(load_d1pmJ48())

private fun LicenseStore.delete(): Result<Unit> = rawResult(delete_d1pmJ48())

@Suppress("UNCHECKED_CAST")
private fun <T> rawResult(raw: Any?): Result<T> {
    val error = app.core.K31.a(raw)
    // A non-null error becomes the failure, and otherwise raw itself is returned as the success
    // value.
    return if (error != null) Result.failure(error) else Result.success(raw as T)
}
