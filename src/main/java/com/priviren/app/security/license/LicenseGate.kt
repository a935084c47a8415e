package com.priviren.app.security.license

/**
 * Decides whether a licensed feature may be used in a [LicenseContext]. The context comes from
 * [LicenseManager.currentContext], which reflects the licence state the manager holds: only a
 * valid, verified licence carries its id, expiry and features. A missing context (no licence
 * manager, or reading it failed), a context without a licence, an expired licence or a licence
 * that does not grant [feature] is restricted.
 */
object LicenseGate {
    fun evaluate(context: LicenseContext?, feature: LicenseFeature): LicenseDecision {
        if (context == null) return LicenseDecision.Restricted
        // A context that names no licence grants nothing, whatever features it lists.
        if (context.licenseId == null) return LicenseDecision.Restricted
        val expiresAt = context.expiresAt ?: return LicenseDecision.Restricted
        if (expiresAt < System.currentTimeMillis()) return LicenseDecision.Restricted
        return if (feature in context.features) LicenseDecision.Allowed else LicenseDecision.Restricted
    }
}
