/*
 * Suspends on ContextLoaders.loadTeamUsage for the stored context and name and returns its result
 * unchanged.
 */
package app.core

import android.content.Context

public class ContextStringLoader(private val context: Context, private val name: String) {
    public suspend fun run(): Any {
        return ContextLoaders.loadTeamUsage(context, name)
    }
}
