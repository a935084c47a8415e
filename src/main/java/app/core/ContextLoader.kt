/*
 * Loads a value through WebViewHolder2.load with this loader's context, name, flag and limit, and
 * stores it in the given state.
 */
package app.core

import android.content.Context

internal class ContextLoader(
    private val context: Context,
    private val name: String,
    private val enabled: Boolean,
    private val limit: Int,
) {

    suspend fun run(state: DelegatingMutableState) {
        val loaded = WebViewHolder2.load(context, name, false, enabled, limit)
        state.value = loaded
    }
}
