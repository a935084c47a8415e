/*
 * Wraps the session, context, key and four states in a LaunchSessionBody, with null as its last
 * argument, and runs it on the IO dispatcher, suspending until it ends.
 */
package app.core

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LaunchSessionCoroutine(
    private val session: SessionHandle,
    private val context: Context,
    private val key: String,
    private val config: MutableState<*>,
    private val options: MutableState<*>,
    private val extras: MutableState<*>,
    private val fallback: MutableState<*>
) {
    suspend fun run() {
        val body = LaunchSessionBody(
            session, context, key, config, options, extras, fallback, null
        )
        withContext(Dispatchers.IO, body)
    }
}
