package app.core

import com.priviren.app.data.db.TeamRoomEntity

/** Result of creating a group room (TeamRepository.createGroupRoom). */
sealed interface RosterResult {
    /** The roster broke a rule of TeamRosterKt.validateTeamMembers; nothing was written. */
    data class RosterInvalid(val error: RosterError) : RosterResult

    data class RoomCreated(val room: TeamRoomEntity) : RosterResult
}
