package app.core

/**
 * The answer to a permission consent dialog (an [AlertRequest] shown by MainActivity): the user
 * opened the settings from it, or cancelled it.
 */
enum class ConsentChoice {
    OPEN_SETTINGS,
    CANCEL,
}
