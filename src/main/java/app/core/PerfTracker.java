/*
 * Logs per-session performance steps. recordClick stamps a session's start in nanoseconds, and
 * each recordStep logs the milliseconds since that session's previous step, along with the time
 * since the click and a memory snapshot. Timestamps live in static concurrent maps keyed by
 * session id, so calls from any thread share them. recordClick should come first, or later steps
 * use the fallbacks below.
 */
package app.core;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class PerfTracker {
    public static final ConcurrentHashMap clickTimes = new ConcurrentHashMap();
    public static final ConcurrentHashMap sessionTimes = new ConcurrentHashMap();
    public static final ConcurrentHashMap contextTimes = new ConcurrentHashMap();
    public static final ConcurrentHashMap stepTimes = new ConcurrentHashMap();
    public static final ConcurrentHashMap stepCounts = new ConcurrentHashMap();
    public static final AtomicLong sequence = new AtomicLong(0);
    public static final long[] thresholdsMs = {10, 50, 200};

    public static void recordClick(String sessionId) {
        AppUtilsKt2.checkParameterNotNull(sessionId, "sessionId");
        long now = System.nanoTime();
        clickTimes.put(sessionId, Long.valueOf(now));
        stepTimes.put(sessionId, Long.valueOf(now));
        // The click entry logs 0 elapsed and carries the next global sequence number, built with
        // the "seq=" prefix.
        logStep(sessionId, "click", 0L, FormatUtils.withPrefix(sequence.incrementAndGet(), "seq="));
    }

    public static void logStep(String sessionId, String step, long elapsedMs, String extra) {
        Long clickTime = (Long) clickTimes.get(sessionId);
        // Nanoseconds become whole milliseconds by integer division, so 75,400,000 ns gives 75.
        // With no recorded click the value is -1.
        long sinceClickMs = clickTime != null ? (System.nanoTime() - clickTime.longValue()) / 1000000 : -1L;
        MemorySnapshot2 snapshot = AppUtils4.memorySnapshot();
        // An empty extra adds nothing; otherwise it is appended after one space. extra must be
        // non-null here, since length() is called on it.
        String suffix = extra.length() == 0 ? "" : " ".concat(extra);
        Logger3 logger = Logger3.INSTANCE;
        String memory = snapshot.toDebugString();
        StringBuilder sb = TextBuilders.of("[Perf][LongCtx] step=", step, " session=", sessionId, " elapsedMs=");
        sb.append(elapsedMs);
        BackupUtils.appendLabeled(sb, " sinceClickMs=", sinceClickMs, " ");
        logger.debug("Perf", sb.append(memory).append(suffix).toString());
    }

    public static void recordStep(String sessionId, String step, String extra) {
        AppUtilsKt2.checkParameterNotNull(sessionId, "sessionId");
        AppUtilsKt2.checkParameterNotNull(extra, "extra");
        long now = System.nanoTime();
        ConcurrentHashMap times = stepTimes;
        Long previous = (Long) times.get(sessionId);
        // Falls back from the last step time to the click time and then to now, so a session with
        // neither logs 0 ms.
        if (previous == null && (previous = (Long) clickTimes.get(sessionId)) == null) {
            previous = Long.valueOf(now);
        }
        long stepElapsedMs = (now - previous.longValue()) / 1000000;
        times.put(sessionId, Long.valueOf(now));
        logStep(sessionId, step, stepElapsedMs, extra);
    }
}
