/*
 * Runs ToolForge from a model's tool call. modelCall sends "/tool tool_forge {json}" through
 * OpenAiProvider to the local LLM server and takes the single ToolCallComplete from the event
 * flow. Its arguments go to forgeTool or setToolEnabled, and GeneratedToolStore is read back. The
 * three tests cover name normalisation and the built-in clash, a draft saved without sample
 * values, and verification runs in the sandbox shell. The teardown undoes what sandboxOnHost sets.
 */
package app.core

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.data.model.ThinkingLevel
import java.io.File
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import llm.LlmStandInServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Generated tools: the model, here the LLM stand-in, calls tool_forge; ToolForge checks
 * and normalises the tool and GeneratedToolStore keeps it, enabled or as a disabled draft.
 */
@RunWith(RobolectricTestRunner::class)
class ToolForgeTest {
    private val server = LlmStandInServer(0, "test-key", emptyList())

    /**
     * Closes the server, stops the shells a verification run may have started, then clears the two
     * singletons that sandboxOnHost replaces.
     */
    @After fun stop() {
        server.close()
        ExecutionCoordinator.stopShells(null)
        AuditLog.instance = null
        RootfsManager.instance = null
    }

    /**
     * Only "action" is declared as a string; name, command, parameters and the other fields travel
     * undeclared in the same arguments object.
     */
    private val forgeSpec = ToolSpec(
        "tool_forge", ToolForge.DESCRIPTION,
        mapOf("action" to ParamSchema("string", "create | list | enable | disable | remove", null)),
        listOf("action"), listOf("action"),
    )

    // The stand-in answers "/tool NAME {json}" with a call of that tool; its arguments go to the forge.
    private fun modelCall(args: JSONObject): JSONObject = runBlocking {
        // The provider calls the local server's base URL with the same key the server was built
        // with.
        val provider = OpenAiProvider("test-key", ModelConfig("stand-in-gpt", "Stand-in"), server.baseUrl())
        val user = LLMMessage(MessageRole.USER, "/tool tool_forge $args", null, null, null, null, null, 124)
        val events = provider.createPlan(listOf(user), null, 100, null, emptyList<Any>(), listOf(forgeSpec), ThinkingLevel.OFF).toList()
        // single() fails the test unless exactly one completed tool call came back.
        val call = events.filterIsInstance<ToolCallComplete>().single()
        assertEquals("tool_forge", call.name)
        call.args
    }

    /**
     * " Git Status! " becomes git_status: trimmed, lower-cased, the space turned to an underscore
     * and the "!" dropped. With verify false no run happens, so the tool is enabled but not
     * verified.
     */
    @Test fun forgesAToolFromTheModelsCall() = runBlocking {
        val args = modelCall(
            JSONObject().put("action", "create").put("name", " Git Status! ").put("description", "Shows the status")
                .put("command", "git -C {{repo}} status")
                .put("parameters", org.json.JSONArray().put(JSONObject().put("name", "repo").put("type", "string").put("required", true)))
                .put("verify", false)
        )
        val result = ToolForge.forgeTool(args, "s1")
        assertTrue(result.output, result.success)
        assertTrue(result.output.startsWith("Created tool `git_status`"))
        val tool = GeneratedToolStore.findByName("git_status")!!
        assertTrue(tool.enabled)
        assertFalse(tool.verified)
        assertEquals(listOf("repo"), tool.parameters.filter { it.required }.map { it.name })
        assertEquals("s1", tool.sessionId)

        // Reparsing the string gives a separate object; "Shell-Execute" normalises to
        // shell_execute, a built-in name, so the forge refuses it.
        val reserved = ToolForge.forgeTool(JSONObject(args.toString()).put("name", "Shell-Execute"), "s1")
        assertFalse(reserved.success)
        assertEquals("Error: 'shell_execute' collides with a built-in tool.", reserved.output)
    }

    @Test fun aToolWithoutSampleValuesStaysADraftUntilEnabled() = runBlocking {
        // Parameters are given here as a schema object with properties and required, not as the
        // array the other tests use.
        val schema = JSONObject().put("properties", JSONObject().put("file", JSONObject().put("type", "string")))
            .put("required", org.json.JSONArray().put("file"))
        val args = modelCall(
            JSONObject().put("action", "create").put("name", "Line Count").put("description", "Counts lines")
                .put("command", "wc -l {{file}}").put("parameters", schema).put("timeout_seconds", 2000)
        )
        // The required "file" has no sample value, so nothing can be verified; the tool is still
        // stored, disabled, and the call reports failure. The 2000 s timeout comes back as 900.
        val draft = ToolForge.forgeTool(args, "s2")
        assertFalse(draft.success)
        assertTrue(draft.output, draft.output.contains("Verification needs sample values for: file."))
        val stored = GeneratedToolStore.findByName("line_count")!!
        assertFalse(stored.enabled)
        assertEquals(900, stored.timeoutSeconds)

        // Enabling by name turns the draft on without a verification run; an unknown name gives a
        // failed result.
        val enabled = ToolForge.setToolEnabled(JSONObject().put("name", "line_count"), true)
        assertEquals("`line_count` is now enabled.", enabled.output)
        assertTrue(GeneratedToolStore.findByName("line_count")!!.enabled)
        assertFalse(ToolForge.setToolEnabled(JSONObject().put("name", "no_such_tool"), false).success)
    }

    // The verification run goes to the session's sandbox shell. The proot binary is not part of the
    // first commit; its stand-in, stubs/proot/libproot.so, drops proot's options and runs the
    // guest command on the host.
    private fun sandboxOnHost() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        context.applicationInfo.nativeLibraryDir = File("stubs/proot").absolutePath
        // The rootfs singleton is cleared after the library folder changes, so no instance built
        // before the change is used.
        RootfsManager.instance = null
        ExecutionCoordinator.appContext = context
        AuditLog.instance = AuditLog(context)
    }

    @Test fun aVerifiedToolIsPromotedAndAFailingOneStaysDisabled() = runBlocking {
        sandboxOnHost()
        val params = org.json.JSONArray().put(JSONObject().put("name", "text").put("required", true))
        // verify_args supplies a sample for the required "text", so the tool is run once with it
        // before being stored.
        val args = modelCall(
            JSONObject().put("action", "create").put("name", "word_count").put("description", "Counts words")
                .put("command", "echo {{text}} | wc -w").put("parameters", params)
                .put("verify_args", JSONObject().put("text", "one two; three"))
        )
        val verified = ToolForge.forgeTool(args, "s3")
        assertTrue(verified.output, verified.success)
        assertTrue(verified.output, verified.output.startsWith("Verified `word_count` (exit 0)"))
        val tool = GeneratedToolStore.findByName("word_count")!!
        assertTrue(tool.enabled && tool.verified)
        // The sample value went in as one quoted word list, so its ';' did not end the command.
        assertTrue(tool.lastOutputTail, tool.lastOutputTail.replace("\n", "").trim().startsWith("3"))

        // Same parameter and sample, but the command exits 3; the run completes with a nonzero
        // code, and the tool is stored yet stays disabled.
        val failing = ToolForge.forgeTool(JSONObject(args.toString()).put("name", "always_fails").put("command", "echo {{text}}; exit 3"), "s3")
        assertFalse(failing.success)
        assertTrue(failing.output, failing.output.startsWith("Verification of `always_fails` failed (exit 3)"))
        assertFalse(GeneratedToolStore.findByName("always_fails")!!.enabled)
    }
}
