/*
 * Holds a suspend block together with its receiver, and run invokes the block on that receiver and
 * returns the block's result.
 */
package app.chat

class CoroutineRunner<R, T>(
    private val block: suspend (R) -> T,
    private val receiver: R
) {
    suspend fun run(): T = this.block.invoke(this.receiver)
}
