// Tag 20 of LambdaDispatcher2 (app/core/LambdaDispatcher2.java, an R8-merged lambda class behind a tag switch), which no
// file in the build constructs: the Compose runtime's search of a composition's slot table for the group (and slot)
// that holds a value, library code R8 merged into the app's lambda class; its builder, ExceptionForwarder2, is a copy
// of the runtime's composition error context. It waits for the slot table internals it reads (ItemKeyedProvider,
// CompositionState, SlotStore, SlotCursor, GroupSlot, WrappedValue...) and belongs to LambdaDispatcher2: it moves
// back there, unchanged but for name joins, once these compile.
package app.core;
import androidx.navigation.NavHostController;
import com.priviren.app.data.model.ThinkingLevel;
import kotlin.Unit;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import com.priviren.app.data.db.ConnectorEntity;
import com.priviren.app.data.db.MemoryReflectionEntity;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Pair;
import kotlin.Triple;
import androidx.compose.runtime.MutableState;

public final class LambdaDispatcher2Other implements Thunk {
    public final int tag;
    public final Object target;
    public final Object payload;

    public LambdaDispatcher2Other(Object target, int tag, Object payload) {
        this.tag = tag;
        this.target = target;
        this.payload = payload;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object invoke() {
        switch (tag) {
            case 20: {
                Collection result = EmptyListValue.instance;
                GroupSlot found = null;
                CompositionState state = ((ItemKeyedProvider) target).host;
                if (state.active) {
                    SlotStore slots = state.slots;
                    SlotCursor cursor = slots.openReader();
                    try {
                        int next;
                        search:
                        for (int group = 0; group < slots.groupCount; group = next) {
                            groupKey: {
                                if (cursor.hasObjectKey(group)) {
                                    Object key = cursor.groupObjectKey(group);
                                    // Matching uses reference identity, never equals(), on either
                                    // the raw key or the value inside a WrappedValue.
                                    if (key != payload) {
                                        WrappedValue wrapped = key instanceof WrappedValue ? (WrappedValue) key : null;
                                        if ((wrapped != null ? wrapped.value : null) != payload) {
                                            break groupKey;
                                        }
                                    }
                                    // A match on a group key records no slot index. A match inside
                                    // a slot records the group and the slot index.
                                    found = new GroupSlot(group, null);
                                    break;
                                }
                            }
                            // Each group spans five ints in groups, and offset 4 is read as the
                            // next group's slot start. A group's slot count is the next group's
                            // start minus its own, and the last group uses the cursor's total
                            // slotCount.
                            int[] groups = cursor.groups;
                            int slotStart = SlotMath.slotStart(groups, group);
                            next = group + 1;
                            int slotCount = (next < cursor.groupCount ? groups[next * 5 + 4] : cursor.slotCount) - slotStart;
                            int index = 0;
                            while (index < slotCount) {
                                Object value = cursor.slot(group, index);
                                if (value != payload) {
                                    WrappedValue wrapped = value instanceof WrappedValue ? (WrappedValue) value : null;
                                    if ((wrapped != null ? wrapped.value : null) != payload) {
                                        index++;
                                        continue;
                                    }
                                }
                                found = new GroupSlot(group, index);
                                break search;
                            }
                        }
                    } finally {
                        // The reader is closed even when a slot read throws. The second reader
                        // below follows the same rule.
                        cursor.close();
                    }
                    if (found != null) {
                        int group = found.group;
                        Integer slot = found.slot;
                        // The host is checked again before reopening. Extra items are appended
                        // only when a match was found, so no match returns the empty list.
                        if (state.active) {
                            SlotCursor reader = slots.openReader();
                            try {
                                result = SlotQueries.collectFrom(reader, group, slot);
                            } finally {
                                reader.close();
                            }
                        }
                        result = CollectionUtils.plus(result, state.extraItems());
                    }
                }
                return result;
            }
            default:
                throw new IllegalStateException("LambdaDispatcher2 tag " + tag);
        }
    }
}
