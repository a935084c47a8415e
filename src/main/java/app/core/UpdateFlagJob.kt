/*
 * When run, sets the flag for value to true on the owner's input.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class UpdateFlagJob(
    val owner: FlagOwner,
    val value: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val input = owner.input
        input.setFlag(value, true)
    }
}
