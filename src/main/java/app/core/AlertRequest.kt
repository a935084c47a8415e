package app.core

/**
 * A consent dialog waiting for the activity (SessionPolicy.promptState): MainActivityActions case 2
 * shows it as a non-cancelable AlertDialog with these texts. The permission-request callers build it
 * (as PermissionRationale) for the Settings path of [permissionId], a request still denied.
 */
class AlertRequest(
    @JvmField val permissionId: String,
    @JvmField val title: String,
    @JvmField val message: String,
    @JvmField val positiveLabel: String,
    @JvmField val negativeLabel: String,
)
