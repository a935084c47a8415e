/*
 * Flow collector that mirrors a stream of FrameData events into a SnapshotStateList: some event
 * types are appended as they arrive, and others remove the earlier event they point back to
 * through a field such as start, handler or delegate. The variant decides which types are handled;
 * types a variant does not list are ignored and leave the list unchanged. emit makes no suspending
 * call and returns Unit.INSTANCE on every path.
 */
package app.core;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ListUpdater implements FlowCollector {
    public final int variant;
    public final SnapshotStateList sink;

    /**
     * Variants 1 and 2 handle all ten event types identically, variant 0 only the first seven, and
     * any other value only the last six, starting at DispatchTarget.
     */
    public ListUpdater(SnapshotStateList changeList, int i) {
        this.variant = i;
        this.sink = changeList;
    }

    // Keeps the list of active frames in step with start and end events
    @Override
    public final Object emit(Object obj, Continuation continuation2) {
        switch (this.variant) {
            case 0:
                // The cast throws ClassCastException for anything that is not FrameData.
                FrameData frameData0 = (FrameData) obj;
                // The instanceof checks run in order and the first match wins, so a value matching
                // two of these types takes the earlier branch.
                if (frameData0 instanceof NoOpImpl) {
                    // add appends even when an equal element is already present, so an event
                    // emitted twice appears twice and needs two matching removals.
                    this.sink.add(frameData0);
                } else if (frameData0 instanceof ProviderWrapper2) {
                    // remove drops the first element equal to start and does nothing if none is
                    // found; for example after NoOpImpl event A is added, a ProviderWrapper2 whose
                    // start equals A removes that entry, and a second such event changes nothing.
                    this.sink.remove(((ProviderWrapper2) frameData0).start);
                } else if (frameData0 instanceof FrameOpened) {
                    this.sink.add(frameData0);
                } else if (frameData0 instanceof ProviderWrapper) {
                    this.sink.remove(((ProviderWrapper) frameData0).start);
                } else if (frameData0 instanceof DispatchTarget) {
                    this.sink.add(frameData0);
                } else if (frameData0 instanceof HandlerWrapper) {
                    this.sink.remove(((HandlerWrapper) frameData0).handler);
                } else if (frameData0 instanceof HandleWrapper) {
                    this.sink.remove(((HandleWrapper) frameData0).delegate);
                }
                return Unit.INSTANCE;
            case 1:
                FrameData frameData = (FrameData) obj;
                if (frameData instanceof NoOpImpl) {
                    this.sink.add(frameData);
                } else if (frameData instanceof ProviderWrapper2) {
                    this.sink.remove(((ProviderWrapper2) frameData).start);
                } else if (frameData instanceof FrameOpened) {
                    this.sink.add(frameData);
                } else if (frameData instanceof ProviderWrapper) {
                    this.sink.remove(((ProviderWrapper) frameData).start);
                } else if (frameData instanceof DispatchTarget) {
                    this.sink.add(frameData);
                } else if (frameData instanceof HandlerWrapper) {
                    this.sink.remove(((HandlerWrapper) frameData).handler);
                } else if (frameData instanceof HandleWrapper) {
                    this.sink.remove(((HandleWrapper) frameData).delegate);
                } else if (frameData instanceof Marker9) {
                    this.sink.add(frameData);
                } else if (frameData instanceof FrameClosed) {
                    this.sink.remove(((FrameClosed) frameData).start);
                } else if (frameData instanceof DataSourceWrapper) {
                    this.sink.remove(((DataSourceWrapper) frameData).start);
                }
                return Unit.INSTANCE;
            case 2:
                FrameData frameData2 = (FrameData) obj;
                if (frameData2 instanceof NoOpImpl) {
                    this.sink.add(frameData2);
                } else if (frameData2 instanceof ProviderWrapper2) {
                    this.sink.remove(((ProviderWrapper2) frameData2).start);
                } else if (frameData2 instanceof FrameOpened) {
                    this.sink.add(frameData2);
                } else if (frameData2 instanceof ProviderWrapper) {
                    this.sink.remove(((ProviderWrapper) frameData2).start);
                } else if (frameData2 instanceof DispatchTarget) {
                    this.sink.add(frameData2);
                } else if (frameData2 instanceof HandlerWrapper) {
                    this.sink.remove(((HandlerWrapper) frameData2).handler);
                } else if (frameData2 instanceof HandleWrapper) {
                    this.sink.remove(((HandleWrapper) frameData2).delegate);
                } else if (frameData2 instanceof Marker9) {
                    this.sink.add(frameData2);
                } else if (frameData2 instanceof FrameClosed) {
                    this.sink.remove(((FrameClosed) frameData2).start);
                } else if (frameData2 instanceof DataSourceWrapper) {
                    this.sink.remove(((DataSourceWrapper) frameData2).start);
                }
                return Unit.INSTANCE;
            default:
                FrameData frameData3 = (FrameData) obj;
                // The default branch starts at DispatchTarget, so NoOpImpl, ProviderWrapper2,
                // FrameOpened and ProviderWrapper events are ignored here.
                if (frameData3 instanceof DispatchTarget) {
                    this.sink.add(frameData3);
                } else if (frameData3 instanceof HandlerWrapper) {
                    this.sink.remove(((HandlerWrapper) frameData3).handler);
                } else if (frameData3 instanceof HandleWrapper) {
                    this.sink.remove(((HandleWrapper) frameData3).delegate);
                } else if (frameData3 instanceof Marker9) {
                    this.sink.add(frameData3);
                } else if (frameData3 instanceof FrameClosed) {
                    this.sink.remove(((FrameClosed) frameData3).start);
                } else if (frameData3 instanceof DataSourceWrapper) {
                    this.sink.remove(((DataSourceWrapper) frameData3).start);
                }
                return Unit.INSTANCE;
        }
    }
}
