package app.core

/** An active room in "auto" member mode led by [leaderBotId] (TeamRepository.getAutoRoom). */
data class AutoRoom(val id: String, val name: String, val leaderBotId: String)
