/*
 * Adapts a one-argument callback by preparing its argument according to the kind fixed at
 * construction, then handing it to the wrapped delegate. Kinds 0 to 6 each cast the value to their
 * own type: a string target id, a raw line parsed for embedded actions, a route whose start time
 * is recorded, a task entity, a LazyColumn scope, a snapshot id set or a Long. Every other kind
 * treats the value as a string chunk. A value of another type fails with ClassCastException. Kinds
 * 5 and 6 return what the delegate produced; the rest return Unit.
 */
package app.core;
import androidx.compose.runtime.snapshots.SnapshotIdSet;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambda;

import com.priviren.app.data.db.TeamTaskEntity;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.Unit;

public final class CallbackAdapter implements Function1 {
    /**
     * Selects the branch taken in invoke; it is final, so one adapter always handles one argument
     * shape.
     */
    public final int kind;
    public final Function1 delegate;

    public CallbackAdapter(int kind, Function1 delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                {
                    String targetId = (String) value;
                    Intrinsics.checkNotNullParameter(targetId, "targetId");
                    delegate.invoke(targetId);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    String rawLine = (String) value;
                    Intrinsics.checkNotNullParameter(rawLine, "rawLine");
                    // The pair holds the text to show first and the action strings second, and
                    // every action is dispatched in list order before any text is forwarded. An
                    // empty raw line is still forwarded, with whatever display text the parser
                    // returned for it.
                    Pair parsed = ActionUrlParser.parseActionUrl(rawLine);
                    String displayText = (String) parsed.getFirst();
                    for (String action : (List<String>) parsed.getSecond()) {
                        ActionDispatcher.dispatch(action);
                    }
                    // A line that held only actions is not passed on.
                    if (displayText.length() != 0 || rawLine.length() <= 0) {
                        delegate.invoke(displayText);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    String route = (String) value;
                    Intrinsics.checkNotNullParameter(route, "route");
                    // The start time is stored before the delegate runs, so it precedes any work
                    // the delegate does; a repeated route overwrites its earlier time.
                    RouteTimings.startTimes.put(route, System.nanoTime());
                    delegate.invoke(route);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    TeamTaskEntity entity = (TeamTaskEntity) value;
                    Intrinsics.checkNotNullParameter(entity, "task");
                    String sessionId = entity.getSessionId();
                    // Tasks without a session id are dropped silently, so the delegate only ever
                    // receives non-null ids.
                    if (sessionId != null) {
                        delegate.invoke(sessionId);
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    LazyColumnScope scope = (LazyColumnScope) value;
                    Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
                    List items = Presets.ITEMS;
                    LambdaFunction keyLambda = new LambdaFunction(13);
                    int size = items.size();
                    CancelHandler keyFactory = new CancelHandler(keyLambda, 14, items);
                    ItemContentFactory contentType = new ItemContentFactory(1, items);
                    ListRowLambda listRowLambda = new ListRowLambda(items, delegate, 3);
                    // The item count is read from Presets.ITEMS when the scope is filled. The key,
                    // content-type and row factories all share that same list, and the row lambda
                    // is given the delegate.
                    scope.items(size, keyFactory, contentType, new ComposableLambdaImpl(802480018, true, listRowLambda));
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Snapshot snapshot = (Snapshot) delegate.invoke((SnapshotIdSet) value);
                    // The read-modify-write of the shared openSnapshots field happens under
                    // SnapshotKt.lock, so updates made through the same lock cannot lose an id;
                    // set yields a new id set that replaces the old one.
                    synchronized (SnapshotKt.lock) {
                        SnapshotKt.openSnapshots = SnapshotKt.openSnapshots.set(snapshot.getId());
                    }
                    return snapshot;
                }
            case 6:
                {
                    Long number = (Long) value;
                    // Unboxing first makes a null value fail with NullPointerException before the
                    // delegate is called.
                    number.longValue();
                    return delegate.invoke(number);
                }
            default:
                {
                    String chunk = (String) value;
                    Intrinsics.checkNotNullParameter(chunk, "chunk");
                    delegate.invoke(chunk);
                    return Unit.INSTANCE;
                }
        }
    }
}
