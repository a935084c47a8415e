package com.priviren.app

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import app.core.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The Application: holds the app-wide scope, the app state and the notification channels. The service
 * container (AppServices) and the startup work that needs it join here once their classes are in the build.
 */
class AetherApp : Application() {
    val appScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** True once the service container is built and initialized. */
    @Volatile
    var initialized: Boolean = false
        private set

    /** True while agent work outside the stream registry keeps the agent service in the foreground. */
    val agentBusy = MutableStateFlow<Boolean?>(false)

    override fun onCreate() {
        super.onCreate()
        AppState.appContext = applicationContext
        createNotificationChannels()
    }

    /** Channels the code posts to without creating them: alarms (AlarmReceiver) and task completion. */
    private fun createNotificationChannels() {
        if (Build.VERSION.SDK_INT < 26) return
        val manager = getSystemService(NotificationManager::class.java) ?: return
        manager.createNotificationChannel(NotificationChannel("aether_alarms", "Alarms", NotificationManager.IMPORTANCE_HIGH))
        manager.createNotificationChannel(NotificationChannel("aether_task_completed", "Task completed", NotificationManager.IMPORTANCE_DEFAULT))
    }

    companion object {
        @JvmField
        val stable: Int = 0
    }
}
