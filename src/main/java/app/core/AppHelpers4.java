package app.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.priviren.app.R;
import com.priviren.app.accessibility.AetherAccessibilityService;
import com.priviren.app.data.db.FolderEntity;
import com.priviren.app.data.db.TeamBotEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AppHelpers4 {
    /** The keep-awake row's icon (SettingsToggleContent kind 0), built once. */
    public static androidx.compose.ui.graphics.vector.ImageVector cachedScreenLockPortrait;
    public static SharedPreferences pendingUpdatePrefs;

    public static void openAppDetailsSettings(Activity activity) {
        KotlinChecks.checkNotNullParameter(activity, "activity");
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                .setData(Uri.parse("package:" + activity.getPackageName())).addFlags(268435456);
        KotlinChecks.checkNotNullExpressionValue(intent, "addFlags(...)");
        startActivitySafely(activity, intent);
    }

    public static boolean requestIgnoreBatteryOptimizations(Activity activity) {
        KotlinChecks.checkNotNullParameter(activity, "activity");
        Intent intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")
                .setData(Uri.parse("package:" + activity.getPackageName()));
        KotlinChecks.checkNotNullExpressionValue(intent, "setData(...)");
        if (startActivitySafely(activity, intent)) {
            Logger3.instance.d("PowerOpt", "battery-opt direct dialog launched");
            return true;
        }
        if (startActivitySafely(activity, new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS"))) {
            Logger3.instance.d("PowerOpt", "battery-opt list page launched (fallback)");
            return true;
        }
        Logger3.instance.i("PowerOpt", "no battery-opt settings page available on this device");
        return false;
    }

    public static SharedPreferences getPendingUpdatePrefs(Context context) {
        SharedPreferences prefs = pendingUpdatePrefs;
        if (prefs != null) {
            return prefs;
        }
        KotlinChecks.checkNotNullParameter(context, "context");
        if (pendingUpdatePrefs == null) {
            pendingUpdatePrefs = context.getApplicationContext().getSharedPreferences("pending_update", 0);
        }
        SharedPreferences created = pendingUpdatePrefs;
        KotlinChecks.checkNotNull(created);
        return created;
    }

    public static void savePendingUpdate(Context context, PendingUpdate update) throws JSONException {
        KotlinChecks.checkNotNullParameter(context, "context");
        JSONObject object = new JSONObject();
        String versionName = update.targetVersionName;
        object.put("targetVersionName", versionName);
        object.put("apkPath", update.apkPath);
        long apkSize = update.apkSize;
        object.put("apkSize", apkSize);
        String sha256 = update.sha256;
        if (sha256 != null) {
            object.put("sha256", sha256);
        } else {
            object.put("sha256", JSONObject.NULL);
        }
        object.put("downloadedAtMs", update.downloadedAtMs);
        getPendingUpdatePrefs(context).edit().putString("pending", object.toString()).apply();
        Logger3 logger = Logger3.instance;
        boolean hasHash = sha256 != null;
        logger.d("PendingUpdateStore",
                BackupUtils.startLogLine("setPending version=", versionName, apkSize, " size=").append(" sha256=").append(hasHash).toString());
    }

    public static final void throwIllegalArgument(String message) {
        KotlinChecks.checkNotNullParameter(message, "message");
        throw new IllegalArgumentException(message);
    }

    public static final void throwIndexOutOfBounds(String message) {
        KotlinChecks.checkNotNullParameter(message, "message");
        throw new IndexOutOfBoundsException(message);
    }

    public static final void throwNoSuchElement(String message) {
        KotlinChecks.checkNotNullParameter(message, "message");
        throw new NoSuchElementException(message);
    }

    public static boolean startActivitySafely(Activity activity, Intent intent) {
        boolean started = false;
        try {
            activity.startActivity(intent);
            started = true;
        } catch (ActivityNotFoundException e) {
        } catch (SecurityException e) {
            Logger3 logger = Logger3.instance;
            SharedHelpers.logConcat("startActivity SecurityException: ", e.getMessage(), logger, "PowerOpt");
        }
        return started;
    }

    public static final double unsignedToDouble(long value) {
        return (double) (value >>> 11) * 2048 + (value & 0x7ffL);
    }

    public static final String unsignedToString(int radix, long value) {
        if (value >= 0L) {
            ModifierOps.checkRadix(radix);
            String text = Long.toString(value, radix);
            KotlinChecks.checkNotNullExpressionValue(text, "toString(...)");
            return text;
        }
        long divisor = radix;
        long quotient = (value >>> 1) / divisor << 1;
        long remainder = value - quotient * divisor;
        if (remainder >= divisor) {
            remainder -= divisor;
            quotient += 1L;
        }
        ModifierOps.checkRadix(radix);
        String head = Long.toString(quotient, radix);
        KotlinChecks.checkNotNullExpressionValue(head, "toString(...)");
        ModifierOps.checkRadix(radix);
        String tail = Long.toString(remainder, radix);
        KotlinChecks.checkNotNullExpressionValue(tail, "toString(...)");
        return head.concat(tail);
    }

    public static final int updateChangedFlags(int flags) {
        int uncertainBits = 0x12492492 & flags;
        int staticBits = 0x24924924 & flags;
        return flags & 0xc9249249 | (staticBits >> 1 | uncertainBits) | uncertainBits << 1 & staticBits;
    }

    public static final void openAccessibilitySettings(Context context) {
        try {
            Intent intent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
            intent.addFlags(268435456);
            context.startActivity(intent);
        } catch (Throwable e) {
            try {
                Intent intent = new Intent("android.settings.SETTINGS");
                intent.addFlags(268435456);
                context.startActivity(intent);
            } catch (Throwable e1) {
            }
        }
    }

    public static float triangleArea(float[] points) {
        if (points.length < 6) {
            return 0.0F;
        }
        float x1 = points[0];
        float y1 = points[1];
        float x2 = points[2];
        float y2 = points[3];
        float x3 = points[4];
        float y3 = points[5];
        float area = (x2 * y3 + (y1 * x3 + x1 * y2) - y2 * x3 - y1 * x2 - x1 * y3) * 0.5F;
        return area < 0.0F ? -area : area;
    }

    public static final boolean isAccessibilityServiceEnabled(Context context) {
        String serviceId = InlineHelpers.concat3(context.getPackageName(), "/", AetherAccessibilityService.class.getName());
        String enabledServices = Settings.Secure.getString(context.getContentResolver(), "enabled_accessibility_services");
        if (enabledServices == null) {
            return false;
        }
        List services = StringUtils.split(enabledServices, new char[]{':'}, 0, 6);
        if (!services.isEmpty()) {
            Iterator iterator = services.iterator();
            do {
                if (!iterator.hasNext()) {
                    return false;
                }
            } while (!StringUtils2.equalsIgnoreCase((String) iterator.next(), serviceId, true));
            return true;
        }
        return false;
    }

    public static final String getStringResource(int id, Composer composer) {
        composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
        return ((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())).getResources().getString(id);
    }

    public static final Rect measureTextBounds(TextPaint paint, CharSequence text, int start, int end) {
        if (text instanceof Spanned) {
            Spanned spanned = (Spanned) text;
            if (spanned.nextSpanTransition(start - 1, end, MetricAffectingSpan.class) != end) {
                Rect bounds = new Rect();
                Rect runBounds = new Rect();
                TextPaint runPaint = new TextPaint();
                int nextSpanTransition;
                for (; start < end; start = nextSpanTransition) {
                    nextSpanTransition = spanned.nextSpanTransition(start, end, MetricAffectingSpan.class);
                    MetricAffectingSpan[] spans = spanned.getSpans(start, nextSpanTransition, MetricAffectingSpan.class);
                    runPaint.set(paint);
                    Iterator spanIterator = ArrayIterators.iterator(spans);
                    while (spanIterator.hasNext()) {
                        MetricAffectingSpan span = (MetricAffectingSpan) spanIterator.next();
                        if (spanned.getSpanStart(span) != spanned.getSpanEnd(span)) {
                            span.updateMeasureState(runPaint);
                        }
                    }
                    if (Build.VERSION.SDK_INT >= 29) {
                        runPaint.getTextBounds(text, start, nextSpanTransition, runBounds);
                    } else {
                        runPaint.getTextBounds(text.toString(), start, nextSpanTransition, runBounds);
                    }
                    int right = bounds.right;
                    bounds.right = runBounds.width() + right;
                    bounds.top = Math.min(bounds.top, runBounds.top);
                    bounds.bottom = Math.max(bounds.bottom, runBounds.bottom);
                }
                return bounds;
            }
        }
        Rect bounds = new Rect();
        if (Build.VERSION.SDK_INT >= 29) {
            paint.getTextBounds(text, start, end, bounds);
        } else {
            paint.getTextBounds(text.toString(), start, end, bounds);
        }
        return bounds;
    }
}
