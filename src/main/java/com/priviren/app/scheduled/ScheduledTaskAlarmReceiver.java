package com.priviren.app.scheduled;

import app.core.AnimationFactory;
import kotlinx.coroutines.JobKt;
import app.core.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.core.DelayedTaskReceiver;
import kotlinx.coroutines.Dispatchers;
import app.core.AppLog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import java.util.Objects;

/**
 * Receives scheduled-task fire broadcasts and runs the matching task asynchronously.
 */
public final class ScheduledTaskAlarmReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // Other actions, and broadcasts without a task_id, return before goAsync, so nothing runs
        // for them.
        if (!Objects.equals(intent.getAction(), "com.priviren.app.scheduled.FIRE")) {
            return;
        }
        final String taskId = intent.getStringExtra("task_id");
        if (taskId == null) {
            return;
        }
        AppLog.INSTANCE.d("ScheduledTaskRecv", "fire received: task=".concat(taskId));
        // goAsync keeps the broadcast alive while the task runs off the main thread.
        final BroadcastReceiver.PendingResult pending = goAsync();
        // The application context is handed on because the receiver's own context is only valid
        // during onReceive.
        final Context appCtx = context.getApplicationContext();
        // Each alarm handler gets its own scope.
        final CoroutineScope scope = AnimationFactory.createScope(
            JobKt.Job(null).plus(Dispatchers.getIO()));
        // Taken on the receiving thread, before launch, so it is the time the broadcast arrived.
        // The pending result needs finish() once the work ends.
        final long elapsedAtFireMs = SystemClock.elapsedRealtime();
        CoroutineLauncher.launch(
            scope,
            null, null, new DelayedTaskReceiver(taskId, pending, elapsedAtFireMs, appCtx, null), 3);
    }
}
