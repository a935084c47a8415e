/*
 * Fills a lazy chat column from Compose state each time it is invoked. Rows are added in a fixed
 * order: a compaction-progress row if progress exists, then a resume banner if its conditions
 * hold, then one row per entry of the items list, then a "load older" row if older messages exist.
 * Every field is captured at construction and read again during each build. The per-row content
 * object receives most of these fields, including the state holders themselves, so rows and the
 * header rows share the same state.
 */
package app.core;

import android.content.Context;

import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * Every field is final, so a new builder is needed whenever any captured callback, map, selection
 * string or timestamp changes. The MutableState fields are read inside invoke, so their current
 * values are used on each run.
 */
public final class ChatListBuilder implements app.core.UnaryFunction {
    public final app.core.ChatViewModel actions;
    public final androidx.compose.runtime.MutableState compactProgress;
    public final Context context;
    public final app.core.DragHandler dragHandler;
    public final androidx.compose.runtime.MutableState editing;
    public final androidx.compose.runtime.MutableState focus;
    public final androidx.compose.runtime.MutableState hasOlderMessages;
    public final androidx.compose.runtime.MutableState isLoading;
    public final Map itemMap;
    public final androidx.compose.runtime.MutableState items;
    public final app.core.TernaryFunction labels;
    public final androidx.compose.runtime.MutableState messages;
    public final app.core.ListController navigator;
    public final app.core.UnaryFunction onCopy;
    public final app.core.UnaryFunction onDelete;
    public final app.core.UnaryFunction onSelect;
    public final androidx.compose.runtime.MutableState resumeBannerState;
    public final androidx.compose.runtime.MutableState resumeTarget;
    public final app.core.AppCoroutineScope scope;
    public final String selection;
    public final androidx.compose.runtime.MutableState sessionId;
    public final androidx.compose.runtime.MutableState showResumeBanner;
    public final long timestamp;

    public ChatListBuilder(androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState22, app.core.ChatViewModel chatViewModel2, androidx.compose.runtime.MutableState mutableState23, androidx.compose.runtime.MutableState mutableState24, androidx.compose.runtime.MutableState mutableState25, app.core.AppCoroutineScope coroutineScope, app.core.TernaryFunction function3, androidx.compose.runtime.MutableState mutableState26, androidx.compose.runtime.MutableState mutableState27, String str, androidx.compose.runtime.MutableState mutableState28, androidx.compose.runtime.MutableState mutableState29, long j, Context context, Map map, app.core.UnaryFunction unaryFunction, app.core.UnaryFunction unaryFunction2, app.core.UnaryFunction unaryFunction3, androidx.compose.runtime.MutableState mutableState210, app.core.DragHandler dragHandler, app.core.ListController listController, androidx.compose.runtime.MutableState mutableState211) {
        this.messages = mutableState2;
        this.compactProgress = mutableState22;
        this.actions = chatViewModel2;
        this.showResumeBanner = mutableState23;
        this.isLoading = mutableState24;
        this.resumeTarget = mutableState25;
        this.scope = coroutineScope;
        this.labels = function3;
        this.resumeBannerState = mutableState26;
        this.items = mutableState27;
        this.selection = str;
        this.sessionId = mutableState28;
        this.focus = mutableState29;
        this.timestamp = j;
        this.context = context;
        this.itemMap = map;
        this.onCopy = unaryFunction;
        this.onSelect = unaryFunction2;
        this.onDelete = unaryFunction3;
        this.editing = mutableState210;
        this.dragHandler = dragHandler;
        this.navigator = listController;
        this.hasOlderMessages = mutableState211;
    }

    @Override
    public final Object invoke(Object obj) {
        app.core.ChatPart chatPart;
        app.core.LazyListBuilder lazyColumn = (app.core.LazyListBuilder) obj;
        app.core.AppUtilsKt2.checkParameterNotNull(lazyColumn, "$this$LazyColumn");
        float itemSpacing = app.core.ChatDimens.itemSpacing;
        List list = (List) this.messages.getValue();
        // The list is walked backwards from its end, so the first match is the latest assistant
        // message. For example, roles [user, assistant A, user, assistant B] select B. If no entry
        // has role "assistant", chatPart ends as null.
        ListIterator iterator = list.listIterator(list.size());
        while (true) {
            if (!iterator.hasPrevious()) {
                chatPart = null;
                break;
            }
            app.core.ChatPart chatPart2 = (app.core.ChatPart) iterator.previous();
            if (app.core.AppUtilsKt2.objectsEqual(chatPart2.role, "assistant")) {
                chatPart = chatPart2;
                break;
            }
        }
        app.core.ChatPart chatPart3 = chatPart;
        // The resume banner is hidden once the last assistant message has non-blank text.
        boolean z = chatPart3 != null && chatPart3.text != null && !app.core.StringUtils.isBlank(chatPart3.text);
        app.core.CompactProgress compactProgress = (app.core.CompactProgress) this.compactProgress.getValue();
        app.core.ChatViewModel chatViewModel2 = this.actions;
        // A null progress value adds no row, so the column then starts with the banner or the
        // messages.
        if (compactProgress != null) {
            app.core.ComposeLambda11 composeLambda11 = new app.core.ComposeLambda11(compactProgress, 4, chatViewModel2);
            // The fixed key keeps this row's identity stable across rebuilds, and it cannot
            // collide with the message rows added below.
            lazyColumn.item("__compact_progress__", "compact_progress", new androidx.compose.runtime.internal.ComposableLambdaImpl(871707753, composeLambda11, true));
        }
        // The banner needs all four conditions at once: the show flag is set, nothing is loading,
        // there is no resume target, and the latest assistant message has no visible text.
        if (((Boolean) this.showResumeBanner.getValue()).booleanValue() && !((Boolean) this.isLoading.getValue()).booleanValue() && ((String) this.resumeTarget.getValue()) == null && !z) {
            lazyColumn.item("__resume_banner__", "resume_banner", new androidx.compose.runtime.internal.ComposableLambdaImpl(340771321, new app.core.SettingsLambda4(chatViewModel2, this.scope, this.labels, this.resumeBannerState, 5), true));
        }
        // The items list is read once here. The row count, both per-row lambdas and the row
        // content all work from this same indexed snapshot.
        app.core.IndexedList indexed = app.core.CollectionUtils.toIndexed((List) this.items.getValue());
        app.core.KeyProjection keyProjection = new app.core.KeyProjection(8);
        app.core.KeyProjection keyProjection2 = new app.core.KeyProjection(9);
        int size2 = indexed.size();
        // Both lambdas read from the same indexed list and differ only in the projection they
        // apply. They are passed to items alongside the row content.
        app.core.IndexedLambda indexedLambda = new app.core.IndexedLambda(keyProjection, 4, indexed);
        app.core.IndexedLambda indexedLambda2 = new app.core.IndexedLambda(keyProjection2, 5, indexed);
        // The row content receives the state holders, not their values, so each row reads the
        // current messages, items, focus, loading flag and banner flag when it is composed.
        app.core.LazyRowContent lazyRowContent = new app.core.LazyRowContent(indexed, this.selection, this.sessionId, this.messages, this.items, this.focus, this.timestamp, this.context, this.itemMap, this.scope, this.labels, this.onCopy, chatViewModel2, this.onSelect, this.onDelete, this.isLoading, this.editing, this.dragHandler, this.navigator, this.showResumeBanner);
        // The count is size2 from the snapshot, so the rows match the indexed list even if the
        // items state changes later.
        lazyColumn.items(size2, indexedLambda, indexedLambda2, new androidx.compose.runtime.internal.ComposableLambdaImpl(802480018, lazyRowContent, true));
        // This check runs after the message rows are added, so the load-older row always comes
        // last.
        if (((Boolean) this.hasOlderMessages.getValue()).booleanValue()) {
            app.core.ComposeLambda3 composeLambda3 = new app.core.ComposeLambda3(4, chatViewModel2);
            lazyColumn.item("__load_older_messages__", "load_older", new androidx.compose.runtime.internal.ComposableLambdaImpl(-614949968, composeLambda3, true));
        }
        return kotlin.Unit.INSTANCE;
    }
}
