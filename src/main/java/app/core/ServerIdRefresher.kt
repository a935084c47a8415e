/*
 * Touches the summary's room through the client, and does nothing when client is null.
 */
package app.core

class ServerIdRefresher(
    private val client: TeamRepository?,
    private val account: TeamRoomSummary,
) {
    suspend fun refresh() {
        client?.touchRoom(account.room.id)
    }
}
