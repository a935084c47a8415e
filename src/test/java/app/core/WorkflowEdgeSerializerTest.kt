/*
 * Checks that WorkflowEdgeSerializer decodes an edge's from, to and optional branch, encodes it
 * back to the same JSON text, and rejects an edge that lacks to.
 */
package app.core

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

/** Workflow graph edges as stored in a definition's JSON: from and to are required, branch is optional. */
class WorkflowEdgeSerializerTest {
    @Test
    fun edgesRoundTripAndRequireBothEnds() {
        val json = Json
        val edge = json.decodeFromString(WorkflowEdgeSerializer.INSTANCE, """{"from":"fetch","to":"summarize","branch":"ok"}""") as WorkflowEdge
        assertEquals("fetch", edge.from)
        assertEquals("summarize", edge.to)
        assertEquals("ok", edge.branch)
        // Encoding writes from, to and branch in that order, so the output matches the input
        // string exactly.
        assertEquals("""{"from":"fetch","to":"summarize","branch":"ok"}""", json.encodeToString(WorkflowEdgeSerializer.INSTANCE, edge))

        val plain = json.decodeFromString(WorkflowEdgeSerializer.INSTANCE, """{"from":"a","to":"b"}""") as WorkflowEdge
        assertNull(plain.branch)
        // A null branch is left out of the encoded JSON rather than written as null.
        assertEquals("""{"from":"a","to":"b"}""", json.encodeToString(WorkflowEdgeSerializer.INSTANCE, plain))

        // A missing to fails decoding instead of giving an edge with one end.
        assertThrows(SerializationException::class.java) { json.decodeFromString(WorkflowEdgeSerializer.INSTANCE, """{"from":"a"}""") }
    }
}
