package app.core

/**
 * What the team coordinator does with a task that timed out, from the task's fallback:
 * "redispatch" hands it again to the same member as a new attempt, "takeover" asks the room's
 * leader to step in, anything else aborts it.
 */
enum class TeamWatchdogAction {
    REDISPATCH,
    TAKEOVER,
    ABORT,
}
