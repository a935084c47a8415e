package app.core

import android.content.Context
import com.priviren.app.security.license.LicenseManager
import com.priviren.app.security.license.LicenseState

/** Licensed skills run only while the licence is valid. */
class SkillLicenseGate(
    private val context: Context,
    private val skills: EventBus,
    private val licenseManager: LicenseManager,
) {
    fun isUnlocked(): Boolean = licenseManager.state.value is LicenseState.Valid
}
