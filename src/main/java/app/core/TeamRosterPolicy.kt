package app.core

/** The roster rules of TeamRosterKt under the names the team repository calls them by. */
object TeamRosterPolicy {
    fun validateRoomMembers(name: String, leaderBotId: String?, memberMode: String, members: List<String>): RosterError? =
        TeamRosterKt.validateTeamMembers(name, leaderBotId, memberMode, members)

    @Suppress("UNCHECKED_CAST")
    fun leaderFirstMemberIds(leaderBotId: String, members: List<String>): List<String> =
        TeamRosterKt.buildMemberList(leaderBotId, members) as List<String>
}
