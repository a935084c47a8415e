package app.core

import com.priviren.app.data.db.ProviderThinkingRuleEntity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

/** Jobs AppUtils serves: storing a provider's thinking rules, and repairing an agent's tool-call arguments. */
class AppUtilsJobsTest {
    @Test
    fun thinkingRuleSurvivesStorageRow() {
        val rule = ThinkingRule(
            RuleKind.CUSTOM,
            NamedModel("gemini-2.5-*"),
            ThinkingBudget(512, false),
            ReasoningEcho("reasoning_content", EchoTiming.EVERY_TURN),
            "Gemini budget",
            "r1",
        )
        val row = AppUtils.toProviderThinkingRuleEntity(rule, "r1", "gemini-main", 3)
        assertEquals("modelPattern", row.scopeKind)
        assertEquals("gemini-2.5-*", row.scopePattern)
        assertEquals(3, row.sortOrder)
        assertEquals(rule, AppUtils.toThinkingRule(row))

        // A stored row with an unknown wire format or broken echo JSON reads back without them.
        val broken = ProviderThinkingRuleEntity("r2", "gemini-main", "Any", "allModels", null, """{"type":"nope"}""", "{", 0)
        val read = AppUtils.toThinkingRule(broken)
        assertEquals(AllModels.INSTANCE, read.scope)
        assertNull(read.wireFormat)
        assertNull(read.reasoningEcho)
        assertEquals(CustomPath("a.b", linkedMapOf(com.priviren.app.data.model.ThinkingLevel.HIGH to "max"), null),
            AppUtils.parseThinkingConfig("""{"type":"custom_path","path":"a.b","values":{"HIGH":"max","WHATEVER":"x"}}"""))
    }

    @Test
    fun toolCallArgumentsAreRepaired() {
        val tools = listOf(
            ToolSpec("file_write", "Writes a file",
                mapOf("path" to ParamSchema("string", "", emptyList()), "content" to ParamSchema("string", "", emptyList())),
                listOf("path", "content"), listOf("path", "content")),
        )
        // A truncated stream is closed, then the near-miss key pth is renamed to path.
        val args = JSONObject()
        val repairs = AppUtils.parseToolCallRepairs("file_write", args, """{"pth":"a.txt","content":"hi""", tools)
        assertEquals(listOf("truncation+\"}", "fuzzy:pth->path"), repairs)
        assertEquals("a.txt", args.getString("path"))
        assertFalse(args.has("pth"))

        // A number sent for a required string becomes its text; an unknown tool is left alone.
        val typed = JSONObject("""{"path":42,"content":"x"}""")
        assertEquals(listOf("type-coerce:path"), AppUtils.parseToolCallRepairs("file_write", typed, null, tools))
        assertEquals("42", typed.get("path"))
        assertEquals(emptyList<String>(), AppUtils.parseToolCallRepairs("shell", JSONObject(), "{", tools))
    }
}
