/*
 * Returns a warning string when the store holds recent activity on the same tool target, and
 * returns null otherwise. Control passes through a feature-flag gate, then target resolution, then
 * a repository lookup bounded to a 30-minute window. Two side effects follow: the warning goes
 * into the conversation as a user text message, and a TOUCH entry is recorded. Both side effects
 * sit inside runCatching, so a failure in either never stops the warning from being returned.
 */
package app.core

import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

class TeamActivityNotifier(val host: AppServices) {

    suspend fun warnIfRecentActivity(call: ToolCall, explicitPath: String?, sessionId: String?): String? {
        // Team awareness can be switched off through the feature flag.
        val flag = FeatureFlags.value("priviren_team_awareness")
        val enabled = if (flag != null) {
            // The flag is trimmed and lowercased before the check, so " Off " disables it, while
            // any other value, or an unset flag, leaves it on.
            flag.trim().lowercase(Locale.ROOT) !in setOf("0", "off", "false", "no", "disabled")
        } else {
            true
        }
        if (!enabled) {
            return null
        }
        val target = ToolTargetResolver.resolveTarget(explicitPath, sessionId) ?: return null
        if (!target.isReady) {
            return null
        }
        val repository = host.teamActivityRepository
        // Only another bot's activity on the same target within the last 30 minutes counts.
        val since = repository.clock() - 1800000L
        val recent = repository.dao.latestByTarget(call.roomId, target.targetKey(), call.botId, since) ?: return null
        // Counts whole minutes, rounded down, so activity 150000 ms ago gives 2, and a createdAt
        // ahead of the wall clock is clamped to 0.
        val minutes = ((System.currentTimeMillis() - recent.createdAt) / 60000L).coerceAtLeast(0L)
        val peer = repository.summarize(recent.actorBotId)
        val warning = "\u26a0\ufe0f \u8fd9\u4e2a\u76ee\u6807 $minutes \u5206\u949f\u524d\u88ab @$peer \u6539\u8fc7\uff08${recent.summary}\uff09\uff1b\u5148\u8bfb\u518d\u6539\uff0c\u4e0d\u8981\u8986\u76d6\u3002"
        DiagnosticsLog.d(
            "TeamActivity",
            "warn actor=" + call.botId.take(8) + " target=" + target.targetKey() + " peer=" + recent.actorBotId.take(8) + " minutes=" + minutes
        )
        runCatching {
            val chatRepository = host.chatRepository
            val text = "\u26a0\ufe0f \u56e2\u961f\u611f\u77e5\uff1a" + warning.removePrefix("\u26a0\ufe0f ")
            val content = JSONArray().put(JSONObject().put("type", "text").put("value", text)).toString()
            chatRepository.insertMessage(call.conversationId, "user", content)
        }
        runCatching {
            host.teamActivityRepository.recordTouch(
                call.roomId,
                call.botId,
                call.conversationId,
                "TOUCH",
                target.path,
                "warning delivered to @" + call.botId.take(8) + " about @" + recent.actorBotId.take(8),
                target.targetKey()
            )
        }
        return warning
    }
}
