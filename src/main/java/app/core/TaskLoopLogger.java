/*
 * Formats task-loop events as single timestamped lines of key=value pairs, sends each line to a
 * debug logger and, when one is set, to a rotating log file. Values are quoted and escaped when
 * they are empty or contain whitespace or quotes, so each line can be split back into fields.
 */
package app.core;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import kotlin.Pair;

public final class TaskLoopLogger {
    public static final TaskLoopLogger INSTANCE = new TaskLoopLogger();

    public static final SimpleDateFormat TIMESTAMP_FORMAT =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    /**
     * Read once into a local per event, so clearing it concurrently cannot cause a null call.
     */
    public static volatile RotatingLogFile listener;

    public final synchronized void logEvent(String tag, Pair... fields) {
        StringBuilder sb = new StringBuilder();
        sb.append(TIMESTAMP_FORMAT.format(new Date()));
        sb.append(" [TASK-LOOP] event=");
        sb.append(tag);
        for (Pair field : fields) {
            String key = (String) field.getFirst();
            Object value = field.getSecond();
            sb.append(' ');
            sb.append(key);
            sb.append('=');
            // A null value is written as the bare word null, unquoted, so it is distinct from an
            // empty string, which is written as "".
            String str = value == null ? null : value.toString();
            if (str == null) str = "null";
            // Empty values and values with whitespace or quotes are written quoted and escaped.
            boolean needsQuote = false;
            if (str.length() == 0) {
                needsQuote = true;
            } else {
                int i = 0;
                while (i < str.length()) {
                    char c = str.charAt(i);
                    if (ComposeUtils.isSpaceLike(c) || c == '"') {
                        needsQuote = true;
                        break;
                    }
                    i++;
                }
            }
            if (needsQuote) {
                // Backslashes are doubled before quotes are escaped, so the backslash added for a
                // quote is not doubled again; e.g. say "hi" becomes "say \"hi\"".
                String escaped = StringUtils2.replace(str, "\\", "\\\\");
                escaped = StringUtils2.replace(escaped, "\"", "\\\"");
                str = StringBuilders.concat("\"", escaped, "\"");
            }
            sb.append(str);
        }
        String line = sb.toString();
        // Failures of the debug logger are swallowed, so the file listener still receives the
        // line.
        try {
            Object logger = Logger3.INSTANCE;
            ((Logger3) logger).debug("TaskLoop", line);
        } catch (Throwable ignored) {}
        RotatingLogFile l = listener;
        if (l != null) l.appendLine(line);
    }
}
