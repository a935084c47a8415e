/*
 * Runs a TaskLaunchBlock for the context and settings in a fresh coroutine scope, returning its
 * result once every child finishes.
 */
package app.core

import android.content.Context
import kotlinx.coroutines.coroutineScope

public class LaunchTaskRunner(private val context: Context, private val settings: WeChatPayParams) {
    public suspend fun run(): Any {
        val block = TaskLaunchBlock(context, settings, null)
        return coroutineScope(block)
    }
}
