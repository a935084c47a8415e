/*
 * Removes one scheduled task from the alarm repository inside a coroutine and returns that task.
 * invoke builds a fresh copy through create and runs invokeSuspend at once, and that body never
 * suspends. Unless skipAlarmCancel is set, it first cancels the task's AlarmManager alarm and its
 * PendingIntent. It then removes the task from the schedule store and, if the task was enabled,
 * passes it to syncTask.
 */
package app.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CancelAlarmCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean skipAlarmCancel;

    public final WalletViewModel alarmController;

    public final ScheduledTask alarmRequest;

    public CancelAlarmCoroutine(boolean skipAlarmCancel, WalletViewModel alarmController, ScheduledTask alarmRequest, Continuation completion) {
        super(2, completion);
        this.skipAlarmCancel = skipAlarmCancel;
        this.alarmController = alarmController;
        this.alarmRequest = alarmRequest;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        WalletViewModel alarmController = this.alarmController;
        ScheduledTask alarmRequest = this.alarmRequest;
        return new CancelAlarmCoroutine(skipAlarmCancel, alarmController, alarmRequest, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CancelAlarmCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(obj);
        ScheduledTask scheduledTask = this.alarmRequest;
        WalletViewModel walletLogic = alarmController;
        // The enabled flag is captured before removeTask runs, and both branches decide on this
        // saved value.
        boolean enabled = scheduledTask.enabled;
        AlarmController controller = walletLogic.repository;
        // When skipAlarmCancel is true, this branch does the same store work but leaves the alarm
        // and the PendingIntent untouched.
        if (skipAlarmCancel) {
            ((ScheduleStore) controller.scheduleStore).removeTask(scheduledTask);
            if (enabled) {
                controller.syncTask(scheduledTask);
            }
        } else {
            // The PendingIntent is looked up by the task id. Cancelling it in AlarmManager stops
            // the scheduled fire, and cancelling the intent itself also invalidates it for any
            // other holder.
            PendingIntent intentFor = controller.pendingIntentFor(scheduledTask.id);
            AlarmManager alarmManager = (AlarmManager) controller.alarmManager;
            alarmManager.cancel(intentFor);
            intentFor.cancel();
            ((ScheduleStore) controller.scheduleStore).removeTask(scheduledTask);
            if (enabled) {
                controller.syncTask(scheduledTask);
            }
        }
        return scheduledTask;
    }
}
