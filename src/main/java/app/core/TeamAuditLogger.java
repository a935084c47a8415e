/*
 * Emits team bot audit lines through Android's Log.i. logEvent writes one line from an event name
 * and detail text. logDeleteWithOrigin builds a longer line from the origin, a shortened bot id,
 * handle, name, the default, leader and archived values, the update time and a caller-supplied
 * before text. It then adds up to 12 caller frames from callerStackTrace on the lines that follow.
 */
package app.core;

import android.util.Log;

import com.priviren.app.data.db.TeamBotEntity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Writes team bot audit events to the "TeamAudit" log tag, in the form
 * EVENT=name followed by the event details.
 */
public final class TeamAuditLogger {

    public static final TeamAuditLogger INSTANCE = new TeamAuditLogger();

    public static final AtomicBoolean loggingEnabled = new AtomicBoolean(false);

    public static void logEvent(String event, String detail) {
        AppUtilsKt2.checkParameterNotNull(event, "event");
        AppUtilsKt2.checkParameterNotNull(detail, "detail");

        Log.i("TeamAudit", "EVENT=" + event + " " + detail);
    }

    public static void logDeleteWithOrigin(String event, TeamBotEntity bot, String before, ScreenType origin) {
        AppUtilsKt2.checkParameterNotNull(bot, "bot");
        AppUtilsKt2.checkParameterNotNull(before, "before");
        AppUtilsKt2.checkParameterNotNull(origin, "origin");

        // The bot id is passed through StringUtils.truncate with 8 as the limit.
        String botId = StringUtils.truncate(8, bot.getId());
        String handle = bot.getHandle();
        String name = bot.getName();
        int isDefault = bot.isDefault();
        int isLeader = bot.isLeader();
        int archived = bot.getArchived();
        long updatedAt = bot.getUpdatedAt();
        String stack = callerStackTrace();

        StringBuilder sb = ComposerUtils.concatToBuilder("EVENT=", event, " origin=");
        BackupUtils.appendAll(sb, origin.value, " bot=", botId, " handle=@");
        BackupUtils.appendAll(sb, handle, " name=", name, " isDefault=");
        FormatUtils.appendIntFields(sb, isDefault, " isLeader=", isLeader, " archived=");
        sb.append(archived);
        sb.append(" updatedAt=");
        sb.append(updatedAt);
        // The before text follows a space, and the trailing newline starts the stack frames on
        // their own lines, so the output reads like "EVENT=… origin=… bot=… handle=@… name=…
        // isDefault=… isLeader=… archived=… updatedAt=… <before>" followed by "    at …" lines.
        BackupUtils.appendAll(sb, " ", before, "", "\n");
        sb.append(stack);
        String line = sb.toString();

        Log.i("TeamAudit", line);
    }

    /** Up to 12 caller frames, one per line, leaving out java.lang.Thread frames. */
    public static String callerStackTrace() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        AppUtilsKt2.requireNonNullNamed(trace, "getStackTrace(...)");
        // The first frame is callerStackTrace itself, where the Throwable is created, so it is
        // dropped.
        Iterable dropFirst = ArrayUtils.dropFirst(1, trace);
        ArrayList result = new ArrayList();
        for (Object obj : dropFirst) {
            StackTraceElement it = (StackTraceElement) obj;
            String className = it.getClassName();
            AppUtilsKt2.requireNonNullNamed(className, "getClassName(...)");
            // Frames whose class name starts with java.lang.Thread are filtered out, and the
            // remaining frames keep their order.
            if (!StringUtils2.startsWith(className, "java.lang.Thread", false)) {
                result.add(obj);
            }
        }
        // The list is cut to its first 12 frames, and each one is printed as four spaces, "at "
        // and the frame, joined by newlines.
        return CollectionUtils.joinToString(CollectionUtils.toSizedList(result, 12), "\n", null, null, (Function1) (element -> "    at " + element), 30);
    }
}
