/*
 * Handles the two memory-writing tool calls, bot_memory_write and team_brief_write, and turns each
 * outcome into a ToolResult of text plus a success flag. Every call first needs a MemoryWriter, a
 * bot id and that bot's row from the writer's repository; if any is missing, the call fails before
 * the tool name is checked. Arguments arrive as a JSON string, must parse and must not contain
 * force, and go to the writer along with a MemorySource read from the optional source field.
 */
package app.core

import com.priviren.app.data.db.TeamBotEntity
import org.json.JSONObject
import app.core.ToolResult4 as ToolResult

/** The tool's answer as this executor gives it: output text and success, with no title. */
private fun ToolResult(output: String, success: Boolean) = ToolResult(output, "", success)

/**
 * A null memoryWriter or botId makes every call fail; teamId is the room for bot writes and the
 * team for brief writes, and isTeamLeader gates team_brief_write.
 */
class MemoryToolExecutor(
    private val memoryWriter: MemoryWriter?,
    private val botId: String?,
    private val teamId: String?,
    private val isTeamLeader: Boolean,
    private val sessionId: String,
) {
    /**
     * Execute a memory tool. Failures are returned as ordinary tool text
     * instead of being thrown.
     */
    suspend fun executeMemoryTool(toolName: String, argsJson: String): ToolResult {
        val writer = memoryWriter
            ?: return ToolResult("Team memory is unavailable in this session.", false)
        // A null botId and a bot id with no stored row give the same failure text.
        val currentBotId = botId ?: return ToolResult("找不到当前 Bot，记忆未写入。", false)
        val row: TeamBotEntity = writer.repository.getTeamBotById(currentBotId)
            ?: return ToolResult("找不到当前 Bot，记忆未写入。", false)

        when (toolName) {
            "bot_memory_write" -> {
                // memoryEnabled=0: the bot's private memory is off, so writes are refused.
                if (row.memoryEnabled != 1) {
                    // Only memoryEnabled equal to 1 allows a write, so any other value is refused
                    // too, not just 0.
                    return ToolResult(
                        "「${row.name}」的私有记忆已关闭（memory_enabled=0）：不注入，也不允许写。",
                        false,
                    )
                }
                val jo = try {
                    JSONObject(argsJson)
                } catch (_: Exception) {
                    return ToolResult("参数不是合法 JSON，记忆未写入。", false)
                }
                // has only checks that the key is present, so force is refused whatever its value,
                // even false.
                if (jo.has("force")) {
                    return ToolResult(
                        "只有用户可以在界面上强制撤销；Agent 不能使用 force。记忆未写入。",
                        false,
                    )
                }
                // A blank topic becomes a null section; missing text or reason are passed as empty
                // strings, and useWhen carries the bot tag.
                val result = writer.writeBotMemory(
                    botId = row.id,
                    section = jo.optString("topic", "").takeIf { it.isNotBlank() },
                    text = jo.optString("text", ""),
                    reason = jo.optString("reason", ""),
                    useWhen = "bot:${row.id}",
                    source = parseSourceContext(jo),
                    sessionId = sessionId,
                    roomId = teamId,
                )
                // The writer hands back a MemoryWriteResult.
                result as MemoryWriteResult
                // A duplicate LoadSuccess means nothing new was stored; both texts quote the
                // writer's char count against a 4000 limit.
                return when (result) {
                    is MemoryWriteResult.LoadSuccess -> ToolResult(
                        if (result.duplicate)
                            "这条结论已经在记忆里了，未重复写入。当前 ${result.chars} 字 / 上限 4000 字。"
                        else
                            "已写入你的私有记忆：当前 ${result.chars} 字 / 上限 4000 字。",
                        true,
                    )
                    is MemoryWriteResult.LoadFailure -> ToolResult(result.message, false)
                }
            }
            "team_brief_write" -> {
                // The leader check runs before the team check, so a non-leader outside any team
                // gets the leader message.
                if (!isTeamLeader) {
                    return ToolResult(
                        "只有团队首席可以修改团队背景；成员只能写自己的私有记忆。",
                        false,
                    )
                }
                val currentTeamId = teamId
                    ?: return ToolResult("当前会话不属于任何团队，无法写团队背景。", false)
                val jo = try {
                    JSONObject(argsJson)
                } catch (_: Exception) {
                    return ToolResult("参数不是合法 JSON，团队背景未写入。", false)
                }
                if (jo.has("force")) {
                    return ToolResult(
                        "只有用户可以在界面上强制覆盖；Agent 不能使用 force。团队背景未写入。",
                        false,
                    )
                }
                // Here reason is the bot tag rather than a caller value, and the section comes
                // from the section key instead of topic.
                val result = writer.writeTeamBrief(
                    roomId = currentTeamId,
                    section = jo.optString("section", "").takeIf { it.isNotBlank() },
                    text = jo.optString("text", ""),
                    reason = "bot:${row.id}",
                    source = parseSourceContext(jo),
                    sessionId = sessionId,
                )
                // The writer hands back a MemoryWriteResult.
                result as MemoryWriteResult
                return when (result) {
                    is MemoryWriteResult.LoadSuccess -> ToolResult(
                        "团队背景已更新：当前 ${result.chars} 字 / 上限 8000 字。成员下一轮即可看到。",
                        true,
                    )
                    is MemoryWriteResult.LoadFailure -> ToolResult(result.message, false)
                }
            }
            else -> return ToolResult("Unknown memory tool: $toolName", false)
        }
    }

    /**
     * Optional `source` argument on a write tool call. Anything missing or
     * malformed degrades to a plain session tag and never blocks the write.
     */
    private fun parseSourceContext(jo: JSONObject): MemorySource {
        // Example: source {"kind":" doc ","id":""} gives kind doc, trimmed, and id null; an
        // unparsable string or a number gives kind session and id null.
        val raw = jo.opt("source")
        val srcJo = when (raw) {
            is JSONObject -> raw
            is String -> runCatching { JSONObject(raw) }.getOrNull()
            else -> null
        }
        val kind = srcJo?.optString("kind", "")?.trim()?.takeIf { it.isNotEmpty() } ?: "session"
        val id = srcJo?.optString("id", "")?.takeIf { it.isNotBlank() }
        return MemorySource(kind, id)
    }
}
