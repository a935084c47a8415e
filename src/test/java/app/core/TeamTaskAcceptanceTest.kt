package app.core

import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** A team task's acceptance assertions are linted (AssertionLinter) and checked against the workspace's files (AssertionEvaluator). */
class TeamTaskAcceptanceTest {
    @Test
    fun acceptanceAssertionsReadTheDeliverables() {
        val dir = Files.createTempDirectory("workspace").toFile()
        val report = File(dir, "report.md").apply { writeText("# Report\nline two\nline three\n") }
        // The workspace's files by the paths the assertions name (MultiAdapter kind 5 over the device's files).
        val workspace = MultiAdapter(hashMapOf("report.md" to report, "chart.png" to File(dir, "chart.png")))
        val spec = "file: report.md\nnonempty: report.md\n\njson: report.md"

        val failed = AssertionEvaluator.evaluate(spec, workspace, emptyMap<String, String>(), 0)
        assertFalse(failed.passed)
        assertEquals(CriterionStatus.FAILED, failed.outcome)
        assertEquals(3, failed.message.lines().size)

        val passed = AssertionEvaluator.evaluate("words>=10: report.md\nunchanged: chart.png", workspace, mapOf("chart.png" to "absent"), 0)
        assertTrue(passed.passed)
        assertEquals(CriterionStatus.PASSED, passed.outcome)

        // Flag 2 reads the device's files by absolute path (TeamUtils.ONE_POLICY); flag 4 drops the baselines,
        // and a clause whose baseline was never captured gives no verdict.
        val open = AssertionEvaluator.evaluate("file: ${report.path}\nunchanged: ${report.path}", null, null, 6)
        assertEquals(CriterionStatus.NO_VERDICT, open.outcome)
        assertEquals("missing_baseline", open.reason)

        // The linter refuses a spec that checks no content and lets one that decodes an image pass.
        assertEquals(AssertionFlaw.WEAK_SPEC, AssertionLinter.classifySpec(spec, ExpectedSpec("write a report")))
        assertNull(AssertionLinter.classifySpec("image: chart.png\nfile: chart.png", ExpectedSpec("draw a chart")))
    }
}
