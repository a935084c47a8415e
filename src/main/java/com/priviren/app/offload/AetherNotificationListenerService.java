package com.priviren.app.offload;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

/**
 * Notification listener that publishes its connection state and releases
 * latches that wait for a specific notification to be posted.
 */
public final class AetherNotificationListenerService extends NotificationListenerService {

    /** Whether the listener is currently connected. */
    public static volatile boolean connected;

    /** Live service instance while connected, otherwise null. */
    public static volatile AetherNotificationListenerService instance;

    /** Latches keyed by `packageName#id`, released when that notification is posted. */
    public static final ConcurrentHashMap<String, CountDownLatch> pendingLatches = new ConcurrentHashMap<>();

    @Override
    public final void onListenerConnected() {
        super.onListenerConnected();
        // Both fields are volatile and instance is written first, so a thread that reads connected
        // as true also sees instance set.
        instance = this;
        connected = true;
    }

    @Override
    public final void onListenerDisconnected() {
        instance = null;
        connected = false;
        super.onListenerDisconnected();
    }

    @Override
    public final void onNotificationPosted(StatusBarNotification sbn) {
        // Release the latch registered for exactly this notification key, if any.
        final String key = sbn.getPackageName() + "#" + sbn.getId();
        // The latch is removed rather than read, so it is released at most once. A later post with
        // the same key finds nothing. For example, package "p" with id 7 gives key "p#7".
        final CountDownLatch latch = pendingLatches.remove(key);
        if (latch != null) {
            latch.countDown();
        }
    }

    @Override
    public final void onNotificationRemoved(StatusBarNotification sbn) {
        // Removals are not tracked.
    }
}
