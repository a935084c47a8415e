/*
 * Runs ContextLoader(context).invoke() on the IO dispatcher and returns its result.
 */
package app.core

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun backgroundContextTask(context: Context) = withContext(Dispatchers.IO) {
    ContextLoader(context).invoke()
}
