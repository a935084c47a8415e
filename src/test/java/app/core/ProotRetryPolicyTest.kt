package app.core

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The terminal retries a proot start once when the guest's output shows a fork failure. */
class ProotRetryPolicyTest {
    @Test
    fun forkFailureOutputAsksForARetry() {
        assertTrue(ProotRetryPolicy.isForkFailure("bash: Cannot Fork: resource temporarily unavailable"))
        assertTrue(ProotRetryPolicy.isForkFailure("fork: Function not implemented"))
        assertFalse(ProotRetryPolicy.isForkFailure("hello from the guest"))
        assertFalse(ProotRetryPolicy.isForkFailure(""))
    }
}
