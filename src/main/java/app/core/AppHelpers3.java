/*
 * Static helpers used across the app, mostly standalone and sharing no state. splitPathSegments
 * relies on getRootLength to separate a path's root from the rest before splitting it into
 * segments. The memory tool runners parse a JSON argument string, call a FileCacheStore, and turn
 * every outcome, including thrown exceptions, into a ToolResult4. ExtensionDetailScreen follows
 * the Compose restart-group protocol: it starts a group, compares parameters, either emits content
 * or skips, then ends the group and registers a restart. logGuiAudit writes GUI actions to the
 * AuditLog singleton and swallows any failure into AppLog.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.FocusFinder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.io.FilePathComponents;

import org.json.JSONObject;

public abstract class AppHelpers3 {

    /**
     * Renders milliseconds as minutes and zero-padded seconds, dropping the sub-second part;
     * 125000 becomes 125 seconds, which is shown as "2:05". Minutes are not wrapped into hours, so
     * 3723000 gives "62:03".
     */
    public static final String formatDuration(int millis) {
        Object[] objArr = new Object[2];
        int seconds = millis / 1000;
        int minutes = seconds / 60;
        int restSeconds = seconds % 60;
        objArr[0] = minutes;
        objArr[1] = restSeconds;
        return String.format("%d:%02d", Arrays.copyOf(objArr, 2));
    }

    /**
     * Returns how many leading characters form the path root, or 0 for a relative path. With '/'
     * as separator: "/usr/bin" gives 1, "//host/share/x" gives 7 (through the slash after
     * "share"), "//host" gives 6, "C:/x" gives 3, "C:" gives 2 and "a/b" gives 0.
     */
    public static final int getRootLength(String str) {
        char separatorChar = File.separatorChar;
        int index = StringOps.indexOf(str, separatorChar, 0, false, 4);
        if (index == 0) {
            // Only a doubled leading separator is treated as a network-style root, which spans the
            // host and share names; a single leading separator is a root of length 1.
            if (str.length() > 1 && str.charAt(1) == separatorChar) {
                int second = StringOps.indexOf(str, separatorChar, 2, false, 4);
                if (second >= 0) {
                    int third = StringOps.indexOf(str, separatorChar, second + 1, false, 4);
                    if (third >= 0) {
                        return third + 1;
                    }
                    return str.length();
                }
            }
            return 1;
        }
        // A separator right after a colon marks a drive-style root, which is kept together with
        // that separator.
        if (index > 0 && str.charAt(index - 1) == ':') {
            return index + 1;
        }
        // A separator-free string ending in a colon is a bare drive with no path after it, so the
        // whole string is the root.
        if (index == -1 && StringOps.endsWith(str, ':')) {
            return str.length();
        }
        return 0;
    }

    public static String buildTriggerName(String tableName, String triggerType) {
        Checks.paramNotNull(tableName, "tableName");
        Checks.paramNotNull(triggerType, "triggerType");
        // Backticks quote the name so it can be used directly as a SQL identifier; for tableName
        // "user" and triggerType "INSERT" this yields
        // `room_table_modification_trigger_user_INSERT`.
        return "`room_table_modification_trigger_" + tableName + '_' + triggerType + '`';
    }

    /**
     * Checks the first 16 entries as a 4x4 matrix with ones at indices 0, 5, 10 and 15 and zeros
     * elsewhere; entries beyond 16 are ignored. Comparison is exact, so a value like 0.9999999f
     * fails the check.
     */
    public static final boolean isIdentityMatrix(float[] matrix) {
        if (matrix.length < 16) {
            return false;
        }
        return matrix[0] == 1.0f && matrix[1] == 0.0f && matrix[2] == 0.0f && matrix[3] == 0.0f && matrix[4] == 0.0f && matrix[5] == 1.0f && matrix[6] == 0.0f && matrix[7] == 0.0f && matrix[8] == 0.0f && matrix[9] == 0.0f && matrix[10] == 1.0f && matrix[11] == 0.0f && matrix[12] == 0.0f && matrix[13] == 0.0f && matrix[14] == 0.0f && matrix[15] == 1.0f;
    }

    /**
     * Valid element indices run from 0 to size-1, so index 3 with size 3 throws.
     */
    public static final void checkElementIndex(int i, int i2) {
        if (i < 0 || i >= i2) {
            throw new IndexOutOfBoundsException(MiscHelpers.formatIndexMessage(i, i2, "index: ", ", size: "));
        }
    }

    /**
     * Unlike checkElementIndex, index == size is accepted, because a position may sit just after
     * the last element, as for an insert at the end.
     */
    public static final void checkPositionIndex(int i, int i2) {
        if (i < 0 || i > i2) {
            throw new IndexOutOfBoundsException(MiscHelpers.formatIndexMessage(i, i2, "index: ", ", size: "));
        }
    }

    /**
     * Bounds are checked before ordering, so (5, 3, 2) reports IndexOutOfBoundsException for
     * toIndex exceeding size rather than IllegalArgumentException for fromIndex > toIndex. An
     * empty range such as (2, 2, 2) passes.
     */
    public static final void checkRangeBounds(int i, int i2, int i3) {
        if (i < 0 || i2 > i3) {
            throw new IndexOutOfBoundsException(TextShortcuts.builderOf("fromIndex: ", i, ", toIndex: ", i2, ", size: ").append(i3)
                    .toString());
        }
        if (i > i2) {
            throw new IllegalArgumentException(MiscHelpers.formatIndexMessage(i, i2, "fromIndex: ", " > toIndex: "));
        }
    }

    /**
     * Decodes two hex digits per byte, and Character.digit accepts both cases; "0aFf" becomes
     * {0x0a, (byte) 0xff}, the latter stored as -1. An empty string yields an empty array.
     */
    public static byte[] hexToBytes(String hex) {
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("Expected a string of even length");
        }
        int byteCount = hex.length() / 2;
        byte[] responseData = new byte[byteCount];
        for (int index = 0; index < byteCount; index++) {
            int charIndex = index * 2;
            int high = Character.digit(hex.charAt(charIndex), 16);
            int low = Character.digit(hex.charAt(charIndex + 1), 16);
            if (high == -1 || low == -1) {
                throw new IllegalArgumentException("input is not hexadecimal");
            }
            // A high digit of 15 and a low digit of 15 give 255, and the cast wraps it to -1, so
            // the full unsigned range fits in a signed byte.
            responseData[index] = (byte) (high * 16 + low);
        }
        return responseData;
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder result = new StringBuilder(bytes.length * 2);
        for (byte value : bytes) {
            // Masking turns a negative byte into 0..255 before splitting it into digits; -1
            // becomes 255, which is written as "ff". Output is always lowercase and round-trips
            // through hexToBytes.
            int unsigned = value & 0xFF;
            result.append("0123456789abcdef".charAt(unsigned / 16));
            result.append("0123456789abcdef".charAt(unsigned % 16));
        }
        return result.toString();
    }

    public static final int readIntState(MutableState state) {
        // Throws ClassCastException if the state holds a non-Number and NullPointerException if it
        // holds null.
        return ((Number) state.getValue()).intValue();
    }

    public static final FilePathComponents splitPathSegments(File file) {
        Checks.paramNotNull(file, "<this>");
        String path = file.getPath();
        Checks.notNull(path);
        int rootLength = getRootLength(path);
        String strSubstring = path.substring(0, rootLength);
        Checks.resultNotNull(strSubstring, "substring(...)");
        String strSubstring2 = path.substring(rootLength);
        Checks.resultNotNull(strSubstring2, "substring(...)");
        List segments;
        // A path that is only a root, such as "/", gets an empty segment list rather than a single
        // empty segment.
        if (strSubstring2.length() == 0) {
            segments = EmptyLists.EMPTY;
        } else {
            Iterable parts = StringOps.split(strSubstring2, new char[]{File.separatorChar}, 0, 6);
            ArrayList list = new ArrayList<>(CollectionSizes.sizeOrDefault(parts, 10));
            for (String part : (Iterable<String>) parts) {
                list.add(new File(part));
            }
            segments = list;
        }
        return new FilePathComponents(new File(strSubstring), segments);
    }

    /**
     * Input modalities map to plain tags and output modalities to tags with an "-out" suffix;
     * "image" is shortened to "img". For inputs [image, pdf] and outputs [audio], the result is
     * [img, pdf, audio-out]. Tags are added in this fixed order regardless of list order, and pdf
     * is only recognised as an input.
     */
    public static final ArrayList getSupportedModalities(ModelConfig modelConfig) {
        Checks.paramNotNull(modelConfig, "model");

        List listNormalizeNames = AppHelpers.normalizeNames(modelConfig.inputModalities);
        // The same empty list serves as the fallback for both sides, and a null normalised list
        // counts as empty.
        List emptyList = EmptyLists.EMPTY;
        if (listNormalizeNames == null) {
            listNormalizeNames = emptyList;
        }

        List listNormalizeNames2 = AppHelpers.normalizeNames(modelConfig.outputModalities);
        if (listNormalizeNames2 != null) {
            emptyList = listNormalizeNames2;
        }

        List listNormalizeNames3 = emptyList;

        ArrayList arrayList = new ArrayList();
        if (listNormalizeNames.contains("image")) {
            arrayList.add("img");
        }
        if (listNormalizeNames.contains("audio")) {
            arrayList.add("audio");
        }
        if (listNormalizeNames.contains("video")) {
            arrayList.add("video");
        }
        if (listNormalizeNames.contains("pdf")) {
            arrayList.add("pdf");
        }
        if (listNormalizeNames3.contains("image")) {
            arrayList.add("img-out");
        }
        if (listNormalizeNames3.contains("audio")) {
            arrayList.add("audio-out");
        }

        if (listNormalizeNames3.contains("video")) {
            arrayList.add("video-out");
        }

        return arrayList;
    }

    /**
     * Missing keys fall back to defaults: empty keywords, scope "all" and title "memory_get".
     * Malformed JSON and repository exceptions are both caught and become the one-argument error
     * result carrying "Error: " and the exception message.
     */
    public static ToolResult4 runMemorySearch(String inputJson, FileCacheStore repository) {
        Checks.paramNotNull(inputJson, "inputJson");
        Checks.paramNotNull(repository, "repository");
        ToolResult4 result;
        try {
            JSONObject json = new JSONObject(inputJson);
            String keywords = json.optString("keywords", "");
            String scope = json.optString("scope", "all");
            String optString = json.optString("tool_title", "memory_get");
            Checks.notNull(keywords);
            Checks.notNull(scope);
            String search = repository.search(keywords, scope);
            Checks.notNull(optString);
            result = new ToolResult4(search, optString, true);
        } catch (Exception e) {
            String message = MiscHelpers.concat("Error: ", e.getMessage());
            result = new ToolResult4(message);
        }
        return result;
    }

    public static ToolResult4 runMemoryWrite(String inputJson, FileCacheStore repository) {
        Checks.paramNotNull(inputJson, "inputJson");
        Checks.paramNotNull(repository, "repository");
        ToolResult4 result;
        try {
            JSONObject json = new JSONObject(inputJson);
            String content = json.optString("content", "");
            String optString = json.optString("tool_title", "memory_write");
            Checks.notNull(content);
            // Blank content is rejected before any repository write, with false as the result's
            // third argument.
            if (StringOps.isBlank(content)) {
                Checks.notNull(optString);
                result = new ToolResult4("Error: Missing required 'content' parameter", optString, false);
            } else {
                String written = repository.write(content);
                // The third argument is derived from the repository's returned text, not from an
                // exception, so a write that returns any other message is reported with false.
                boolean saved = StringUtils2.startsWith(written, "Memory saved", false);
                Checks.notNull(optString);
                result = new ToolResult4(written, optString, saved);
            }
        } catch (Exception e) {
            String message = MiscHelpers.concat("Error: ", e.getMessage());
            result = new ToolResult4(message);
        }
        return result;
    }

    public static final void ExtensionDetailScreen(String skillKey, EventBus assetManager, Thunk onBack, Composer sm, int i) {
        int i2;
        String str;
        Checks.paramNotNull(onBack, "onBack");
        sm.startRestartGroup(-1547230888);
        // Each parameter gets a pair of bits in the flags: 4/2 for skillKey, 32/16 for
        // assetManager and 256/128 for onBack, meaning changed or unchanged. A parameter is only
        // compared when the caller passed no flag for it.
        if ((i & 6) == 0) {
            i2 = (sm.changed(skillKey) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= (sm.changedInstance(assetManager) ? 32 : 16);
        }
        if ((i & 384) == 0) {
            i2 |= (sm.changedInstance(onBack) ? 256 : 128);
        }
        // Masking with 147 and comparing to 146 checks that all three parameters are marked
        // unchanged and that bit 0 is clear. Only then, while the composer is skipping, is
        // recomposition skipped.
        if ((i2 & 147) != 146 || !sm.getSkipping()) {
            String str2 = skillKey.equals("workflow") ? "工作流扩展" : "技能扩展";
            // Keys without a description get an empty string, so the body never receives null.
            String str3 = (String) ((Map) ExtensionDescriptions.BY_KEY).get(skillKey);
            if (str3 == null) {
                str = "";
            } else {
                str = str3;
            }

            ScreenScaffold.show(null, ComposableBlocks.remember(879175444, new ExtensionTopBar(str2, onBack, 0), sm), null, null, null, 0, 0L, 0L, null,
                    ComposableBlocks.remember(-1537290455, new ExtensionBody(6, assetManager, str, skillKey, false), sm), sm, 805306416, 509);

        } else {
            sm.skipToGroupEnd();
        }
        ScopeUpdateScope z = sm.endRestartGroup();
        if (z != null) {
            // The restart lambda re-invokes this screen with the same arguments when its scope is
            // invalidated; a null scope means nothing read here can trigger a recomposition.
            z.updateScope(new ExtensionScreenRestart(skillKey, assetManager, onBack, i, 0));
        }
    }

    public static void logGuiAudit(String capability, String target, String detail, String snapshot, String error, boolean succeeded) {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(detail);
            // The snapshot is appended only when present and non-blank, and the error only on
            // failure, with "unknown" substituted for a null error.
            if (snapshot != null && !StringOps.isBlank(snapshot)) {
                sb.append(" | snapshot=");
                sb.append(snapshot);
            }
            if (!succeeded) {
                sb.append(" | error=");
                sb.append(error == null ? "unknown" : error);
            }
            String summary = sb.toString();
            AuditLog store = AuditLog.instance;
            if (store == null) {
                // Thrown inside the try block, so an uninitialised log is only reported through
                // AppLog and never reaches the caller.
                throw new IllegalStateException("ConfigAuditLog not initialized; call init() from Application.onCreate");
            }
            String string = UUID.randomUUID().toString();
            Checks.resultNotNull(string, "toString(...)");
            long jCurrentTimeMillis = System.currentTimeMillis();
            AuditActor auditActor = AuditActor.AGENT;
            // Target and summary are passed through StringOps.take with a limit of 2000 before
            // being stored.
            String strTake = StringOps.take(2000, target);
            String strTake2 = StringOps.take(2000, summary);
            // Only successful actions get an applied timestamp and APPLIED status; failures get
            // null and REJECTED.
            Long appliedAt = succeeded ? Long.valueOf(System.currentTimeMillis()) : null;
            AuditStatus status = succeeded ? AuditStatus.APPLIED : AuditStatus.REJECTED;
            AuditSource source = AuditSource.GUI;
            store.append(new ConfigAuditEntry(string, jCurrentTimeMillis, auditActor, capability, "gui", strTake, "null", strTake2, appliedAt, status, null, null, source));
        } catch (Throwable th) {
            // Catching Throwable means no audit problem can disrupt the GUI action being recorded.
            AppLog.instance.info("GuiAudit", TextShortcuts.concat4("gui audit skipped (", target, "): ", th.getMessage()));
        }
    }

    /** The audio preview's player of the file at path (MediaPreviews.audio). */
    public static final void PathHeader(String path, androidx.compose.ui.Modifier modifier, Composer composer, int changed) {
        // Passes 0 instead of changed, so the callee compares path and modifier itself rather than
        // trusting the caller's flags.
        MediaPreviews.audio(path, modifier, composer, 0);
    }

    /** The video preview's player of the file at path (MediaPreviews.video). */
    public static final void FolderHeader(String path, androidx.compose.ui.Modifier modifier, Composer composer, int changed) {
        // Like PathHeader, this passes 0 instead of changed, so the callee does its own
        // comparison.
        MediaPreviews.video(path, modifier, composer, 0);
    }
}
