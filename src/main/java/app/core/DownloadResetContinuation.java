package app.core;

import java.util.ArrayList;

public final class DownloadResetContinuation extends SuspendBlock implements BinaryFunction {
    public final AlertBuilder downloads;

    public DownloadResetContinuation(AlertBuilder alertBuilder, Continuation2 continuation2) {
        super(2, continuation2);
        this.downloads = alertBuilder;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new DownloadResetContinuation(this.downloads, continuation2);
    }

    /**
     * Runs the body at once on a fresh copy and returns Unit, since invokeSuspend never suspends.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        DownloadResetContinuation continuation = (DownloadResetContinuation) create((TaskScope) obj, (Continuation2) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        RuntimeKt.throwIfFailure(obj);
        ValueFlow items = this.downloads.downloadItems;
        Iterable<ChatItem> iterable = (Iterable) items.getValue();
        // Capacity comes from the iterable's size, or 10 when it is unknown.
        ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(iterable, 10));
        for (ChatItem item : iterable) {
            // Items that are not downloading are replaced by copies with the flag set; downloading
            // items are kept as is, in order.
            if (item.status != DownloadStatus.DOWNLOADING) {
                item = ChatItem.copy(item, 0L, 0L, null, null, true, 255);
            }
            arrayList.add(item);
        }
        // The whole new list is published in one update.
        items.updateState(null, arrayList);
        return UnitValue.INSTANCE;
    }
}
