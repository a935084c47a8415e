/*
 * Collects the parts of a notification action: a label passed through Labels.normalize, a
 * PendingIntent, an empty extras Bundle, and the system close/cancel drawable as its icon. The
 * constructor resolves that icon's type and, for resource icons, caches the resource id. ongoing
 * and enabled always end up true.
 */
package app.core;

import android.app.PendingIntent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.graphics.drawable.IconCompat;

import java.lang.reflect.InvocationTargetException;

public final class NotificationIconBuilder {
    public final CharSequence label;
    public boolean enabled;
    public IconCompat icon;
    public int iconResId;
    public final PendingIntent intent;
    public final boolean ongoing;
    public final Bundle extras;

    public NotificationIconBuilder(String str, PendingIntent pendingIntent) {
        IconCompat iconCompat = IconCompat.createWithResource(null, "", android.R.drawable.ic_menu_close_clear_cancel);
        Bundle bundle = new Bundle();
        this.enabled = true;
        this.icon = iconCompat;
        int type = iconCompat.mType;
        // A type of -1 is unknown, so the wrapped object mObj1 is asked for its type: directly on
        // API 28 and later, and through reflection on getType below that. Any reflection failure
        // is logged and leaves the type at -1.
        if (type == -1) {
            int sdk = Build.VERSION.SDK_INT;
            Object obj = iconCompat.mObj1;
            if (sdk >= 28) {
                type = IconTypeHelper.getType(obj);
            } else {
                try {
                    type = (Integer) obj.getClass().getMethod("getType", null).invoke(obj, null);
                } catch (IllegalAccessException e) {
                    Log.e("IconCompat", "Unable to get icon type " + obj, e);
                    type = -1;
                } catch (InvocationTargetException e) {
                    Log.e("IconCompat", "Unable to get icon type " + obj, e);
                    type = -1;
                } catch (NoSuchMethodException e) {
                    Log.e("IconCompat", "Unable to get icon type " + obj, e);
                    type = -1;
                }
            }
        }
        // 2 is IconCompat's resource type, the only type for which getResId is valid. For any
        // other type iconResId stays 0.
        if (type == 2) {
            this.iconResId = iconCompat.getResId();
        }
        this.label = Labels.normalize(str);
        this.intent = pendingIntent;
        this.extras = bundle;
        this.ongoing = true;
        this.enabled = true;
    }
}
