package app.core

/** Result of saving a room's name, leader, member mode and members (TeamRepository.updateRoomSettings). */
sealed interface RoomUpdateSettings {
    data class RoomUpdateFailed(val error: RosterError) : RoomUpdateSettings

    object RoomUpdateOk : RoomUpdateSettings
}
