package app.core

/**
 * How a scheduled task repeats (ScheduledTask.getNextRunTime switches on the ordinal): once,
 * every day, Monday to Friday, or on the weekdays in customDays.
 */
enum class RepeatMode {
    ONCE,
    DAILY,
    WEEKDAYS,
    CUSTOM,
}
