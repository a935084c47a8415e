package app.core

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** A task's verification state: each criterion's latest check by its key, stored as JSON and read back. */
class VerificationStateSerializerTest {
    @Test
    fun criteriaResultsRoundTripThroughTheSerializer() {
        val json = Json
        val built = CriterionVerification(0.9, CriterionStatus.PASSED, "file:out.txt", "file `out.txt` exists", "file:out.txt:exists")
        val failed = CriterionVerification(0.3, CriterionStatus.NO_VERDICT, "state:mode", "state `mode` is unknown", null)
        val state = VerificationState(linkedMapOf("file:out.txt" to built, "state:mode" to failed), true)

        val text = json.encodeToString(VerificationStateSerializer.INSTANCE, state)
        assertTrue(text, text.contains("\"evidenceRef\":\"file:out.txt:exists\""))
        assertTrue(text, text.contains("\"activeReplan\":true"))
        val back = json.decodeFromString(VerificationStateSerializer.INSTANCE, text) as VerificationState
        assertEquals(state, back)
        assertEquals(CriterionStatus.PASSED, (back.criteria["file:out.txt"] as CriterionVerification).status)
        assertTrue(back.replanInProgress)

        // Both fields are optional: an empty object is no results and no replan, and encodes back to {}.
        val empty = json.decodeFromString(VerificationStateSerializer.INSTANCE, "{}") as VerificationState
        assertTrue(empty.criteria.isEmpty())
        assertFalse(empty.activeReplan)
        assertEquals("{}", json.encodeToString(VerificationStateSerializer.INSTANCE, empty))

        // Every field of a criterion result is required.
        assertThrows(SerializationException::class.java) {
            json.decodeFromString(VerificationStateSerializer.INSTANCE, """{"results":{"k":{"key":"k","status":"PASSED","reason":"r","evidenceRef":null}}}""")
        }
    }

    @Test
    fun taskSnapshotKeepsCriteriaFactsAndResults() {
        val json = Json
        val required = FileExistsCriterion("out.txt", true)
        val optional = StateEqualsCriterion("mode", "done", false)
        val result = CriterionVerification(0.9, CriterionStatus.PASSED, "file:out.txt", "file `out.txt` exists", "file:out.txt:exists")
        val snapshot = TaskStateSnapshot(
            "write out.txt", listOf("no network"), listOf(required, optional), listOf(FactRef("mode", "draft", null)),
            null, "s1", listOf("s0"), mapOf("file:out.txt" to result), 1, TaskStatus.RUNNING, null, "tests failed",
            emptyList<Any>(), 2, false, true,
        )
        val text = json.encodeToString(TaskStateSnapshotSerializer.INSTANCE, snapshot)
        assertTrue(text, text.contains("{\"type\":\"com.priviren.app.agent.task.SuccessCriterion.FileExists\",\"path\":\"out.txt\"}"))
        val back = json.decodeFromString(TaskStateSnapshotSerializer.INSTANCE, text) as TaskStateSnapshot
        assertEquals(snapshot, back)

        // Back as a task state: only the required criterion counts, and its stored result is kept.
        val task = back.toSnapshot()
        assertEquals(listOf(required), task.metCriteria)
        assertEquals(CriterionStatus.PASSED, (task.verificationState.criteria["file:out.txt"] as CriterionVerification).status)

        // Only goal is required; an object with just a goal comes back with every default.
        val minimal = json.decodeFromString(TaskStateSnapshotSerializer.INSTANCE, """{"goal":"g"}""") as TaskStateSnapshot
        assertEquals(TaskStatus.RUNNING, minimal.status)
        assertTrue(minimal.successCriteria.isEmpty())
        assertEquals("""{"goal":"g"}""", json.encodeToString(TaskStateSnapshotSerializer.INSTANCE, minimal))
        assertThrows(SerializationException::class.java) { json.decodeFromString(TaskStateSnapshotSerializer.INSTANCE, "{}") }
    }
}
