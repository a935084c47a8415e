/*
 * Lists the five licence states LicenseManager publishes: Valid and Expired carry the licence,
 * Invalid its reason.
 */
package com.priviren.app.security.license

sealed interface LicenseState {
    data object None : LicenseState
    data class Trial(val daysLeft: Int) : LicenseState
    data class Valid(val license: License) : LicenseState
    data class Expired(val license: License) : LicenseState
    data class Invalid(val reason: LicenseInvalidReason) : LicenseState
}
