/*
 * Suspend task that calls the node's invoke with the node's handler as receiver and returns
 * nothing.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class PointerInputHandlerTask(
    private val modifier: PointerInputNode
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = run()

    suspend fun run() {
        val node = modifier
        with(node.handler) { node.invoke() }
    }
}
