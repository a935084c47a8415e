/*
 * Casts owner.action to a suspend function of a DelegateTarget and a nullable value, then calls it
 * with the stored block and input. The parameter types are not checked by the cast.
 */
package app.chat

internal class SuspendDelegateCall(
    private val owner: DelegateOwner,
    private val block: DelegateTarget,
    private val input: Any?,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        (owner.action as suspend (DelegateTarget, Any?) -> Unit)(block, input)
    }
}
