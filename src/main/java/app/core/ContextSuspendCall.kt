package app.core

import android.content.Context

/** Loads the usage report for [context]. */
internal class ContextSuspendCall(private val context: Context) {
    /**
     * The report is returned as `Any?`, unchanged.
     */
    suspend fun run(): Any? = UsageReports.loadUsageReport(context)
}
