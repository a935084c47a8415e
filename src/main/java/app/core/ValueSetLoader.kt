/*
 * Returns the engine's gaps for the context's room, or an empty set if any lookup gives null.
 */
package app.core

internal class ValueSetLoader(
    private val viewModel: ChatViewModel,
    private val toolContext: ProjectToolContext,
) : UnaryFunction {
    override fun invoke(value: Any?): Any? {
        return viewModel.getEngineService()?.gapsByRoom?.get(toolContext.roomId) ?: emptySet()
    }
}
