/*
 * Static helpers tying an Activity to lifecycle reporting. dispatchEvent forwards an event only
 * when the activity is a DataSource3 whose state is an EventListener2, and otherwise does nothing.
 * attachReportFragment registers activity callbacks on API 29 and later, and adds a
 * LifecycleFragment at most once per activity's fragment manager.
 */
package app.core;

import androidx.lifecycle.Lifecycle;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;

public abstract class LifecycleHelper {
    public static void dispatchEvent(Activity activity, Lifecycle.Event event) {
        AppUtilsKt2.checkParameterNotNull(activity, "activity");
        AppUtilsKt2.checkParameterNotNull(event, "event");
        if (activity instanceof DataSource3) {
            FragmentManagerHandle state = ((DataSource3) activity).getState();
            if (state instanceof EventListener2) {
                ((EventListener2) state).onLifecycleEvent(event);
            }
        }
    }

    public static void attachReportFragment(Activity activity) {
        AppUtilsKt2.checkParameterNotNull(activity, "activity");
        if (Build.VERSION.SDK_INT >= 29) {
            LifecycleFragment.ActivityCallbacks.Companion.getClass();
            activity.registerActivityLifecycleCallbacks(new LifecycleFragment.ActivityCallbacks());
        }
        FragmentManager fm = activity.getFragmentManager();
        // The tag lookup keeps repeated calls from adding a second fragment.
        // executePendingTransactions makes the add take effect now rather than on a later pass.
        if (fm.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            LifecycleFragment rf = new LifecycleFragment();
            fm.beginTransaction().add(rf, "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            fm.executePendingTransactions();
        }
    }
}
