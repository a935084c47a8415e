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

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import com.priviren.app.compose.ColorRoles;
import com.priviren.app.compose.UiCalls;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import app.chat.Requirements;
import com.priviren.app.compose.UiIcon;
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
import kotlinx.coroutines.CoroutineScope;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.EmptyList;

/**
 * Holds only static members; being abstract it is never instantiated directly, and callers reach
 * everything through the class name.
 */
public abstract class AppHelpers4 {
    /** The keep-awake row's icon (SettingsToggleContent kind 0), built once. */
    public static androidx.compose.ui.graphics.vector.ImageVector cachedScreenLockPortrait;
    /**
     * Process-wide cache of the "pending_update" preferences, filled lazily by
     * getPendingUpdatePrefs; keep reads going through that method so the cache is populated before
     * use.
     */
    public static SharedPreferences pendingUpdatePrefs;

    /**
     * Opens the system app-details page for this package, where the user can change permissions
     * and battery behaviour; a failure to launch is swallowed by startActivitySafely and nothing
     * is reported back to the caller.
     */
    public static void openAppDetailsSettings(Activity activity) {
        KotlinChecks.checkNotNullParameter(activity, "activity");
        // The "package:" data URI selects this app's own page, and 268435456 is
        // Intent.FLAG_ACTIVITY_NEW_TASK, so the page opens in its own task.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                .setData(Uri.parse("package:" + activity.getPackageName())).addFlags(268435456);
        KotlinChecks.checkNotNullExpressionValue(intent, "addFlags(...)");
        startActivitySafely(activity, intent);
    }

    /**
     * Tries a fixed, vendor-specific list of autostart or battery-management activities for the
     * detected device family and returns true on the first one that launches, false when none does
     * or the family has no candidates.
     */
    public static boolean openOemAutostartSettings(Activity activity) {
        KotlinChecks.checkNotNullParameter(activity, "activity");
        // The detector's ordinal picks the candidate list: ordinals 0, 1, 3 and 4 each give two
        // components, ordinal 2 gives three, and ordinal 5 gives none.
        int ordinal = OemDetector.detect().ordinal();
        List components;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            if (ordinal != 5) {
                                // Any ordinal beyond 5 ends here with an exception rather than a
                                // false result, so a new detector value needs a branch added to
                                // this chain.
                                throw new NoWhenBranchMatchedException();
                            }
                            // An empty list makes the loop below run zero times, so this device
                            // family falls straight through to the "no match" log and returns
                            // false.
                            components = EmptyList.INSTANCE;
                        } else {
                            components = ListFactory.listOf(new ComponentName[]{new ComponentName("com.samsung.android.lool",
                                    "com.samsung.android.sm.battery.ui.BatteryActivity"),
                                    new ComponentName("com.samsung.android.lool",
                                    "com.samsung.android.sm.ui.battery.BatteryActivity")});
                        }
                    } else {
                        components = ListFactory.listOf(new ComponentName[]{new ComponentName("com.iqoo.secure",
                                "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"),
                                new ComponentName("com.vivo.permissionmanager",
                                "com.vivo.permissionmanager.activity.BgStartUpManagerActivity")});
                    }
                } else {
                    components = ListFactory.listOf(new ComponentName[]{new ComponentName("com.coloros.safecenter",
                            "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
                            new ComponentName("com.coloros.safecenter",
                            "com.coloros.safecenter.startupapp.StartupAppListActivity"),
                            new ComponentName("com.oppo.safe",
                            "com.oppo.safe.permission.startup.StartupAppListActivity")});
                }
            } else {
                components = ListFactory.listOf(new ComponentName[]{new ComponentName("com.huawei.systemmanager",
                        "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
                        new ComponentName("com.huawei.systemmanager",
                        "com.huawei.systemmanager.optimize.process.ProtectActivity")});
            }
        } else {
            components = ListFactory.listOf(new ComponentName[]{new ComponentName("com.miui.securitycenter",
                    "com.miui.permcenter.autostart.AutoStartManagementActivity"),
                    new ComponentName("com.miui.securitycenter", "com.miui.powercenter.PowerSettings")});
        }
        // Candidates are tried in list order; a component that is not installed raises
        // ActivityNotFoundException inside startActivitySafely and just moves the loop on to the
        // next entry.
        for (ComponentName name : (List<ComponentName>) components) {
            Intent intent = new Intent();
            intent.setComponent(name);
            intent.addFlags(268435456);
            if (startActivitySafely(activity, intent)) {
                // Only the first successful launch is logged and returned; later candidates are
                // never attempted once one activity has started.
                Logger3.instance.d("PowerOpt", "OEM autostart settings launched: " + name.flattenToShortString());
                return true;
            }
        }
        Logger3 logger = Logger3.instance;
        // Reached when every candidate failed or the list was empty; the manufacturer string is
        // added to the log to help match new devices.
        SharedHelpers.logConcat("no OEM autostart Activity matched on ", Build.MANUFACTURER, logger, "PowerOpt");
        return false;
    }

    /**
     * Asks the system to exempt this app from battery optimisation, first with the per-app dialog
     * and then with the general list page; returns whether either screen actually opened.
     */
    public static boolean requestIgnoreBatteryOptimizations(Activity activity) {
        KotlinChecks.checkNotNullParameter(activity, "activity");
        Intent intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")
                .setData(Uri.parse("package:" + activity.getPackageName()));
        KotlinChecks.checkNotNullExpressionValue(intent, "setData(...)");
        if (startActivitySafely(activity, intent)) {
            Logger3.instance.d("PowerOpt", "battery-opt direct dialog launched");
            return true;
        }
        // The fallback page lists all apps and takes no data URI, so the user has to find this app
        // in the list themselves.
        if (startActivitySafely(activity, new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS"))) {
            Logger3.instance.d("PowerOpt", "battery-opt list page launched (fallback)");
            return true;
        }
        // Both launches failed, typically because the device offers neither settings screen;
        // logged at info level because this is an expected outcome on some builds.
        Logger3.instance.i("PowerOpt", "no battery-opt settings page available on this device");
        return false;
    }

    /**
     * Returns the shared "pending_update" preferences, creating them on the first call and reusing
     * the cached instance afterwards.
     */
    public static SharedPreferences getPendingUpdatePrefs(Context context) {
        // Fast path: once the cache is set the context argument is not inspected at all, so even a
        // null context returns the cached preferences.
        SharedPreferences prefs = pendingUpdatePrefs;
        if (prefs != null) {
            return prefs;
        }
        KotlinChecks.checkNotNullParameter(context, "context");
        if (pendingUpdatePrefs == null) {
            // Uses the application context so the cached object does not keep an Activity alive;
            // mode 0 is Context.MODE_PRIVATE.
            pendingUpdatePrefs = context.getApplicationContext().getSharedPreferences("pending_update", 0);
        }
        SharedPreferences created = pendingUpdatePrefs;
        KotlinChecks.checkNotNull(created);
        return created;
    }

    /**
     * Serialises the pending update as one JSON string under the key "pending", replacing any
     * earlier record; throws JSONException if a value cannot be put into the object.
     */
    public static void savePendingUpdate(Context context, PendingUpdate update) throws JSONException {
        KotlinChecks.checkNotNullParameter(context, "context");
        JSONObject object = new JSONObject();
        String versionName = update.targetVersionName;
        object.put("targetVersionName", versionName);
        object.put("apkPath", update.apkPath);
        long apkSize = update.apkSize;
        object.put("apkSize", apkSize);
        String sha256 = update.sha256;
        // A missing hash is written as JSONObject.NULL so the "sha256" key is always present in
        // the stored JSON, and a reader can tell "no hash" from a malformed record.
        if (sha256 != null) {
            object.put("sha256", sha256);
        } else {
            object.put("sha256", JSONObject.NULL);
        }
        object.put("downloadedAtMs", update.downloadedAtMs);
        // apply() writes asynchronously, so a read right after this call sees the new value in
        // memory even before it reaches disk.
        getPendingUpdatePrefs(context).edit().putString("pending", object.toString()).apply();
        Logger3 logger = Logger3.instance;
        // The log line records only whether a hash exists, together with version and size, rather
        // than the hash value itself.
        boolean hasHash = sha256 != null;
        logger.d("PendingUpdateStore",
                BackupUtils.startLogLine("setPending version=", versionName, apkSize, " size=").append(" sha256=").append(hasHash).toString());
    }

    /**
     * Throwing helpers that reject a null message before raising the named exception; each of them
     * ends in a throw and never returns normally.
     */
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

    /**
     * Starts the activity and reports success; a missing target (ActivityNotFoundException)
     * returns false silently, while a SecurityException is logged under "PowerOpt" and also
     * returns false.
     */
    public static boolean startActivitySafely(Activity activity, Intent intent) {
        boolean started = false;
        try {
            // Any other exception thrown by startActivity is not caught here and reaches the
            // caller.
            activity.startActivity(intent);
            started = true;
        } catch (ActivityNotFoundException e) {
        } catch (SecurityException e) {
            Logger3 logger = Logger3.instance;
            SharedHelpers.logConcat("startActivity SecurityException: ", e.getMessage(), logger, "PowerOpt");
        }
        return started;
    }

    /**
     * Reads the long as unsigned by splitting it into its top 53 bits and low 11 bits, which both
     * fit a double's mantissa; for -1L this gives (2^53−1)·2048 + 2047 = 2^64−1, shown as about
     * 1.8446744073709552E19.
     */
    public static final double unsignedToDouble(long value) {
        return (double) (value >>> 11) * 2048 + (value & 0x7ffL);
    }

    /**
     * Formats the long as an unsigned number in the given radix; non-negative values use
     * Long.toString directly, while negative ones (unsigned values of 2^63 or more) are split into
     * a quotient and a last digit.
     */
    public static final String unsignedToString(int radix, long value) {
        if (value >= 0L) {
            ModifierOps.checkRadix(radix);
            String text = Long.toString(value, radix);
            KotlinChecks.checkNotNullExpressionValue(text, "toString(...)");
            return text;
        }
        long divisor = radix;
        // Halving with an unsigned shift first keeps the division in signed range; for radix 10
        // and value -1L this gives quotient 922337203685477580·2 = 1844674407370955160.
        long quotient = (value >>> 1) / divisor << 1;
        long remainder = value - quotient * divisor;
        // The doubled quotient can be one short: in the example the remainder is 15, so it becomes
        // 5 and the quotient 1844674407370955161.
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
        // The remainder is below the radix, so it is a single digit and plain concatenation gives
        // the full number, here "18446744073709551615".
        return head.concat(tail);
    }

    /**
     * Rewrites a Compose changed-flags word group by group (three bits per parameter, starting at
     * bit 1): a group with only its high bit set is turned into one with only its low bit set, a
     * group with both bits set is kept, and bit 0 plus each group's top bit pass through
     * unchanged.
     */
    public static final int updateChangedFlags(int flags) {
        int uncertainBits = 0x12492492 & flags;
        int staticBits = 0x24924924 & flags;
        // Example: flags 4 (group 0 = 0b10) gives staticBits 4 and uncertainBits 0, so the result
        // is 4>>1 = 2; flags 6 gives uncertainBits 2 and staticBits 4, and (2|2)|(4&4) = 6 is
        // returned unchanged.
        return flags & 0xc9249249 | (staticBits >> 1 | uncertainBits) | uncertainBits << 1 & staticBits;
    }

    /**
     * Opens the system accessibility settings and falls back to the main settings screen; the
     * context may be a non-Activity, which is why both intents carry FLAG_ACTIVITY_NEW_TASK.
     */
    public static final void openAccessibilitySettings(Context context) {
        try {
            Intent intent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
            intent.addFlags(268435456);
            context.startActivity(intent);
        } catch (Throwable e) {
            // A failure of the fallback is swallowed too, so this method never throws and gives
            // the caller no signal that nothing opened.
            try {
                Intent intent = new Intent("android.settings.SETTINGS");
                intent.addFlags(268435456);
                context.startActivity(intent);
            } catch (Throwable e1) {
            }
        }
    }

    /**
     * Returns the unsigned area of the triangle whose vertices are the first six floats, read as
     * x,y pairs, using the shoelace formula; arrays shorter than six give 0 and any extra values
     * are ignored.
     */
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
        // Example: (0,0), (4,0), (0,3) leaves only x2·y3 = 12 non-zero, so the area is 12·0.5 = 6;
        // a clockwise order gives a negative sum that the next line flips.
        float area = (x2 * y3 + (y1 * x3 + x1 * y2) - y2 * x3 - y1 * x2 - x1 * y3) * 0.5F;
        return area < 0.0F ? -area : area;
    }

    /**
     * Reports whether this app's accessibility service appears in the system's colon-separated
     * list of enabled services.
     */
    public static final boolean isAccessibilityServiceEnabled(Context context) {
        // The entry format is "package/fully.qualified.ClassName", matching how the secure setting
        // names each enabled service.
        String serviceId = InlineHelpers.concat3(context.getPackageName(), "/", AetherAccessibilityService.class.getName());
        String enabledServices = Settings.Secure.getString(context.getContentResolver(), "enabled_accessibility_services");
        // The setting is null when no service has ever been enabled, so this counts as disabled.
        if (enabledServices == null) {
            return false;
        }
        List services = StringUtils.split(enabledServices, new char[]{':'}, 0, 6);
        if (!services.isEmpty()) {
            Iterator iterator = services.iterator();
            // Scans the entries until one matches case-insensitively; it returns true on the first
            // hit and false once the iterator runs out.
            do {
                if (!iterator.hasNext()) {
                    return false;
                }
            } while (!StringUtils2.equalsIgnoreCase((String) iterator.next(), serviceId, true));
            return true;
        }
        return false;
    }

    /**
     * Resolves a string resource inside composition through the current LocalContext.
     */
    public static final String getStringResource(int id, Composer composer) {
        // Reading LocalConfiguration subscribes this call to configuration changes, so a locale
        // change recomposes the caller and the string is looked up again even though the value
        // read here is not used.
        composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
        return ((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())).getResources().getString(id);
    }

    /**
     * Measures the ink bounds of text[start, end); when metric-affecting spans such as size or
     * typeface changes occur in the range, each span run is measured with its own paint and the
     * runs are laid side by side.
     */
    public static final Rect measureTextBounds(TextPaint paint, CharSequence text, int start, int end) {
        if (text instanceof Spanned) {
            Spanned spanned = (Spanned) text;
            // Starting the search at start−1 also catches a span that begins exactly at start; if
            // the first transition is end, no span changes metrics inside the range and the
            // single-paint path below is enough.
            if (spanned.nextSpanTransition(start - 1, end, MetricAffectingSpan.class) != end) {
                Rect bounds = new Rect();
                Rect runBounds = new Rect();
                TextPaint runPaint = new TextPaint();
                int nextSpanTransition;
                // Each pass covers one run between span transitions, so every character is
                // measured under exactly one set of span effects.
                for (; start < end; start = nextSpanTransition) {
                    nextSpanTransition = spanned.nextSpanTransition(start, end, MetricAffectingSpan.class);
                    MetricAffectingSpan[] spans = spanned.getSpans(start, nextSpanTransition, MetricAffectingSpan.class);
                    // The run paint is reset from the base paint each pass, so effects from the
                    // previous run do not build up.
                    runPaint.set(paint);
                    Iterator spanIterator = ArrayIterators.iterator(spans);
                    while (spanIterator.hasNext()) {
                        MetricAffectingSpan span = (MetricAffectingSpan) spanIterator.next();
                        // Zero-length spans are skipped because they cover no characters and must
                        // not change this run's metrics.
                        if (spanned.getSpanStart(span) != spanned.getSpanEnd(span)) {
                            span.updateMeasureState(runPaint);
                        }
                    }
                    // The CharSequence overload of getTextBounds exists only from API 29; older
                    // releases need a String, which drops the span objects but keeps the
                    // characters and indices.
                    if (Build.VERSION.SDK_INT >= 29) {
                        runPaint.getTextBounds(text, start, nextSpanTransition, runBounds);
                    } else {
                        runPaint.getTextBounds(text.toString(), start, nextSpanTransition, runBounds);
                    }
                    // Runs are joined horizontally: the width grows by each run's width, while top
                    // and bottom widen to the union; because the Rect starts at 0, the result
                    // always includes the baseline and left stays 0.
                    int right = bounds.right;
                    bounds.right = runBounds.width() + right;
                    bounds.top = Math.min(bounds.top, runBounds.top);
                    bounds.bottom = Math.max(bounds.bottom, runBounds.bottom);
                }
                return bounds;
            }
        }
        // Plain or span-free text is measured in one call with the caller's paint.
        Rect bounds = new Rect();
        if (Build.VERSION.SDK_INT >= 29) {
            paint.getTextBounds(text, start, end, bounds);
        } else {
            paint.getTextBounds(text.toString(), start, end, bounds);
        }
        return bounds;
    }

    /**
     * Draws one primary drawer section: a section without children becomes a single navigating
     * row, one with children becomes a toggle row that lists its children indented when expanded
     * is true.
     */
    public static final void DrawerSectionItem(ModelSection section, boolean expanded, Thunk onToggle, UnaryFunction onNavigate, Composer composer, int changed) {
        composer.startRestartGroup(-234230610);
        int dirty;
        // Bits 1–2 belong to section, 4–5 to expanded, 7–8 to onToggle and 10–11 to onNavigate;
        // per group 4 means changed and 2 means unchanged, and a caller-supplied group bypasses
        // the comparison.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(section) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(expanded) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onToggle) ? 256 : 128;
        }
        int dirty1 = (changed & 0xc00) == 0 ? dirty | (composer.changedInstance(onNavigate) ? 2048 : 1024) : dirty;
        // Mask 0x493 covers bit 0 and each group's unchanged bit; the body is skipped only when
        // all four parameters are unchanged and the composer permits skipping.
        if ((dirty1 & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceableGroup(-474436207);
            List children = section.children;
            boolean empty = children.isEmpty();
            Object emptySlot = CompositionSentinels.empty;
            ImageVector icon = section.icon;
            String title = section.title;
            // Leaf path: its row navigates directly and has no expand state.
            if (empty) {
                boolean available = section.isAvailable();
                // Unavailable sections stay listed but show the fixed badge text and are drawn
                // disabled instead of being hidden.
                String badge = !section.isAvailable() ? "\u5373\u5c06\u63a8\u51fa" : null;
                composer.startReplaceableGroup(-474426877);
                // The click action is rebuilt when the section instance changes or onNavigate's
                // group reads 2048 (changed), so a stale navigate lambda is never kept.
                boolean invalid = composer.changedInstance(section) | (dirty1 & 0x1c00) == 2048;
                Object callback = composer.rememberedValue();
                if (invalid || callback == emptySlot) {
                    callback = new StringCallbackAction(section, onNavigate, 1);
                    composer.updateRememberedValue(callback);
                }
                Thunk onClick = (Thunk) callback;
                composer.endReplaceGroup();
                // Defaults mask 960 lets trailing icon, indent, highlighted and expanded take
                // their defaults (null, 0, false, false); only title, subtitle, icon,
                // availability, badge and click come from here.
                DrawerItemRow(title, section.subtitle, icon, available, badge, onClick, null, 0.0F, false, false, composer, 0, 960);
                // The leaf path closes the outer replaceable group and the restart group itself
                // and then returns, so group starts and ends stay balanced without running the
                // shared ending below.
                composer.endReplaceGroup();
                ScopeUpdateScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new ModelOptionGroupUpdate(section, expanded, onToggle, onNavigate, changed, 0));
                }
                return;
            }
            // The expandable path closes the same group before drawing, matching the leaf branch's
            // balance.
            composer.endReplaceGroup();
            ImageVector expandIcon = DrawerIcons.expandIcon();
            // The header row reuses onToggle as its click and passes expanded as both highlighted
            // and expanded; the flag shifts move onToggle's and expanded's change bits into the
            // slots DrawerItemRow reads for those arguments, and 0x6c00 presets the literal
            // enabled and badge slots so they are not compared.
            DrawerItemRow(title, section.subtitle, icon, true, null, onToggle, expandIcon, 0.0F, expanded, expanded, composer,
                    dirty1 << 9 & 0x70000 | 0x6c00 | dirty1 << 21 & 0xe000000 | dirty1 << 24 & 0x70000000, 128);
            // Children are emitted only while expanded, so collapsing removes their rows and
            // remembered click actions from composition.
            if (expanded) {
                for (ModelSection child : (List<ModelSection>) children) {
                    String childTitle = child.title;
                    boolean available = child.isAvailable();
                    String badge = !child.isAvailable() ? "\u5373\u5c06\u63a8\u51fa" : null;
                    composer.startReplaceableGroup(-474392832);
                    // Same rebuild rule as the leaf click, keyed on each child instance and on
                    // onNavigate.
                    boolean invalid = composer.changedInstance(child) | (dirty1 & 0x1c00) == 2048;
                    Object callback = composer.rememberedValue();
                    if (invalid || callback == emptySlot) {
                        callback = new StringCallbackAction(child, onNavigate, 2);
                        composer.updateRememberedValue(callback);
                    }
                    Thunk onClick = (Thunk) callback;
                    composer.endReplaceGroup();
                    ImageVector childIcon = child.icon;
                    // Children are indented by 24 on top of the 20 base padding; 12582912 presets
                    // the indent slot and defaults 832 leave trailing icon, highlighted and
                    // expanded at their defaults.
                    DrawerItemRow(childTitle, child.subtitle, childIcon, available, badge, onClick, null, 24, false, false, composer, 12582912, 832);
                }
            }
        }
        // The update scope lets the runtime re-run this section alone with the original arguments
        // when its own state changes.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ModelOptionGroupUpdate(section, expanded, onToggle, onNavigate, changed, 1));
        }
    }

    /**
     * Draws one drawer row: leading icon, title with optional subtitle, and a trailing slot
     * holding a badge, an animated chevron or a static arrow; the defaults mask marks which of
     * subtitle, trailing icon, indent, highlighted and expanded should be replaced with defaults.
     */
    public static final void DrawerItemRow(String title, String subtitle, ImageVector icon, boolean enabled, String badge, Thunk onClick,
            ImageVector trailingIcon, float indent, boolean highlighted, boolean expanded, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(155690411);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // A defaulted parameter gets its group preset as unchanged, because its real value is
        // fixed and the caller's argument is ignored.
        int subtitleDefault = defaults & 2;
        if (subtitleDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changed(subtitle) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(icon) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(enabled) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(badge) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onClick) ? 131072 : 65536;
        }
        int trailingDefault = defaults & 0x40;
        ImageVector trailing;
        if (trailingDefault != 0) {
            dirty |= 0x180000;
            trailing = trailingIcon;
        } else if ((0x180000 & changed) == 0) {
            trailing = trailingIcon;
            dirty |= composer.changed(trailingIcon) ? 1048576 : 524288;
        } else {
            trailing = trailingIcon;
        }
        int indentDefault = defaults & 0x80;
        if (indentDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composer.changed(indent) ? 8388608 : 4194304;
        }
        int highlightedDefault = defaults & 0x100;
        if (highlightedDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composer.changed(highlighted) ? 67108864 : 33554432;
        }
        int expandedDefault = defaults & 0x200;
        if (expandedDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= composer.changed(expanded) ? 536870912 : 268435456;
        }
        String shownSubtitle;
        // 0x12492493 is bit 0 plus each of the ten groups' unchanged bit; when every group carries
        // that bit and skipping is allowed, the previous output is reused.
        if ((dirty & 0x12492493) == 306783378 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            shownSubtitle = subtitle;
        } else {
            // Defaults are applied only on this path; the skip path keeps the raw arguments, and
            // the update scope records them together with the defaults mask so a re-run applies
            // the same defaults again.
            if (subtitleDefault != 0) {
                shownSubtitle = null;
            } else {
                shownSubtitle = subtitle;
            }
            if (trailingDefault != 0) {
                trailing = null;
            }
            if (indentDefault != 0) {
                indent = 0;
            }
            if (highlightedDefault != 0) {
                highlighted = false;
            }
            if (expandedDefault != 0) {
                expanded = false;
            }
            DrawerPalette palette = DrawerColors.current(composer);
            long selectedContent = palette.selectedContent;
            long contentColor;
            // Content colour priority: highlighted uses the selected content colour, enabled uses
            // onSurface, and disabled uses onSurfaceVariant at 55% alpha.
            if (highlighted) {
                composer.startReplaceableGroup(-2057395255);
                composer.endReplaceGroup();
                contentColor = selectedContent;
            } else if (enabled) {
                composer.startReplaceableGroup(-2057393557);
                contentColor = ColorRoles.onSurface((ColorScheme) composer.consume(ColorLocal.localColors));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceableGroup(-2057391339);
                contentColor = Color2.withAlpha(ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorLocal.localColors)), 0.55F);
                composer.endReplaceGroup();
            }
            composer.startReplaceableGroup(-2057389619);
            // A highlighted subtitle uses the selected colour at 72% alpha so it stays readable on
            // the selected container.
            long subtitleColor = highlighted ? Color2.withAlpha(selectedContent, 0.72F) : ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorLocal.localColors));
            composer.endReplaceGroup();
            Modifier.Companion empty = Modifier.Companion;
            // Highlighted rows are inset 8 horizontally and clipped to a 14-radius rounded shape
            // before the fill, so the selection appears as a pill and not as an edge-to-edge band.
            Modifier base = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(empty, 1.0F)
                    .then(highlighted ? UiCalls.padding(empty, 8, 0.0F, 2) : empty);
            Modifier background;
            if (highlighted) {
                Modifier clipped = ModifierOps.clip(empty, CornerRadii.rounded(14));
                Shape rectangle = ActionParser.rectangleShape;
                background = UiCalls.background(clipped, palette.selectedContainer, rectangle);
            } else {
                background = empty;
            }
            // Disabled rows get no clickable modifier at all, so they take no taps and show no
            // ripple.
            Modifier clickable = base.then(background).then(enabled ? UiCalls.clickable(empty, false, null, onClick, 15) : empty);
            float horizontal = 20;
            float vertical = 12;
            // Start padding is 20 plus indent (44 for child rows) while the end stays at 20, so
            // nested rows shift right without narrowing the trailing slot.
            Modifier padded = UiCalls.padding(clickable, horizontal + indent, vertical, horizontal, vertical);
            Alignment.Vertical centerVertically = Alignments.centerVertically;
            MeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierOps.materialize(composer, padded);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeNodeSetters.constructor;
            // A new layout node is created only during insertion; on recomposition the existing
            // node is reused and only the setters below update it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy;
            ComposeUpdater.set(composer, setMeasurePolicy, rowPolicy);
            Function2 setLocalMap = ComposeNodeSetters.setLocalMap;
            ComposeUpdater.set(composer, setLocalMap, localMap);
            Function2 setKeyHash = ComposeNodeSetters.setCompositeKeyHash;
            // The composite key hash is written only on insertion or when it differs from the
            // remembered value, avoiding needless node updates.
            if (composer.getInserting() || !KotlinChecks.areEqual(composer.rememberedValue(), keyHash)) {
                SharedHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Function2 setModifier = ComposeNodeSetters.setModifier;
            ComposeUpdater.set(composer, setModifier, materialized);
            RowScope rowScope = RowScopeInstance.INSTANCE;
            // The shift by 6 forwards the icon parameter's change bits into Icon's first slot.
            UiIcon.Icon(icon, null, UiCalls.size(empty, 22), contentColor, composer, dirty >> 6 & 0xe | 0x1b0, 0);
            AetherUiUtils.Spacer(composer, UiCalls.width(empty, 16));
            // Without a subtitle the title alone takes the remaining width through weight 1.
            if (shownSubtitle == null) {
                composer.startReplaceableGroup(1862909478);
                TextStyle bodyLarge = ((Typography) composer.consume(TypographyLocal.localTypography)).getBodyLarge();
                com.priviren.app.compose.UiText.Text(title, rowScope.weight(empty, 1.0F, true), contentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyLarge, composer,
                        dirty & 0xe, 0, 65528);
                composer.endReplaceGroup();
            } else {
                // With a subtitle, a weighted column holds both lines; it is a nested node that
                // must be closed by the endNode right after the subtitle.
                composer.startReplaceableGroup(1863139591);
                Modifier weighted = rowScope.weight(empty, 1.0F, true);
                MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0);
                int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier columnModifier = ModifierOps.materialize(composer, weighted);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposeUpdater.set(composer, setMeasurePolicy, columnPolicy);
                ComposeUpdater.set(composer, setLocalMap, columnLocalMap);
                if (composer.getInserting() || !KotlinChecks.areEqual(composer.rememberedValue(), columnKeyHash)) {
                    SharedHelpers.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
                }
                ComposeUpdater.set(composer, setModifier, columnModifier);
                ProvidableCompositionLocal typographyLocal = TypographyLocal.localTypography;
                com.priviren.app.compose.UiText.Text(title, null, contentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(typographyLocal)).getBodyLarge(),
                        composer, dirty & 0xe, 0, 65530);
                com.priviren.app.compose.UiText.Text(shownSubtitle, null, subtitleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ((Typography) composer.consume(typographyLocal)).getBodySmall(), composer, dirty >> 3 & 0xe, 0, 65530);
                composer.endNode();
                composer.endReplaceGroup();
            }
            // The trailing slot shows exactly one element: a badge wins over a trailing icon, and
            // the plain chevron appears only when both are absent.
            if (badge != null) {
                composer.startReplaceableGroup(1863602049);
                TextStyle labelSmall = ((Typography) composer.consume(TypographyLocal.localTypography)).getLabelSmall();
                com.priviren.app.compose.UiText.Text(badge, null, Color2.withAlpha(ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorLocal.localColors)), 0.7F), 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, labelSmall, composer, dirty >> 12 & 0xe, 0, 65530);
                composer.endReplaceGroup();
            } else if (trailing != null) {
                composer.startReplaceableGroup(1863869889);
                // The chevron turns from −90° (collapsed) to 0° (expanded) through an animated
                // float, so toggling animates instead of snapping.
                State rotation = AnimationHelpers.animateFloatAsState(expanded ? 0.0F : -90.0F, null, "drawer-chevron", composer, 3072, 22);
                composer.startReplaceableGroup(2138344015);
                long trailingColor = highlighted ? Color2.withAlpha(selectedContent, 0.85F) : Color2.withAlpha(ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorLocal.localColors)), 0.6F);
                composer.endReplaceGroup();
                // The icon is sized 20, reusing the horizontal padding value, and rotated by the
                // animated angle read in this composition.
                UiIcon.Icon(trailing, null,
                        DrawModifiers.rotate(UiCalls.size(empty, horizontal), ((Number) rotation.getValue()).floatValue()),
                        trailingColor, composer, dirty >> 18 & 0xe | 0x30, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceableGroup(1864500088);
                // Rows without a badge or trailing icon, such as leaf sections, get a fixed
                // right-pointing chevron at 50% alpha.
                ImageVector chevron = NodeUtils.chevronRightIcon();
                long chevronColor = Color2.withAlpha(ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorLocal.localColors)), 0.5F);
                UiIcon.Icon(chevron, null, UiCalls.size(empty, horizontal), chevronColor, composer, 432, 0);
                composer.endReplaceGroup();
            }
            // Closes the row node opened before the icon; every path through the slots above keeps
            // this pairing.
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ModelOptionRowUpdate(title, shownSubtitle, icon, enabled, badge, onClick, trailing, indent, highlighted, expanded, changed, defaults));
        }
    }

    /**
     * Draws the drawer header: an avatar next to a display name and a status line, all driven by
     * account flows bound to Compose state.
     */
    public static final void DrawerHeader(int changed, Composer composer) {
        composer.startRestartGroup(-1656460878);
        // Only changed == 0 allows skipping; any forced bits make the header recompose.
        if (changed == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Unit unit = Unit.INSTANCE;
            composer.startReplaceableGroup(-2070635782);
            // The startup effect object is rebuilt only when the context instance changes and is
            // then handed to the effect launcher with Unit as its key.
            boolean invalid = composer.changedInstance(context);
            Object effectSlot = composer.rememberedValue();
            if (invalid || effectSlot == CompositionSentinels.empty) {
                effectSlot = new CacheInitCoroutine(context, null);
                composer.updateRememberedValue(effectSlot);
            }
            Function2 initEffect = (Function2) effectSlot;
            composer.endReplaceGroup();
            CoroutineLauncher.LaunchEffect(composer, initEffect, unit);
            // Four flows are bound as state, so any login, avatar, account or nickname update
            // recomposes the header.
            State loggedIn = ComposeSupport.rememberBoundState(DeviceInfo.loggedInFlow, composer);
            State avatar = ComposeSupport.rememberBoundState(DeviceInfo.avatarFlow, composer);
            State accountId = ComposeSupport.rememberBoundState(DeviceInfo.accountIdFlow, composer);
            State nickname = ComposeSupport.rememberBoundState(DeviceInfo.nicknameFlow, composer);
            // Logged-in users see their nickname combined with their account id; otherwise a fixed
            // app name is shown.
            String displayName = ((Boolean) loggedIn.getValue()).booleanValue()
                    ? KotlinChecks.combineNames((String) nickname.getValue(), (String) accountId.getValue()) : "PriviRen";
            Modifier.Companion empty = Modifier.Companion;
            Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(empty, 1.0F);
            float padding = 20;
            Modifier padded = UiCalls.padding(fullWidth, padding, padding);
            Alignment.Vertical centerVertically = Alignments.centerVertically;
            MeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierOps.materialize(composer, padded);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeNodeSetters.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy;
            ComposeUpdater.set(composer, setMeasurePolicy, rowPolicy);
            Function2 setLocalMap = ComposeNodeSetters.setLocalMap;
            ComposeUpdater.set(composer, setLocalMap, localMap);
            Function2 setKeyHash = ComposeNodeSetters.setCompositeKeyHash;
            if (composer.getInserting() || !KotlinChecks.areEqual(composer.rememberedValue(), keyHash)) {
                SharedHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Function2 setModifier = ComposeNodeSetters.setModifier;
            ComposeUpdater.set(composer, setModifier, materialized);
            // The avatar URL is passed only while logged in, so logging out drops the picture even
            // if the avatar flow still holds a value.
            ActionParser.Avatar(48, null, ((Boolean) loggedIn.getValue()).booleanValue() ? (String) avatar.getValue() : null, composer, 6, 2);
            AetherUiUtils.Spacer(composer, UiCalls.width(empty, 14));
            MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.spacedBy(2), Alignments.start, composer, 6);
            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ModifierOps.materialize(composer, empty);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            ComposeUpdater.set(composer, setLocalMap, columnLocalMap);
            if (composer.getInserting() || !KotlinChecks.areEqual(composer.rememberedValue(), columnKeyHash)) {
                SharedHelpers.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            ComposeUpdater.set(composer, setModifier, columnModifier);
            ProvidableCompositionLocal typographyLocal = TypographyLocal.localTypography;
            TextStyle titleMedium = ((Typography) composer.consume(typographyLocal)).getTitleMedium();
            FontWeight bold = FontWeights.bold;
            ProvidableCompositionLocal colorsLocal = ColorLocal.localColors;
            com.priviren.app.compose.UiText.Text(displayName, null, ColorRoles.onSurface((ColorScheme) composer.consume(colorsLocal)), 0L, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleMedium, composer,
                    196608, 0, 65498);
            // One of two fixed status strings is chosen by login state.
            String status = ((Boolean) loggedIn.getValue()).booleanValue() ? "\u5df2\u901a\u8fc7\u5fae\u4fe1\u767b\u5f55"
                    : "\u672c\u5730\u6a21\u5f0f";
            TextStyle bodySmall = ((Typography) composer.consume(typographyLocal)).getBodySmall();
            com.priviren.app.compose.UiText.Text(status, null, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(colorsLocal)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmall, composer,
                    0, 0, 65530);
            // The first endNode closes the text column and the second closes the header row, in
            // reverse order of opening.
            composer.endNode();
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new IndexedScopeUpdate(changed, 16));
        }
    }

    /**
     * Draws the drawer body: header, divider, a weighted scrolling list of primary sections with
     * one expandable at a time, a second divider, then the secondary sections as flat rows.
     */
    public static final void DrawerContent(UnaryFunction onNavigate, Composer composer, int changed) {
        KotlinChecks.checkNotNullParameter(onNavigate, "onNavigate");
        composer.startRestartGroup(1990774708);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onNavigate) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Wraps onNavigate once and rebuilds the wrapper only when onNavigate's change bits
            // read 4, so primary rows keep a stable callback across recompositions.
            composer.startReplaceableGroup(1202115264);
            int navigateFlags = dirty & 0xe;
            int navigateChanged = navigateFlags == 4 ? 1 : 0;
            Object navigateSlot = composer.rememberedValue();
            Object emptySlot = CompositionSentinels.empty;
            if (navigateChanged != 0 || navigateSlot == emptySlot) {
                navigateSlot = new NavigateCallback(2, onNavigate);
                composer.updateRememberedValue(navigateSlot);
            }
            UnaryFunction navigate = (UnaryFunction) navigateSlot;
            composer.endReplaceGroup();
            Modifier.Companion empty = Modifier.Companion;
            Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(empty, 1.0F);
            Arrangement.Vertical top = Arrangements.top;
            Alignment.Horizontal start = Alignments.start;
            MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composer, 0);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierOps.materialize(composer, fullWidth);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeNodeSetters.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy;
            ComposeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocalMap = ComposeNodeSetters.setLocalMap;
            ComposeUpdater.set(composer, setLocalMap, localMap);
            Function2 setKeyHash = ComposeNodeSetters.setCompositeKeyHash;
            if (composer.getInserting() || !KotlinChecks.areEqual(composer.rememberedValue(), keyHash)) {
                SharedHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Function2 setModifier = ComposeNodeSetters.setModifier;
            ComposeUpdater.set(composer, setModifier, materialized);
            // Passing 0 lets the header skip when its own inputs are unchanged.
            DrawerHeader(0, composer);
            Modifier dividerWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(empty, 1.0F);
            float horizontalPadding = 16;
            Modifier dividerPadded = UiCalls.padding(dividerWidth, horizontalPadding, 0.0F, 2);
            float dividerHeight = 1;
            // The divider is a 1-high box inset 16 horizontally, filled with outlineVariant at 50%
            // alpha.
            Modifier divider = UiCalls.height(dividerPadded, dividerHeight);
            long dividerColor = Color2.withAlpha(ColorRoles.outlineVariant((ColorScheme) composer.consume(ColorLocal.localColors)), 0.5F);
            Shape rectangle = ActionParser.rectangleShape;
            BoxKt.Box(UiCalls.background(divider, dividerColor, rectangle), composer, 0);
            Modifier listWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(empty, 1.0F);
            if (!(1.0F > 0.0)) {
                Requirements.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // Weight 1 makes the section list take all height left between the two dividers, and
            // vertical scroll lets a long list scroll within that space while the header and
            // secondary rows stay fixed.
            Modifier scrollable = ScrollModifiers.verticalScroll(listWidth.then(new LayoutWeightElement(AetherUiKt.coerceAtMost(1.0F, Float.MAX_VALUE), false)),
                    ScrollModifiers.rememberScrollState(composer));
            float verticalPadding = 8;
            Modifier listPadded = UiCalls.padding(scrollable, 0.0F, verticalPadding, 1);
            MeasurePolicy listPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composer, 0);
            int listKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap listLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier listModifier = ModifierOps.materialize(composer, listPadded);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, setMeasurePolicy, listPolicy);
            ComposeUpdater.set(composer, setLocalMap, listLocalMap);
            if (composer.getInserting() || !KotlinChecks.areEqual(composer.rememberedValue(), listKeyHash)) {
                SharedHelpers.updateCompositeKeyHash(listKeyHash, composer, listKeyHash, setKeyHash);
            }
            ComposeUpdater.set(composer, setModifier, listModifier);
            Object[] noKeys = new Object[0];
            composer.startReplaceableGroup(978809784);
            Object initialSlot = composer.rememberedValue();
            if (initialSlot == emptySlot) {
                initialSlot = new InitialValueFactory(18);
                composer.updateRememberedValue(initialSlot);
            }
            Thunk initialExpanded = (Thunk) initialSlot;
            composer.endReplaceGroup();
            // Holds the id of the expanded section; rememberSaveable keeps it across configuration
            // changes and process recreation, and the empty key array means it is never reset by
            // inputs.
            State expandedId = (MutableState) ComposeSupport.rememberSaveable(noKeys, initialExpanded, composer, 48);
            composer.startReplaceableGroup(978811572);
            for (ModelSection section : (List<ModelSection>) ModelSections.primary) {
                // A section is expanded only when its id equals the saved id, so at most one
                // primary section is open at a time.
                boolean selected = KotlinChecks.areEqual((String) expandedId.getValue(), section.id);
                composer.startReplaceableGroup(978817820);
                // The toggle is rebuilt when the saved state object or the section changes, so it
                // always writes to the current state holder.
                boolean invalid = composer.changed(expandedId) | composer.changedInstance(section);
                Object toggleSlot = composer.rememberedValue();
                if (invalid || toggleSlot == emptySlot) {
                    toggleSlot = new FlowAction(section, 25, expandedId);
                    composer.updateRememberedValue(toggleSlot);
                }
                Thunk onToggle = (Thunk) toggleSlot;
                composer.endReplaceGroup();
                // Primary rows receive the wrapped navigate callback, not the raw onNavigate.
                DrawerSectionItem(section, selected, onToggle, navigate, composer, 0);
            }
            composer.endReplaceGroup();
            composer.endNode();
            // Second divider, built the same way as the first, separating the scroll area from the
            // secondary rows.
            BoxKt.Box(UiCalls.background(UiCalls.height(UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(empty,
                    1.0F), horizontalPadding, 0.0F, 2), dividerHeight), Color2.withAlpha(ColorRoles.outlineVariant((ColorScheme) composer.consume(ColorLocal.localColors)), 0.5F), rectangle), composer, 0);
            composer.startReplaceableGroup(1840418755);
            for (ModelSection section : (List<ModelSection>) ModelSections.secondary) {
                String title = section.title;
                composer.startReplaceableGroup(1840426015);
                boolean invalid = composer.changedInstance(section) | navigateFlags == 4;
                Object clickSlot = composer.rememberedValue();
                if (invalid || clickSlot == emptySlot) {
                    // Secondary rows capture the raw onNavigate, and their click is rebuilt when
                    // the section or onNavigate changes.
                    clickSlot = new StringCallbackAction(section, onNavigate, 0);
                    composer.updateRememberedValue(clickSlot);
                }
                Thunk onClick = (Thunk) clickSlot;
                composer.endReplaceGroup();
                // Defaults 962 add the subtitle default to those used by leaf rows, so these rows
                // show only the title and a chevron; 27648 presets the literal enabled and badge
                // slots.
                DrawerItemRow(title, null, section.icon, true, null, onClick, null, 0.0F, false, false, composer, 27648, 962);
            }
            composer.endReplaceGroup();
            // An 8-high spacer keeps the last secondary row off the sheet's bottom edge.
            AetherUiUtils.Spacer(composer, UiCalls.height(empty, verticalPadding));
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SettingsScreenUpdate(onNavigate, changed, 1));
        }
    }

    /**
     * Wraps the screen content in the drawer sheet, passing drawerState, onNavigate and content
     * into a remembered composable block.
     */
    public static final void AppDrawer(DrawerState drawerState, UnaryFunction onNavigate, ComposableLambdaImpl content, Composer composer, int changed) {
        KotlinChecks.checkNotNullParameter(drawerState, "drawerState");
        KotlinChecks.checkNotNullParameter(onNavigate, "onNavigate");
        composer.startRestartGroup(799900330);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(drawerState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(true) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onNavigate) ? 256 : 128;
        }
        // Skips only when drawerState, the constant true slot, onNavigate and content are all
        // unchanged.
        if ((((changed & 0xc00) == 0 ? dirty | (composer.changedInstance(content) ? 2048 : 1024) : dirty) & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceableGroup(-2059338786);
            composer.endReplaceGroup();
            // Arguments 3072 and 7 mark the lambda's slot and leave the first three sheet
            // parameters at their defaults.
            UiHelpers.DrawerSheet(null, null, false, ActionParser.composableLambda(202287360, new ScreenBlocks(drawerState, onNavigate, content, 14), composer), composer, 3072, 7);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenBlocksUpdate(drawerState, onNavigate, content, changed, 25));
        }
    }

    /**
     * Shows the accessibility-permission screen: it tracks whether the service is enabled, runs a
     * monitor effect that updates shared flags, and hosts a top bar with back navigation and a
     * settings body.
     */
    public static final void AccessibilityPermissionScreen(Thunk onBack, Composer composer, int changed) {
        KotlinChecks.checkNotNullParameter(onBack, "onBack");
        composer.startRestartGroup(-424667295);
        if ((((changed & 6) == 0 ? (composer.changedInstance(onBack) ? 4 : 2) | changed : changed) & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            composer.startReplaceableGroup(1447680690);
            Object serviceSlot = composer.rememberedValue();
            Object emptySlot = CompositionSentinels.empty;
            // The initial enabled value is read once, on first composition; later changes arrive
            // only through the monitor task, which receives this state.
            if (serviceSlot == emptySlot) {
                serviceSlot = ComposeSupport.createState(isAccessibilityServiceEnabled(context));
                composer.updateRememberedValue(serviceSlot);
            }
            MutableState serviceEnabled = (MutableState) serviceSlot;
            // Eight boolean states start false and live for the screen's lifetime; the monitor and
            // the body share the same instances, so a write from one is seen by the other.
            Object slot1 = BackupUtils.writeAndRead(1447698520, composer, false);
            if (slot1 == emptySlot) {
                slot1 = ComposeSupport.createState(Boolean.FALSE);
                composer.updateRememberedValue(slot1);
            }
            MutableState flag1 = (MutableState) slot1;
            Object slot2 = BackupUtils.writeAndRead(1447710616, composer, false);
            if (slot2 == emptySlot) {
                slot2 = ComposeSupport.createState(Boolean.FALSE);
                composer.updateRememberedValue(slot2);
            }
            MutableState flag2 = (MutableState) slot2;
            Object slot3 = BackupUtils.writeAndRead(1447712504, composer, false);
            if (slot3 == emptySlot) {
                slot3 = ComposeSupport.createState(Boolean.FALSE);
                composer.updateRememberedValue(slot3);
            }
            MutableState flag3 = (MutableState) slot3;
            Object slot4 = BackupUtils.writeAndRead(1447714296, composer, false);
            if (slot4 == emptySlot) {
                slot4 = ComposeSupport.createState(Boolean.FALSE);
                composer.updateRememberedValue(slot4);
            }
            MutableState flag4 = (MutableState) slot4;
            Object slot5 = BackupUtils.writeAndRead(1447716184, composer, false);
            if (slot5 == emptySlot) {
                slot5 = ComposeSupport.createState(Boolean.FALSE);
                composer.updateRememberedValue(slot5);
            }
            MutableState flag5 = (MutableState) slot5;
            Object slot6 = BackupUtils.writeAndRead(1447729784, composer, false);
            if (slot6 == emptySlot) {
                slot6 = ComposeSupport.createState(Boolean.FALSE);
                composer.updateRememberedValue(slot6);
            }
            MutableState flag6 = (MutableState) slot6;
            Object slot7 = BackupUtils.writeAndRead(1447731704, composer, false);
            if (slot7 == emptySlot) {
                slot7 = ComposeSupport.createState(Boolean.FALSE);
                composer.updateRememberedValue(slot7);
            }
            MutableState flag7 = (MutableState) slot7;
            Object slot8 = BackupUtils.writeAndRead(1447733720, composer, false);
            if (slot8 == emptySlot) {
                slot8 = ComposeSupport.createState(Boolean.FALSE);
                composer.updateRememberedValue(slot8);
            }
            MutableState flag8 = (MutableState) slot8;
            composer.endReplaceGroup();
            Object scopeSlot = composer.rememberedValue();
            // The coroutine scope is remembered so the body can launch work tied to this screen's
            // composition.
            if (scopeSlot == emptySlot) {
                scopeSlot = CoroutineLauncher.rememberCoroutineScope(composer);
                composer.updateRememberedValue(scopeSlot);
            }
            CoroutineScope scope = (CoroutineScope) scopeSlot;
            Unit unit = Unit.INSTANCE;
            composer.startReplaceableGroup(1447737976);
            boolean invalid = composer.changedInstance(context);
            Object monitorSlot = composer.rememberedValue();
            // The monitor is rebuilt only when the context changes and receives the enabled state
            // plus four of the flags to update.
            if (invalid || monitorSlot == emptySlot) {
                AccessibilityMonitorTask monitor = new AccessibilityMonitorTask(context, serviceEnabled, flag1, flag2, flag3, flag6, null);
                composer.updateRememberedValue(monitor);
                monitorSlot = monitor;
            }
            Function2 monitorEffect = (Function2) monitorSlot;
            composer.endReplaceGroup();
            // Unit is passed as the launch key, so the key itself never changes between
            // recompositions.
            CoroutineLauncher.LaunchEffect(composer, monitorEffect, unit);
            ComposableLambdaImpl topBar = ActionParser.composableLambda(2057983781, new PreviewLambda(onBack, 1), composer);
            // The body receives the context, the scope and every flag, sharing the same state
            // objects as the monitor task.
            SettingsSectionContent body = new SettingsSectionContent(context, serviceEnabled, flag6, scope, flag3, flag7, flag8, flag2, flag4, flag5, flag1);
            ModalHost.show(null, topBar, null, null, null, 0, 0L, 0L, null, ActionParser.composableLambda(-651141072, body, composer), composer, 805306416, 509);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Re-running restores the same onBack and changed flags, so the remembered states
            // persist across recomposition.
            scope.updateScope(new ModalHostUpdate(changed, 20, onBack));
        }
    }
}
