/*
 * Invoking this object suspends on owner.perform with the stored input and returns whatever that
 * call returns.
 */
package app.chat

internal class DelegatingSuspendAction(
    private val owner: ActionOwner,
    private val input: ActionInput,
) {
    suspend operator fun invoke(): Any = owner.perform(input)
}
