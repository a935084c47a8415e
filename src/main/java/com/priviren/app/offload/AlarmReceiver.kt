/*
 * Handles two kinds of broadcast: on boot it asks ScheduledTaskManager to reschedule everything
 * and stops, and otherwise it treats the intent as a fired alarm. For a fired alarm it reports the
 * firing to ScheduleStore and then posts a high-importance notification that opens the app's
 * launch activity. Failures in the manager and store calls are logged and swallowed, so a store
 * error never stops the notification. One value, derived from the alarm id, serves as both the
 * notification id and the PendingIntent request code.
 */
package com.priviren.app.offload

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.core.Logger3
import androidx.core.app.NotificationCompat.Builder as NotificationBuilder
import app.core.ScheduleStore
import app.chat.ScheduledTaskManager

class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            Logger3.instance.debug("AlarmReceiver", "BOOT_COMPLETED — alarm receiver resident")
            try {
                // Catching Throwable keeps a rescheduling failure from crashing the receiver
                // during boot.
                ScheduledTaskManager(context, 11).rescheduleAll()
            } catch (t: Throwable) {
                Logger3.instance.warn(
                    "AlarmReceiver",
                    "scheduled-task rescheduleAll failed: ${t.message}",
                )
            }
            // Returning here means a boot broadcast never posts a notification.
            return
        }

        // A missing extra becomes "unknown", and every such alarm then shares one request code, so
        // each new one replaces the previous notification.
        val alarmId = intent.getStringExtra("alarm_id") ?: "unknown"
        val alarmLabel = intent.getStringExtra("alarm_label") ?: "Alarm"
        Logger3.instance.info("AlarmReceiver", "Alarm triggered: id=$alarmId label=$alarmLabel")

        // Skip the fired-alarm cleanup when the alarm carries no id.
        if (alarmId != "unknown") {
            try {
                ScheduleStore(context, 0).onAlarmFired(alarmId)
            } catch (t: Throwable) {
                Logger3.instance.warn(
                    "AlarmReceiver",
                    "onAlarmFired($alarmId) failed: ${t.message}",
                )
            }
        }

        // The mask clears the sign bit so the code is never negative; for example, a hash of -5
        // becomes 2147483643.
        val requestCode = alarmId.hashCode() and 0x7FFFFFFF
        val launchIntent =
            context.packageManager.getLaunchIntentForPackage(context.packageName)
        // With no launch intent the notification is still posted, just without a tap action.
        val pi = if (launchIntent != null) {
            // FLAG_UPDATE_CURRENT makes a repeat firing of the same alarm id reuse and refresh its
            // PendingIntent rather than create another.
            PendingIntent.getActivity(
                context,
                requestCode,
                launchIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
        } else {
            null
        }

        // The channel is created here when missing, since an id-less alarm never opens the store.
        val channelManager = context.getSystemService(NotificationManager::class.java)
        if (channelManager != null && channelManager.getNotificationChannel("aether_alarms") == null) {
            val channel = NotificationChannel(
                "aether_alarms", "PriviRen Alarms & Timers", NotificationManager.IMPORTANCE_HIGH
            )
            channel.description = "Alarms and timers scheduled by the PriviRen agent"
            channel.enableVibration(true)
            channelManager.createNotificationChannel(channel)
        }

        val builder = NotificationBuilder(context, "aether_alarms").apply {
            setSmallIcon(android.R.drawable.ic_lock_idle_alarm)
            setContentTitle("PriviRen Alarm")
            setContentText(alarmLabel)
            // Priority only affects devices older than notification channels; on newer ones the
            // channel's IMPORTANCE_HIGH applies.
            setPriority(Notification.PRIORITY_HIGH)
            setCategory("alarm")
            // Auto-cancel removes the notification once the user taps it.
            setAutoCancel(true)
            setGroup("aether_alarm_group")
            // DEFAULT_ALL includes DEFAULT_LIGHTS, so setDefaults also sets FLAG_SHOW_LIGHTS.
            setDefaults(Notification.DEFAULT_ALL)
            if (pi != null) setContentIntent(pi)
        }

        val notification = builder.build()
        // notify() throws SecurityException when POST_NOTIFICATIONS is missing;
        // log it instead of crashing.
        try {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .notify(requestCode, notification)
        } catch (se: SecurityException) {
            Logger3.instance.error(
                "AlarmReceiver",
                "Cannot post notification – missing POST_NOTIFICATIONS permission: ${se.message}",
            )
        }
    }
}
