/*
 * Runs as a coroutine body that rewrites the list held in the downloadItems flow. Every item whose
 * status is not DOWNLOADING is replaced by a copy made with fixed arguments, and items still
 * downloading pass through unchanged. The new list is published with one setValue, so collectors
 * see a single update.
 */
package app.core;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class DownloadResetContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlertBuilder downloads;

    public DownloadResetContinuation(AlertBuilder alertBuilder, Continuation continuation2) {
        super(2, continuation2);
        this.downloads = alertBuilder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new DownloadResetContinuation(this.downloads, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for the given scope and runs the body at once; the body never
        // suspends, so Unit is returned directly.
        DownloadResetContinuation continuation = (DownloadResetContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        RuntimeKt.throwIfFailure(obj);
        MutableStateFlow items = this.downloads.downloadItems;
        Iterable<ChatItem> iterable = (Iterable) items.getValue();
        ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(iterable, 10));
        for (ChatItem item : iterable) {
            if (item.status != DownloadStatus.DOWNLOADING) {
                item = ChatItem.copy(item, 0L, 0L, null, null, true, 255);
            }
            arrayList.add(item);
        }
        items.setValue(arrayList);
        return Unit.INSTANCE;
    }
}
