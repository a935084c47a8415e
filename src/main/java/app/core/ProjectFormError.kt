package app.core

/**
 * Why the project editor (ComposableHost2.kt's TeamBotPicker) refuses to save its form; each shows its own
 * message: a missing name, no leader bot, no members, or more members than the picker allows.
 */
enum class ProjectFormError {
    NEED_NAME,
    NO_LEADER,
    NEED_MEMBERS,
    MEMBER_LIMIT,
}
