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
 * id selects one of several two-argument functions, and every id above 13 falls to the default
 * branch.
 */
public final class MultiFunctionDispatcher implements Function2 {
    public final int id;

    public MultiFunctionDispatcher(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.id) {
            case 0:
                return SerializersCacheKt.d((ComboSource) obj, (List) obj2);

            case 1:
                {
                    ((Integer) obj).intValue();
                    ChatSessionEntity chatSessionEntity = (ChatSessionEntity) obj2;
                    AppUtilsKt2.requireParamNonNull(chatSessionEntity, "it");
                    return chatSessionEntity.getId();
                }

            case 2:
                {
                    String stage = (String) obj;
                    Throwable error = (Throwable) obj2;
                    int stable = ShareReceiverActivity.stable;
                    AppUtilsKt2.requireParamNonNull(stage, "stage");
                    AppUtilsKt2.requireParamNonNull(error, "t");
                    // Logs under the tag "ShareReceiver", for example "open
                    // startActivity(MainActivity) failed: IllegalStateException: msg".
                    AppLog.INSTANCE.error("ShareReceiver",
                            stage + " startActivity(MainActivity) failed: " + error.getClass().getSimpleName() + ": "
                            + error.getMessage());
                    return unit;
                }

            case 3:
                {
                    int i3 = (Integer) obj;
                    IdHolder holder = (IdHolder) obj2;
                    AppUtilsKt2.requireParamNonNull(holder, "b");
                    // For example, 4 and a holder with id "a" give "4:a".
                    return i3 + ":" + holder.id;
                }

            case 4:
                {
                    String event = (String) obj;
                    String detail = (String) obj2;
                    AppUtilsKt2.requireParamNonNull(event, "event");
                    AppUtilsKt2.requireParamNonNull(detail, "detail");
                    EventTrace trace = EventTrace.INSTANCE;
                    EventTrace.record(event, detail);
                    return unit;
                }

            case 5:
                {
                    SaverScope scope = (SaverScope) obj;
                    Object[] values = new Object[3];
                    TeamDialogState state = (TeamDialogState) obj2;
                    AppUtilsKt2.requireParamNonNull(scope, "$this$listSaver");
                    AppUtilsKt2.requireParamNonNull(state, "it");
                    // The state is saved as a list of name, mode and members, in that order, with
                    // the member ids copied into a list.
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
                    int stable = IntPairHandler.stable;
                    return unit;
                }

            case 7:
                {
                    SaverScope scope = (SaverScope) obj;
                    LazyFactory factory = (LazyFactory) obj2;
                    // Saves the position and whether the orientation is Vertical, in that order.
                    return ListFactory.listOf(factory.position.getFloat(), (ScrollOrientation) factory.orientation.getValue() == ScrollOrientation.Vertical);
                }

            case 8:
                {
                    Object[] values = new Object[2];
                    SaverScope scope = (SaverScope) obj;
                    EditableTextValue value = (EditableTextValue) obj2;
                    // Text and selection are each stored through their own saver, text first.
                    values[0] = StateSavers.save(value.text, StateSavers.textSaver, scope);
                    values[1] = StateSavers.save(new SelectionRange(value.selection), StateSavers.rangeSaver, scope);
                    return ListFactory.asList(values);
                }

            case 9:
                {
                    CoroutineContext element = (CoroutineContext) obj2;
                    if (element instanceof ThreadContextElement) {
                        // This counts ThreadBoundElements. A non-Integer accumulator counts as 1,
                        // and each element adds one. An accumulator of 0 returns the element
                        // itself, so the next element reads it as 1 and yields 2.
                        Integer num = obj instanceof Integer ? (Integer) obj : null;
                        int iIntValue = num != null ? num : 1;
                        if (iIntValue == 0) return element;
                        return iIntValue + 1;
                    }
                    return obj;
                }

            case 10:
                {
                    ThreadContextElement found = (ThreadContextElement) obj;
                    CoroutineContext element = (CoroutineContext) obj2;
                    // Keeps the first ThreadBoundElement seen and ignores any later ones.
                    if (found != null) return found;
                    if (element instanceof ThreadContextElement) {
                        return (ThreadContextElement) element;
                    }
                    return null;
                }

            case 11:
                {
                    BufferState bufferState = (BufferState) obj;
                    CoroutineContext element = (CoroutineContext) obj2;
                    if (element instanceof ThreadContextElement) {
                        ThreadContextElement bound = (ThreadContextElement) element;
                        // Each bound element's previous context value and the element itself are
                        // saved at the same index. The arrays must have room for every such
                        // element.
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
                    // Saves pane and contentKey, in that order.
                    values[0] = item.pane;
                    values[1] = item.contentKey;
                    return ListFactory.listOf(values);
                }

            case 13:
                {
                    SaverScope scope = (SaverScope) obj;
                    BoundValue[] bounds = new BoundValue[2];
                    BoundPair pair = (BoundPair) obj2;
                    // Saves start and end, in that order.
                    bounds[0] = pair.start;
                    bounds[1] = pair.end;
                    return ListFactory.listOf(bounds);
                }

            default:
                {
                    // The second argument must be a UnitValue. The first argument is passed on to
                    // the callback.
                    Unit ignored = (Unit) obj2;
                    BoxStyle.callback.invoke(obj);
                    return unit;
                }
        }
    }
}
