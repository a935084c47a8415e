/*
 * Hands a ScaleLambda built from 11 and payload to channel.runWith. This coroutine can only end by
 * runWith throwing or by the exception thrown after it.
 */
package app.core
import kotlin.NoWhenBranchMatchedException

internal class DelayThenFailCoroutine(
    private val channel: ScaleFlow,
    private val payload: LocalDensity
) {
    suspend operator fun invoke() {
        val collector = ScaleLambda(11, payload)
        channel.runWith(collector)
        // Throws NoWhenBranchMatchedException whenever runWith returns normally.
        throw NoWhenBranchMatchedException()
    }
}
