// Kinds of MultiFunctionDispatcher (app/core/MultiFunctionDispatcher.java, an R8-merged lambda class behind a kind
// switch) that no file in the build constructs and that wait on missing classes: 0 (ComboSource, the serializers cache),
// 4 (EventTrace), 5 (TeamDialogState.mode), 6 (IntPairHandler), 7 (LazyFactory, ScrollOrientation), 8 (EditableTextValue,
// StateSavers, SelectionRange), 11 (BufferState; a copy of kotlinx.coroutines' thread-context update), 12 (PaneDestinationItem,
// a material3-adaptive copy), 13 (BoundValue, BoundPair) and the default branch (BoxStyle). They belong to
// MultiFunctionDispatcher and move back there, bodies unchanged, once these types are known.
// Kind 0 now stands, unchanged, in MultiFunctionDispatcherLibraryCopies.java (kept out: the real kotlinx-serialization serves it).
package app.core;

import androidx.compose.runtime.saveable.SaverScope;

import com.priviren.app.data.db.ChatSessionEntity;
import com.priviren.app.share.ShareReceiverActivity;

import java.util.List;

import kotlinx.serialization.SerializersCacheKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.ThreadContextElement;
import kotlin.coroutines.CoroutineContext;

/**
 * Each instance does one job, fixed by id at construction. invoke casts both arguments to that
 * job's types, so arguments of other types raise a ClassCastException.
 */
public final class MultiFunctionDispatcherOther implements Function2 {
    public final int id;

    public MultiFunctionDispatcherOther(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Any id without its own case, including 0, goes to the default branch.
        switch (this.id) {
            // case 0: moved unchanged to MultiFunctionDispatcherLibraryCopies.java (kotlinx.serialization's parametrized serializers cache lambda)

            case 4:
                {
                    String event = (String) obj;
                    String detail = (String) obj2;
                    // Each argument is checked for null, under its own name, before anything is
                    // recorded.
                    AppUtilsKt2.requireParamNonNull(event, "event");
                    AppUtilsKt2.requireParamNonNull(detail, "detail");
                    EventTrace trace = EventTrace.INSTANCE;
                    EventTrace.record(event, detail);
                    return unit;
                }

            case 5:
                {
                    SaverScope scope = (SaverScope) obj;
                    // The saved list is positional: index 0 holds name, 1 holds mode and 2 holds
                    // the member ids copied into a list. Code that restores it has to read the
                    // same positions.
                    Object[] values = new Object[3];
                    TeamDialogState state = (TeamDialogState) obj2;
                    AppUtilsKt2.requireParamNonNull(scope, "$this$listSaver");
                    AppUtilsKt2.requireParamNonNull(state, "it");
                    List members = CollectionUtils.toList((Iterable) state.memberIds);
                    values[0] = state.name;
                    values[1] = state.mode;
                    values[2] = members;
                    return ListFactory.listOf(values);
                }

            case 6:
                {
                    ((Integer) obj).getClass();
                    ((Integer) obj2).getClass();
                    // Both Integers are only cast and dereferenced, so a null argument raises a
                    // NullPointerException. Nothing from them is used, and the branch returns
                    // Unit.
                    int stable = IntPairHandler.stable;
                    return unit;
                }

            case 7:
                {
                    SaverScope scope = (SaverScope) obj;
                    LazyFactory factory = (LazyFactory) obj2;
                    // The orientation is saved as a Boolean that is true only for Vertical, so
                    // every other orientation is saved as false.
                    return ListFactory.listOf(factory.position.getFloat(), (ScrollOrientation) factory.orientation.getValue() == ScrollOrientation.Vertical);
                }

            case 8:
                {
                    Object[] values = new Object[2];
                    SaverScope scope = (SaverScope) obj;
                    EditableTextValue value = (EditableTextValue) obj2;
                    // Each field goes through its own saver with the same scope. The selection is
                    // wrapped in a SelectionRange before it is saved.
                    values[0] = StateSavers.save(value.text, StateSavers.textSaver, scope);
                    values[1] = StateSavers.save(new SelectionRange(value.selection), StateSavers.rangeSaver, scope);
                    return ListFactory.asList(values);
                }

            case 11:
                {
                    BufferState bufferState = (BufferState) obj;
                    CoroutineContext element = (CoroutineContext) obj2;
                    // An element that is not a ThreadContextElement leaves bufferState untouched.
                    // The same bufferState is returned in every case, so successive calls build on
                    // it.
                    if (element instanceof ThreadContextElement) {
                        ThreadContextElement bound = (ThreadContextElement) element;
                        // updateContext returns the element's previous value, which is stored at
                        // index count while the element goes into slots at the same index. For
                        // example, a count of 2 fills values[2] and slots[2] and raises count to
                        // 3. The arrays need room for every element, or an
                        // ArrayIndexOutOfBoundsException is raised.
                        Object previous = bound.updateContext(bufferState.context);
                        int count = bufferState.count;
                        bufferState.values[count] = previous;
                        bufferState.count = 1 + count;
                        bufferState.slots[count] = bound;
                    }
                    return bufferState;
                }

            case 12:
                {
                    SaverScope scope = (SaverScope) obj;
                    Object[] values = new Object[2];
                    PaneDestinationItem item = (PaneDestinationItem) obj2;
                    // The saved order is pane first, then contentKey.
                    values[0] = item.pane;
                    values[1] = item.contentKey;
                    return ListFactory.listOf(values);
                }

            case 13:
                {
                    SaverScope scope = (SaverScope) obj;
                    BoundValue[] bounds = new BoundValue[2];
                    BoundPair pair = (BoundPair) obj2;
                    // The saved order is start first, then end.
                    bounds[0] = pair.start;
                    bounds[1] = pair.end;
                    return ListFactory.listOf(bounds);
                }

            default:
                {
                    // obj2 must be Unit, and obj is passed on to BoxStyle.callback unchanged.
                    Unit ignored = (Unit) obj2;
                    BoxStyle.callback.invoke(obj);
                    return unit;
                }
        }
    }
}
