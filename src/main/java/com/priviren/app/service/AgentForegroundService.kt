package com.priviren.app.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import java.util.concurrent.atomic.AtomicInteger

/**
 * Keeps agent runs alive while a chat session is present: a foreground service with one ongoing
 * notification. [enterForeground] / [exitForeground] follow the "any agent work active" signal.
 */
class AgentForegroundService : Service() {
    private var notificationId: Int = DEFAULT_NOTIFICATION_ID
    private var notificationText: String = ""

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        current = this
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            notificationId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, notificationId)
            notificationText = intent.getStringExtra(EXTRA_NOTIFICATION_TEXT) ?: notificationText
        }
        enterForeground()
        return START_NOT_STICKY
    }

    fun enterForeground() {
        val notification = buildNotification()
        if (Build.VERSION.SDK_INT >= 29) {
            startForeground(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            startForeground(notificationId, notification)
        }
        running = true
    }

    fun exitForeground() {
        stopForeground(STOP_FOREGROUND_REMOVE)
        running = false
    }

    /** Re-posts the ongoing notification with [text] (e.g. when the present sessions change). */
    fun refresh(text: String) {
        notificationText = text
        if (running) {
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(notificationId, buildNotification())
        }
    }

    override fun onDestroy() {
        running = false
        if (current === this) current = null
        super.onDestroy()
    }

    private fun buildNotification(): Notification {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "Agent", NotificationManager.IMPORTANCE_LOW))
        }
        val launch = packageManager.getLaunchIntentForPackage(packageName)
        val builder = if (Build.VERSION.SDK_INT >= 26) Notification.Builder(this, CHANNEL_ID) else Notification.Builder(this)
        builder.setSmallIcon(applicationInfo.icon)
            .setContentTitle(applicationInfo.loadLabel(packageManager))
            .setContentText(notificationText)
            .setOngoing(true)
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(this, 0, launch, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
        }
        return builder.build()
    }

    companion object {
        const val CHANNEL_ID = "aether_agent"
        const val EXTRA_NOTIFICATION_ID = "notification_id"
        const val EXTRA_NOTIFICATION_TEXT = "notification_text"
        private const val DEFAULT_NOTIFICATION_ID = 4100

        /** Source of the ongoing notification's id. */
        @JvmField
        val idCounter: AtomicInteger = AtomicInteger(DEFAULT_NOTIFICATION_ID)

        @Volatile
        @JvmStatic
        var running: Boolean = false
            private set

        @Volatile
        @JvmStatic
        var current: AgentForegroundService? = null
            private set
    }
}
