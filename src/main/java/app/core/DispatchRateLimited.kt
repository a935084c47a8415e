package app.core

/** The outcome of TeamTaskRepository.createTask when the room's dispatch rate limit is reached: no task was created. */
object DispatchRateLimited : Marker2
