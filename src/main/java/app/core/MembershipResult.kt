package app.core

import com.priviren.app.data.db.TeamBotEntity
import com.priviren.app.data.db.TeamMemberEntity

/**
 * Result of adding a bot to or removing a bot from a team room (see TeamRepository).
 */
interface MembershipResult {
    object Missing : MembershipResult
    object Exists : MembershipResult
    object Full : MembershipResult
    object BuiltIn : MembershipResult
    data class Removed(val bot: TeamBotEntity) : MembershipResult

    companion object {
        /** The Added result; its class is app.core.AddedBotMember. */
        @Suppress("FunctionName")
        fun AddedBotMember(bot: TeamBotEntity, member: TeamMemberEntity): MembershipResult = app.core.AddedBotMember(bot, member)
    }
}
