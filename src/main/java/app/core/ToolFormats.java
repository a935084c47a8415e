/*
 * Maps tool names to the icon, color and status line shown for them, and formats durations and
 * timestamps as short text. The three tool methods switch over the same names. Related tools share
 * results: the two memory tools, and the three team tools. Unknown names fall back to a default.
 * formatDuration takes seconds, formatClock takes epoch milliseconds, and formatSeconds takes
 * elapsed milliseconds.
 */
package app.core;

import androidx.compose.ui.graphics.SolidColor;

import com.priviren.app.compose.UiCalls;

import androidx.compose.ui.graphics.vector.ImageVector;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public abstract class ToolFormats {
    /**
     * The clock format uses 24-hour time, the US locale and the default time zone.
     * SimpleDateFormat is not synchronized, so formatClock must not run on several threads at
     * once.
     */
    public static final SimpleDateFormat clockFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);

    /**
     * Every listed name returns directly from its case. Only unknown names reach
     * ColorConverter2.getDefaultIcon().
     */
    public static final ImageVector toolIcon(String str) {
        AppUtilsKt2.checkParameterNotNull(str, "toolName");
        switch (str) {
            case "browser_use":
                return AppUtils4.getLanguageIcon();
            case "memory_get":
                return AppHelpers4.getPsychologyIcon();
            case "read_image":
                return AetherUtil.getImageIcon();
            case "shell_execute":
                return AppHelpers4.getTerminalIcon();
            case "memory_write":
                return AppHelpers4.getPsychologyIcon();
            case "team_list_bots":
                return AppUtilsKt.getPersonIcon();
            case "file_edit":
                return AppUtils4.getEditNoteIcon();
            case "file_read":
                return AppHelpers.getDescriptionIcon();
            case "file_write":
                return Updater.getEditorIcon();
            case "team_archive_bot":
                return AppUtilsKt.getPersonIcon();
            case "team_create_bot":
                return AppUtilsKt.getPersonIcon();
            case "web_search":
                return AppUtils6.getSearchIcon();
            // The question icon is built on first use as a 24 by 24 vector from path commands and
            // stored in AppUtils4.cachedIconD. Later calls return that stored instance without
            // rebuilding it.
            case "question": {
                ImageVector imageVector = AppUtils4.cachedIconD;
                if (imageVector != null) {
                    return imageVector;
                }
                ImageVector.Builder iconBuilder = UiCalls.imageVectorBuilder("Filled.HelpOutline", 24.0f, 24.0f, 24.0f, 24.0f, 0, 0, false, 96);
                int itemId = IconIdGen.nextId;
                SolidColor extendedBrush = UiCalls.solidColor(Color2.DEFAULT_COLOR);
                HeadersBuilder pathBuilder = new HeadersBuilder(2);
                pathBuilder.addLineTo(11.0f, 18.0f);
                pathBuilder.addRelativeHorizontalTo(2.0f);
                pathBuilder.addRelativeVerticalTo(-2.0f);
                pathBuilder.addRelativeHorizontalTo(-2.0f);
                pathBuilder.addRelativeVerticalTo(2.0f);
                pathBuilder.addTerminator();
                pathBuilder.addLineTo(12.0f, 2.0f);
                pathBuilder.addCurveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                pathBuilder.addRelativeQuadTo(4.48f, 10.0f, 10.0f, 10.0f);
                pathBuilder.addRelativeQuadTo(10.0f, -4.48f, 10.0f, -10.0f);
                pathBuilder.addQuadTo(17.52f, 2.0f, 12.0f, 2.0f);
                pathBuilder.addTerminator();
                pathBuilder.addLineTo(12.0f, 20.0f);
                pathBuilder.addRelativeCurveTo(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f);
                pathBuilder.addRelativeQuadTo(3.59f, -8.0f, 8.0f, -8.0f);
                pathBuilder.addRelativeQuadTo(8.0f, 3.59f, 8.0f, 8.0f);
                pathBuilder.addRelativeQuadTo(-3.59f, 8.0f, -8.0f, 8.0f);
                pathBuilder.addTerminator();
                pathBuilder.addLineTo(12.0f, 6.0f);
                pathBuilder.addRelativeCurveTo(-2.21f, 0.0f, -4.0f, 1.79f, -4.0f, 4.0f);
                pathBuilder.addRelativeHorizontalTo(2.0f);
                pathBuilder.addRelativeCurveTo(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f);
                pathBuilder.addRelativeQuadTo(2.0f, 0.9f, 2.0f, 2.0f);
                pathBuilder.addRelativeCurveTo(0.0f, 2.0f, -3.0f, 1.75f, -3.0f, 5.0f);
                pathBuilder.addRelativeHorizontalTo(2.0f);
                pathBuilder.addRelativeCurveTo(0.0f, -2.25f, 3.0f, -2.5f, 3.0f, -5.0f);
                pathBuilder.addRelativeCurveTo(0.0f, -2.21f, -1.79f, -4.0f, -4.0f, -4.0f);
                pathBuilder.addTerminator();
                UiCalls.addPath(iconBuilder, pathBuilder.entries, 0, "", extendedBrush, 1.0f, 1.0f, 1.0f, 2, 1.0f, 14336);
                ImageVector icon = iconBuilder.build();
                AppUtils4.cachedIconD = icon;
                return icon;
            }
            default:
                break;
        }
        return ColorConverter2.getDefaultIcon();
    }

    /**
     * Each case passes a 32-bit color constant to shiftToHighBits to get the packed color long.
     * Pairs share colors: browser_use with file_write, file_read with web_search, and read_image
     * with question. The memory tools share one color and the team tools another. Unknown names
     * get the last constant.
     */
    public static final long toolColor(String str) {
        AppUtilsKt2.checkParameterNotNull(str, "toolName");
        switch (str) {
            case "browser_use":
                return AppUtilsKt2.shiftToHighBits(4280182517L);
            case "memory_get":
                return AppUtilsKt2.shiftToHighBits(4293281107L);
            case "read_image":
                return AppUtilsKt2.shiftToHighBits(4287117807L);
            case "shell_execute":
                return AppUtilsKt2.shiftToHighBits(4282425387L);
            case "memory_write":
                return AppUtilsKt2.shiftToHighBits(4293281107L);
            case "team_list_bots":
                return AppUtilsKt2.shiftToHighBits(4287323382L);
            case "file_edit":
                return AppUtilsKt2.shiftToHighBits(4294861835L);
            case "file_read":
                return AppUtilsKt2.shiftToHighBits(4287225067L);
            case "file_write":
                return AppUtilsKt2.shiftToHighBits(4280182517L);
            case "team_archive_bot":
                return AppUtilsKt2.shiftToHighBits(4287323382L);
            case "team_create_bot":
                return AppUtilsKt2.shiftToHighBits(4287323382L);
            case "web_search":
                return AppUtilsKt2.shiftToHighBits(4287225067L);
            case "question":
                return AppUtilsKt2.shiftToHighBits(4287117807L);
            default:
                break;
        }
        return AppUtilsKt2.shiftToHighBits(4287401889L);
    }

    /**
     * Listed names return a fixed sentence from the first switch. Any other name falls to the
     * second switch's default, which keeps the raw name, so "foo" yields the "is using" prefix
     * followed by foo.
     */
    public static final String toolStatus(String str) {
        String str2;
        AppUtilsKt2.checkParameterNotNull(str, "toolName");
        switch (str) {
            case "browser_use":
                return "PriviRen is using Browser";
            case "memory_get":
                return "PriviRen is using Memory";
            case "read_image":
                return "PriviRen is reading Image";
            case "shell_execute":
                return "PriviRen is using Shell";
            case "memory_write":
                return "PriviRen is using Memory";
            case "team_list_bots":
                return "PriviRen is building the team";
            case "file_edit":
                return "PriviRen is editing File";
            case "file_read":
                return "PriviRen is reading File";
            case "file_write":
                return "PriviRen is using Editor";
            case "team_archive_bot":
                return "PriviRen is building the team";
            case "team_create_bot":
                return "PriviRen is building the team";
            case "web_search":
                return "PriviRen is using Search";
            case "question":
                return "PriviRen is asking you";
            default:
                break;
        }
        switch (str) {
            case "browser_use":
                str2 = "browser";
                break;
            case "memory_get":
                str2 = "memory";
                break;
            case "read_image":
                str2 = "image viewer";
                break;
            case "shell_execute":
                str2 = "terminal";
                break;
            case "memory_write":
                str2 = "memory";
                break;
            case "team_list_bots":
                str2 = "Bot team";
                break;
            case "file_edit":
                str2 = "file editor";
                break;
            case "file_read":
                str2 = "file reader";
                break;
            case "file_write":
                str2 = "file writer";
                break;
            case "team_archive_bot":
                str2 = "Bot team";
                break;
            case "team_create_bot":
                str2 = "Bot team";
                break;
            case "web_search":
                str2 = "search";
                break;
            default:
                str2 = str;
                break;
        }
        return "PriviRen is using " + str2;
    }

    /**
     * Takes whole seconds and treats negative values as 0. Under a minute it shows seconds only.
     * Under an hour it shows minutes plus any leftover seconds: 125 gives 2m5s, while 120 uses
     * formatUnit with "m" alone. An hour or more shows hours plus leftover minutes and drops the
     * seconds, so 3725 gives 1h2m. Setting z appends an ellipsis.
     */
    public static final String formatDuration(long j, boolean z) {
        String str;
        long coerceAtLeast = AetherUiKt.coerceAtLeast(j, 0L);
        if (coerceAtLeast < 60) {
            str = StringBuilders.formatUnit(coerceAtLeast, "s");
        } else if (coerceAtLeast < 3600) {
            long j2 = 60;
            long j3 = coerceAtLeast / j2;
            long j4 = coerceAtLeast % j2;
            if (j4 == 0) {
                str = StringBuilders.formatUnit(j3, "m");
            } else {
                str = j3 + "m" + j4 + "s";
            }
        } else {
            long j5 = 3600;
            long j6 = coerceAtLeast / j5;
            long j7 = (coerceAtLeast % j5) / 60;
            if (j7 == 0) {
                str = StringBuilders.formatUnit(j6, "h");
            } else {
                str = j6 + "h" + j7 + "m";
            }
        }
        return z ? ComposerUtils.appendEllipsis(str, "\u2026") : str;
    }

    /**
     * Formats epoch milliseconds as hours, minutes and seconds in the device's default time zone.
     */
    public static final String formatClock(long j) {
        String format = clockFormat.format(new Date(j));
        AppUtilsKt2.requireNonNullNamed(format, "format(...)");
        return format;
    }

    /**
     * Takes milliseconds. Below one second it shows one decimal, so 420 gives 0.4s. Below a minute
     * it rounds to whole seconds, so 59700 gives "60s". From a minute up it truncates to minutes
     * and seconds separated by a space, so 125000 gives "2m 5s". String.format uses the default
     * locale, so the decimal separator can vary.
     */
    public static final String formatSeconds(long j) {
        String str;
        double seconds = ((double) j) / 1000.0d;
        if (seconds < 1.0d) {
            str = String.format("%.1fs", Arrays.copyOf(new Object[]{Double.valueOf(seconds)}, 1));
        } else if (seconds < 60.0d) {
            str = String.format("%.0fs", Arrays.copyOf(new Object[]{Double.valueOf(seconds)}, 1));
        } else {
            str = ((int) (seconds / 60.0d)) + "m " + ((int) (seconds % 60.0d)) + "s";
        }
        return str;
    }
}
