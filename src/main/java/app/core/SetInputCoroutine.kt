/*
 * Sets owner.currentInput before running block with owner.receiver, so block sees the new input.
 */
package app.core

suspend fun setInputCoroutine(owner: InputOwner, input: FloatEasing, block: suspend (Any?) -> Unit) {
    owner.currentInput = input
    block(owner.receiver)
}
