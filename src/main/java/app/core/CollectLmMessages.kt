/*
 * Delegates to insertMessagesIfAbsent, passing the context first and the params second.
 */
package app.core

import android.content.Context

suspend fun collectLmMessages(
    app: WeChatPayParams,
    context: Context
): Any? {
    return insertMessagesIfAbsent(context, app)
}
