/*
 * Groups stateless static helpers: Room-style cursor column lookup, text and JSON cleanup, packing
 * two 32-bit values into one long, storage permission checks and requests, default filling for
 * calls on a DataSource2 model client, and thin wrappers over Compose infinite-transition
 * animation. The class holds no fields, so the methods share no state and can be called in any
 * order. getColumnIndexOrThrow builds on findColumnIndex. requestStoragePermission asks for what
 * hasStoragePermission checks, on the same API levels. rememberHolder and animatedFloat forward to
 * the wrappers just above them.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.util.Log;
import android.widget.EdgeEffect;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.priviren.app.R;
import com.priviren.app.data.db.MemoryEntryEntity;
import com.priviren.app.data.db.MemoryReflectionEntity;
import com.priviren.app.data.model.ThinkingLevel;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class MountUi {
    public static final boolean intsEqual(int i, int i2) {
        return i == i2;
    }

    /**
     * Looks the name up as given first, then wrapped in backticks, so a column the cursor reports
     * as "`id`" is still found when asked for "id"; returns -1 only when neither spelling exists.
     */
    public static final int findColumnIndex(Cursor cursor, String name) {
        AppUtilsKt2.checkParameterNotNull(cursor, "c");
        int columnIndex = cursor.getColumnIndex(name);
        if (columnIndex >= 0) {
            return columnIndex;
        }
        int columnIndex2 = cursor.getColumnIndex("`" + name + "`");
        if (columnIndex2 >= 0) {
            return columnIndex2;
        }
        return -1;
    }

    /**
     * Returns the same index as findColumnIndex but never -1: a missing column becomes an
     * IllegalArgumentException whose message lists the cursor's columns.
     */
    public static final int getColumnIndexOrThrow(Cursor cursor, String name) {
        String columnNames1;
        AppUtilsKt2.checkParameterNotNull(cursor, "c");
        int columnIndex = findColumnIndex(cursor, name);
        if (columnIndex >= 0) {
            return columnIndex;
        }
        try {
            String[] columnNames = cursor.getColumnNames();
            AppUtilsKt2.requireNonNullNamed(columnNames, "c.columnNames");
            columnNames1 = ArrayUtils.joinToString(columnNames, null, null, null, null, 63);
        } catch (Exception e) {
            Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e);
            columnNames1 = "unknown";
        }
        throw new IllegalArgumentException(FormatUtils.concat("column '", name, "' does not exist. Available columns: ", columnNames1));
    }

    // Trims, lower-cases and collapses runs of whitespace into single spaces.
    public static String normalizeWhitespace(String str) {
        // Lower-casing with Locale.ROOT keeps the result the same on every device locale; for
        // example "  Hello \t World " becomes "hello world".
        String strLowerCase = StringUtils.trim(str).toString().toLowerCase(Locale.ROOT);
        String collapsed = Strings.checkedMatcher(strLowerCase, "toLowerCase(...)", "\\s+", "compile(...)", strLowerCase).replaceAll(" ");
        AppUtilsKt2.requireNonNullNamed(collapsed, "replaceAll(...)");
        return collapsed;
    }

    /**
     * The comparison is exact and case-sensitive: only "GET" and "HEAD" give false, so "get",
     * "POST" or any other string gives true.
     */
    public static final boolean hasRequestBody(String str) {
        AppUtilsKt2.checkParameterNotNull(str, "method");
        return (str.equals("GET") || str.equals("HEAD")) ? false : true;
    }

    /**
     * A missing key and an explicit JSON null both give "", so callers never see the text "null";
     * other present values go through optString, which turns a number such as 5 into "5".
     */
    public static final String optStringOrEmpty(String str, JSONObject jSONObject) {
        AppUtilsKt2.checkParameterNotNull(jSONObject, "<this>");
        if (!jSONObject.has(str) || jSONObject.isNull(str)) {
            return "";
        }
        String strOptString = jSONObject.optString(str, "");
        AppUtilsKt2.requireNonNullNamed(strOptString, "optString(...)");
        return strOptString;
    }

    /**
     * After trimming, every '/' becomes '-' and every space becomes '_', so " My Docs/2 " gives
     * "My_Docs-2"; a blank or empty name falls back to "mount".
     */
    public static final String toSafeMountName(String str) {
        String strReplaceChar = StringUtils2.replaceChar(StringUtils2.replaceChar(StringUtils.trim(str).toString(), '/', '-'), ' ', '_');
        return strReplaceChar.length() == 0 ? "mount" : strReplaceChar;
    }

    /**
     * The last argument is a mask of defaulted parameters: bit 8 replaces d with null, bit 16
     * replaces list2 with an empty list, and bit 64 replaces thinkingLevel with OFF. For example,
     * a mask of 24 sends null and an empty list, and the given thinking level is kept. The sixth
     * argument to render is always empty, and other mask bits are ignored.
     */
    public static Object generateContent(DataSource2 dataSource2, List list, String str, int i, Double d, List list2, ThinkingLevel thinkingLevel, Continuation continuation2, int i2) {
        Double d2 = (i2 & 8) != 0 ? null : d;
        int toolsDefaulted = i2 & 16;
        EmptyList empty = EmptyList.INSTANCE;
        return dataSource2.render(list, str, i, d2, toolsDefaulted != 0 ? empty : list2, empty, (i2 & 64) != 0 ? ThinkingLevel.OFF : thinkingLevel, continuation2);
    }

    /**
     * Passes no Double and an empty list before list2, so only the history, the string, the int,
     * list2 and the thinking level reach createPlan.
     */
    public static Flow chatWithHistory(DataSource2 dataSource2, List list, String str, int i, List list2, ThinkingLevel thinkingLevel) {
        return dataSource2.createPlan(list, str, i, null, EmptyList.INSTANCE, list2, thinkingLevel);
    }

    /**
     * Despite the name, the halves stay in place: each 32-bit half is read as an int, widened to a
     * float and stored as that float's raw bits. So packLongs(1, 2) gives 0x3F80000040000000, the
     * bits of 1.0f and 2.0f. Ints above 2^24 in magnitude round to the nearest float.
     */
    public static final long swapFloatHalves(long j) {
        long high = Float.floatToRawIntBits((int) (j >> 32));
        return Float.floatToRawIntBits((int) (j & 4294967295L)) & 4294967295L | high << 32;
    }

    /**
     * Puts i in the high 32 bits and i2 in the low 32 bits. The mask stops a negative i2 from
     * sign-extending over the high half, so packLongs(1, -1) is 0x00000001FFFFFFFF.
     */
    public static final long packLongs(int i, int i2) {
        return i2 & 4294967295L | (long) i << 32;
    }

    /**
     * On API 30 and above this opens the system all-files-access screen for this package. On API
     * 29 it asks for read and write storage at runtime through the launcher, whose result arrives
     * in the launcher's callback. Below 29 it does nothing, matching hasStoragePermission, which
     * returns true there.
     */
    public static final void requestStoragePermission(ManagedActivityResultLauncher contextState, Context context) {
        int i = Build.VERSION.SDK_INT;
        if (i >= 30) {
            Object result;
            try {
                context.startActivity(new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", Uri.parse("package:" + context.getPackageName())));
                result = Unit.INSTANCE;
            } catch (Throwable th) {
                result = ComposeSupport.toFailure(th);
            }
            // If the all-files screen could not be started, the app's details settings page is
            // tried instead; a failure of that second start is caught and dropped.
            if (Results.exceptionOrNull(result) != null) {
                try {
                    context.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + context.getPackageName())));
                } catch (Throwable th) {
                    ComposeSupport.toFailure(th);
                }
            }
        } else if (i == 29) {
            contextState.launch(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});
        }
    }

    /**
     * The mounted folders screen (ComposableRoute kind 0). The first commit's body waits in MountUiOther for classes in
     * no file; until it compiles, the screen written from it in MountFoldersScreen.kt draws the route.
     */
    public static final void MountScreen(ToolState store, Thunk onBack, UnaryFunction onMountClick, androidx.compose.runtime.Composer composer, int changed) {
        MountFoldersScreenKt.MountFoldersScreen(store, onBack, onMountClick, composer, changed);
    }

    /**
     * API 30 and above need all-files access. API 29 checks only READ_EXTERNAL_STORAGE, where 0 is
     * PackageManager.PERMISSION_GRANTED, even though both storage permissions are requested. Every
     * lower level counts as granted.
     */
    public static final boolean hasStoragePermission(Context context) {
        if (Build.VERSION.SDK_INT >= 30) {
            return Environment.isExternalStorageManager();
        }
        if (Build.VERSION.SDK_INT == 29) {
            return context.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0;
        }
        return true;
    }

    /**
     * Uses the model's own maxOutputTokens when it is set, otherwise falls back to the client's
     * size().
     */
    public static int resolveMaxTokens(DataSource2 dataSource2, ModelConfig modelConfig) {
        AppUtilsKt2.checkParameterNotNull(modelConfig, "model");
        Integer num = modelConfig.maxOutputTokens;
        return num != null ? num.intValue() : dataSource2.size();
    }

    /**
     * The level a client sends for the one asked: levels above OFF apply only to models that
     * reason (the rule the written Anthropic and OpenAI clients apply in copyState).
     */
    public static ThinkingLevel getCurrentSection(DataSource2 dataSource2, ThinkingLevel thinkingLevel) {
        // Boolean.TRUE.equals treats a null supportsReasoning like false, and a null level also
        // ends as OFF.
        return (Boolean.TRUE.equals(dataSource2.getSource().supportsReasoning) && thinkingLevel != null) ? thinkingLevel : ThinkingLevel.OFF;
    }

    /** The streamed reply of a client with everything its full variant takes (createPlan). */
    public static Flow stream(DataSource2 dataSource2, List list, String str, int i, Double d, List list2, List list3, ThinkingLevel thinkingLevel) {
        return dataSource2.createPlanVariant(list, str, i, d, list2, list3, thinkingLevel);
    }

    /**
     * Wraps the given enum constants in Kotlin's EnumEntries list, in array order.
     */
    public static final EnumEntries enumEntries(Enum[] entries) {
        AppUtilsKt2.checkParameterNotNull(entries, "entries");
        return EnumEntriesKt.enumEntries(entries);
    }

    // R8-merged helper member: calls the library function it stands for (-1 when the column is absent).
    public static int columnIndex(Cursor cursor, String name) { return androidx.room.util.CursorUtil.getColumnIndex(cursor, name); }

    /** rememberInfiniteTransition(label), R8's call with the changed bits. */
    public static androidx.compose.animation.core.InfiniteTransition rememberInfiniteTransition(String label, androidx.compose.runtime.Composer composer, int changed) { return androidx.compose.animation.core.InfiniteTransitionKt.rememberInfiniteTransition(label, composer, changed, 0); }

    /** InfiniteTransition.animateFloat(initial, target, spec, label); the state it returns is the transition's animation state. */
    public static androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState animateFloat(androidx.compose.animation.core.InfiniteTransition transition, float initialValue, float targetValue, androidx.compose.animation.core.InfiniteRepeatableSpec spec, String label, androidx.compose.runtime.Composer composer, int changed, int defaults) { return (androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState) androidx.compose.animation.core.InfiniteTransitionKt.animateFloat(transition, initialValue, targetValue, spec, label, composer, changed, defaults); }
    /**
     * Forwards unchanged to rememberInfiniteTransition above.
     */
    public static androidx.compose.animation.core.InfiniteTransition rememberHolder(String label, androidx.compose.runtime.Composer composer, int changed) { return rememberInfiniteTransition(label, composer, changed); }
    /**
     * Forwards unchanged to animateFloat above, which casts the returned state to
     * TransitionAnimationState.
     */
    public static androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState animatedFloat(androidx.compose.animation.core.InfiniteTransition transition, float initialValue, float targetValue, androidx.compose.animation.core.InfiniteRepeatableSpec animationSpec, String label, androidx.compose.runtime.Composer composer, int changed, int defaults) { return animateFloat(transition, initialValue, targetValue, animationSpec, label, composer, changed, defaults); }
}
