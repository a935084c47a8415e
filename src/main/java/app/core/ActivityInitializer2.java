/*
 * Builds one of four values, chosen by index, for a host activity. Index 0 makes a
 * ViewModelFactory from the activity's application, the activity itself and its intent extras.
 * Index 1 calls reportFullyDrawn, and index 2 hands Od0 the activity's fullyDrawnExecutor together
 * with a fresh index-1 instance. Any other index builds an OnBackPressedDispatcher and, on API 33
 * and above, registers a LifecycleHook for it on the main thread.
 */
package app.core;

import androidx.activity.OnBackPressedDispatcher;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.core.Od0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ActivityInitializer2 extends Lambda implements Thunk {
    public final int index;
    public final HostActivity activity;

    public ActivityInitializer2(HostActivity hostActivity, int i) {
        super(0);
        this.index = i;
        this.activity = hostActivity;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                // The extras are null when the activity has no intent, so the factory must accept
                // a null bundle.
                return new ViewModelFactory(activity.getApplication(), activity, activity.getIntent() != null ? activity.getIntent().getExtras() : null);
            case 1:
                activity.reportFullyDrawn();
                return Unit.INSTANCE;
            case 2:
                return new Od0(activity.fullyDrawnExecutor, new ActivityInitializer2(activity, 1));
            default:
                OnBackPressedDispatcher dispatcherHost = new OnBackPressedDispatcher(new DispatchRunnable(8, activity));
                // Below API 33 the dispatcher is returned without any hook registration.
                if (Build.VERSION.SDK_INT >= 33) {
                    HostActivity hostActivity = activity;
                    boolean onMainLooper = AppUtilsKt2.objectsEqual(Looper.myLooper(), Looper.getMainLooper());
                    // When called off the main looper, registration is posted and runs later, so
                    // the dispatcher is returned before its hook exists.
                    if (!onMainLooper) {
                        // Registration has to happen on the main thread
                        new Handler(Looper.getMainLooper()).post(new DispatchRunnable2(hostActivity, 2, dispatcherHost));
                    } else {
                        // getClass() throws NullPointerException if the activity is null, before
                        // it is used.
                        hostActivity.getClass();
                        LifecycleHook hookLinker = new LifecycleHook(dispatcherHost, 0, hostActivity);
                        hostActivity.hookRegistry.register(hookLinker);
                    }
                }
                return dispatcherHost;
        }
    }
}
