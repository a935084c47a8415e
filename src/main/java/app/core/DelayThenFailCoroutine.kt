package app.core
import kotlin.NoWhenBranchMatchedException as Failure2

internal class DelayThenFailCoroutine(
    private val channel: ScaleFlow,
    private val payload: LocalDensity
) {
    suspend operator fun invoke() {
        val collector = ScaleLambda(11, payload)
        channel.runWith(collector)
        // Throws Failure2 whenever runWith returns normally.
        throw Failure2()
    }
}
