/*
 * Runs the transform before the wrapped stage and ignores any failure it throws. Non-blank
 * transform text is placed, with a newline, in front of the stage's output text.
 */
package app.core
import kotlinx.coroutines.flow.transform

class SafeTransformFlow(
    private val delegate: RequestStage,
    private val transform: InputTransform
) : RequestStage {
    override suspend fun process(input: StageInput, callback: ProgressCallback): StageOutput {
        val out = runCatching { transform(input) }.getOrNull()
        return delegate.process(input, callback).let { innerResult ->
            if (out == null || out.isBlank()) innerResult
            else innerResult.copy(text = "$out\n${innerResult.text}")
        }
    }

    override fun parts(): List<*> = delegate.parts()
}
