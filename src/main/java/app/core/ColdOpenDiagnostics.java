/*
 * Runs as the placement callback of a lazy column's first item and logs cold-open diagnostics for
 * one chat session. Every call records a size event through PerfTracker. Only the first call,
 * guarded by the shared coldOpenDone state, computes message statistics and writes a one-line
 * summary to AppLog. It then logs a content diagnosis for each message whose text is at least 5000
 * chars long. The session id, mount time, context and four MutableState holders come from the
 * composable that builds this callback.
 */
package app.core;

import androidx.compose.ui.layout.LayoutCoordinates;
import com.priviren.app.compose.UiStyles;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ColdOpenDiagnostics implements UnaryFunction {
    public final Context $context;
    public final MutableState $coldOpenDone;
    public final MutableState $messages;
    public final long $mountTime;
    public final MutableState $prewarmMs;
    public final MutableState $rows;
    public final String $sessionId;

    public ColdOpenDiagnostics(String sessionId, long mountTime, Context context, MutableState coldOpenDone, MutableState messages, MutableState rows, MutableState prewarmMs) {
        this.$sessionId = sessionId;
        this.$mountTime = mountTime;
        this.$context = context;
        this.$coldOpenDone = coldOpenDone;
        this.$messages = messages;
        this.$rows = rows;
        this.$prewarmMs = prewarmMs;
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutCoordinates textStyleValue = (LayoutCoordinates) obj;
        Intrinsics.checkNotNullParameter(textStyleValue, "it");
        ConcurrentHashMap concurrentHashMap = PerfTracker.clickTimes;
        // width and height are packed into the high and low 32 bits
        String sizeText = Formatter2.formatPair((int) (UiStyles.coordinatesSize(textStyleValue) >> 32), (int) (UiStyles.coordinatesSize(textStyleValue) & 0xffffffffL), "size=", "x");
        PerfTracker.record(this.$sessionId, "lazyColumn.firstItem.placed", sizeText);
        MutableState mutableState2 = this.$coldOpenDone;
        // coldOpenDone is set true before the summary work, so later placements of the same item
        // only record the size event.
        if (!((Boolean) mutableState2.getValue()).booleanValue()) {
            mutableState2.setValue(true);
            float sheetMinWidth = ChatScreenKt.sheetMinWidth;
            MutableState messages = this.$messages;
            // totalChars sums content lengths over all messages; for lengths 10, 300 and 40 it is
            // 350.
            Iterator it = ((List) messages.getValue()).iterator();
            int totalChars = 0;
            while (it.hasNext()) {
                totalChars += ((ChatPart) it.next()).content.length();
            }
            // The second pass finds the longest content, 300 for lengths 10, 300 and 40. With an
            // empty list longest stays null and maxChars falls back to 0.
            Iterator it2 = ((List) messages.getValue()).iterator();
            Integer longest = null;
            if (it2.hasNext()) {
                Integer current = Integer.valueOf(((ChatPart) it2.next()).content.length());
                while (it2.hasNext()) {
                    Integer candidate = Integer.valueOf(((ChatPart) it2.next()).content.length());
                    if (current.compareTo(candidate) < 0) {
                        current = candidate;
                    }
                }
                longest = current;
            }
            int maxChars = longest != null ? longest.intValue() : 0;
            AppLog appLog = AppLog.INSTANCE;
            int size = ((List) messages.getValue()).size();
            int rowCount = ((List) this.$rows.getValue()).size();
            long prewarmMs = ((Number) this.$prewarmMs.getValue()).longValue();
            // Wall-clock milliseconds between the captured mount time and this first placement.
            long sinceMountMs = System.currentTimeMillis() - this.$mountTime;
            SimpleDateFormat timestampFormat = HangDetector.timestampFormat;
            // The hang count is read from HangDetector for this context and becomes the last field
            // of the summary.
            int hangCount = HangDetector.hangCount(this.$context);
            // Summary fields appear in a fixed order: session, msgs, rows, totalChars, maxChars,
            // prewarmMs, sinceMountMs, hangCount.
            StringBuilder builder = Formatter2.format(size, "[JankDiag] coldOpen summary session=", this.$sessionId, " msgs=", " rows=");
            Hashing.appendInts(builder, rowCount, " totalChars=", totalChars, " maxChars=");
            builder.append(maxChars);
            builder.append(" prewarmMs=");
            builder.append(prewarmMs);
            LogFormat.appendLongField(builder, " sinceMountMs=", sinceMountMs, " hangCount=");
            appLog.d("JankDiag", builder.append(hangCount).toString());
            int index = 0;
            for (Object obj2 : (List) messages.getValue()) {
                int nextIndex = index + 1;
                // A negative index means the int counter has wrapped around, and that case is
                // routed to CollectionOverflow.throwOverflow.
                if (index < 0) {
                    CollectionOverflow.throwOverflow();
                    throw null;
                }
                ChatPart chatPart = (ChatPart) obj2;
                // Only messages of 5000 chars or more are analyzed, each logged with its list
                // index, role, streaming flag and the diagnosis summary; shorter ones cost nothing
                // here.
                if (chatPart.content.length() >= 5000) {
                    Object defaultRules = ContentAnalyzer.defaultRules;
                    ContentDiagnosis diagnosis = ContentAnalyzer.analyze(chatPart.content);
                    String summary = diagnosis.summary();
                    AppLog.INSTANCE.d("Perf", Formatter2.format(index, "[Perf][ContentDiag] session=", this.$sessionId, " msgIdx=", " role=").append(chatPart.role).append(" streaming=").append(chatPart.streaming).append(" ").append(summary).toString());
                }
                index = nextIndex;
            }
        }
        return Unit.INSTANCE;
    }
}
