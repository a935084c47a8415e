package app.core

/**
 * The team-task statuses that still hold a bot's work (TeamService.buildTeamStatus counts a member's tasks in them):
 * pending and running, the same pair TeamTaskDao.countActiveTasks counts as active. Written from its caller; the
 * sources name it without defining it.
 */
internal object TeamTaskStatuses {
    val ACTIVE_STATUSES: Set<String> = setOf("pending", "running")
}
