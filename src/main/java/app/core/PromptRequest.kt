package app.core

/**
 * The accessibility-repair prompt a run raises when the service's grant was revoked
 * (AccessibilityRecovery); MainActivity shows it (MainActivityActions case 3). With Shizuku ready
 * the repair can run in-app, otherwise the prompt offers the system settings.
 */
class PromptRequest(shizukuReady: Boolean) {
    @JvmField
    val useShizuku: Boolean = shizukuReady
}
