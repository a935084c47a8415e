package app.core

import org.junit.Assert.assertEquals
import org.junit.Test

/** The context policy tells the chat when a conversation must be compacted or has run out of room. */
class ContextPolicyTest {
    @Test
    fun compactionWinsOverExhaustionAndTheWindowDefaultsTo90Percent() {
        // offloadThreshold 0: with exhaustedOnly the limit is 90% of the window; compaction at 120k tokens.
        val policy = ContextPolicy(0, 0, 120_000, true, false)
        assertEquals(ContextStatus.OK, policy.evaluate(50_000, 128_000))
        assertEquals(ContextStatus.EXHAUSTED, policy.evaluate(115_200, 128_000))
        assertEquals(ContextStatus.NEEDS_COMPACT, policy.evaluate(121_000, 128_000))
        // Without exhaustedOnly the policy never reports EXHAUSTED.
        assertEquals(ContextStatus.OK, ContextPolicy(10, 0, 0, false, false).evaluate(1_000, 100))
    }
}
