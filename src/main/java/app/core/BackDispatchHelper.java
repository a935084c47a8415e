/*
 * Static bridges to platform calls added in Android 13 (API level 33): the predictive back
 * dispatcher, typed package and parcel lookups, two accessibility node queries and a shortcut
 * builder setting, so callers must check the SDK level before using any of them. Back callbacks go
 * in through two pairs of methods. addBackCallback and removeBackCallback look the dispatcher up
 * from a BackHost and work at overlay priority. registerBackCallback and unregisterBackCallback
 * take a dispatcher already found, typed as Object, and register at default priority. A callback
 * must be unregistered on the same dispatcher with the same instance that was registered.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class BackDispatchHelper {
    /**
     * Passes both the activity and its dispatcher through AppUtilsKt2 checks before returning the
     * dispatcher; each check is labelled with the expression it tests.
     */
    public static OnBackInvokedDispatcher getBackDispatcher(Activity activity) {
        AppUtilsKt2.checkParameterNotNull(activity, "activity");
        OnBackInvokedDispatcher dispatcher = activity.getOnBackInvokedDispatcher();
        AppUtilsKt2.requireNonNullNamed(dispatcher, "activity.getOnBackInvokedDispatcher()");
        return dispatcher;
    }

    /**
     * PackageInfoFlags.of(0L) asks for the app's own package with no optional fields;
     * NameNotFoundException goes straight to the caller.
     */
    public static PackageInfo getPackageInfoCompat(PackageManager packageManager, Context context) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
    }

    /**
     * Typed lookup: the value under str is read only as an IntentParcel, and a missing key gives
     * null.
     */
    public static Object getParcelableArg(Bundle bundle, String str) {
        return bundle.getParcelable(str, IntentParcel.class);
    }

    public static String getNodeUniqueId(AccessibilityNodeInfo info) {
        return info.getUniqueId();
    }

    public static boolean isNodeTextSelectable(AccessibilityNodeInfo info) {
        return info.isTextSelectable();
    }

    /**
     * PRIORITY_OVERLAY offers this callback the back event ahead of default-priority callbacks. A
     * null callback, or a host with no dispatcher, makes the call do nothing.
     */
    public static final void addBackCallback(BackHost host, BackCallback callback) {
        if (callback != null) {
            OnBackInvokedDispatcher dispatcher = host.findOnBackInvokedDispatcher();
            if (dispatcher != null) {
                dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
            }
        }
    }

    public static final void removeBackCallback(BackHost host, BackCallback callback) {
        if (callback != null) {
            OnBackInvokedDispatcher dispatcher = host.findOnBackInvokedDispatcher();
            if (dispatcher != null) {
                dispatcher.unregisterOnBackInvokedCallback(callback);
            }
        }
    }

    /**
     * The Object parameters are cast to the platform types after the null checks, so any other
     * type fails with ClassCastException.
     */
    public static void registerBackCallback(Object dispatcher, Object callback) {
        AppUtilsKt2.checkParameterNotNull(dispatcher, "dispatcher");
        AppUtilsKt2.checkParameterNotNull(callback, "callback");
        OnBackInvokedDispatcher d = (OnBackInvokedDispatcher) dispatcher;
        OnBackInvokedCallback cb = (OnBackInvokedCallback) callback;
        d.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, cb);
    }

    /**
     * surfaces is a bitmask of ShortcutInfo surface flags, and 0 sets none of them.
     */
    public static void setExcludedFromSurfaces(ShortcutInfo.Builder builder) {
        builder.setExcludedFromSurfaces(0);
    }

    public static void unregisterBackCallback(Object dispatcher, Object callback) {
        AppUtilsKt2.checkParameterNotNull(dispatcher, "dispatcher");
        AppUtilsKt2.checkParameterNotNull(callback, "callback");
        OnBackInvokedDispatcher d = (OnBackInvokedDispatcher) dispatcher;
        OnBackInvokedCallback cb = (OnBackInvokedCallback) callback;
        d.unregisterOnBackInvokedCallback(cb);
    }
}
