/*
 * Passes the stored float to the owner's value channel through one suspending send.
 */
package app.core

internal class FloatValueSetter(
    private val owner: DragCallbackOwner, private val value: Float,
) {
    suspend fun run() {
        owner.valueChannel.send(value)
    }
}
