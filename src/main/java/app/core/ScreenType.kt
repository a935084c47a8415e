package app.core

/** Where a team bot change came from; [value] is the origin written to the TeamAudit log. */
enum class ScreenType(@JvmField val value: String) {
    BOT_EDIT_SCREEN("bot-edit-screen"),
    ENSURE("ensure"),
}
