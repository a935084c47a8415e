/*
 * Builds an explicit intent for AgentForegroundService that carries the notification id and text
 * as extras. It starts the service as a foreground service on API 26 and later, or as a plain
 * started service below that.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.os.Build
import com.priviren.app.service.AgentForegroundService

/** Starts [AgentForegroundService] with the id and text of its ongoing notification. */
object AgentServiceLauncher {
    @JvmStatic
    fun startAgentService(context: Context, notificationId: Int, text: String) {
        val intent = Intent(context, AgentForegroundService::class.java)
            .putExtra(AgentForegroundService.EXTRA_NOTIFICATION_ID, notificationId)
            .putExtra(AgentForegroundService.EXTRA_NOTIFICATION_TEXT, text)
        if (Build.VERSION.SDK_INT >= 26) context.startForegroundService(intent) else context.startService(intent)
    }
}
