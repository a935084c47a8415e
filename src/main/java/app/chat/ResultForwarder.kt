/*
 * Wraps the request in a RequestWrapper and passes it to the owner's handler. Nothing happens when
 * the handler is null.
 */
package app.chat

import okhttp3.Request
internal class ResultForwarder(
    private val owner: ForwarderOwner,
    private val request: Request,
) {
    suspend fun forward() {
        owner.handler?.handle(RequestWrapper(request))
    }
}
