package app.core

/** Outcome of a runtime permission request made through [SessionPolicy]. */
enum class PermissionResult {
    GRANTED,
    DENIED,

    /** The user turned the request down where no system prompt can be shown again. */
    DENIED_BY_USER,
}
