/*
 * Loads a value through WebViewHolder2.load, with true fixed as the third argument, and stores it
 * into state.
 */
package app.core

import android.content.Context

private suspend fun LoadStateContinuation(state: DelegatingMutableState, context: Context, name: String, flag: Boolean, limit: Int) {
    val value = WebViewHolder2.load(
        context,
        name,
        true,
        flag,
        limit
    )
    state.value = value
}
