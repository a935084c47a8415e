// Kinds of StateSetterLambda (app/core/StateSetterLambda.java, an R8-merged lambda class behind a kind switch) that no
// file constructs and that wait for classes in no file: 7 (MemoryFileItem), 9 (ModelDetail), 13 (AppViewModelKt, read
// for its class initialisation), 26 and the default branch (lazy list items: CancelHandler, ItemContent,
// ItemTypeProvider). They belong to StateSetterLambda and move back there, unchanged, once those classes exist
// (dispatch, session 13).
package app.core;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import kotlin.Unit;

/**
 * Stores a value derived from its argument into the shared state, or, for kind 26 and the
 * fallback, reads a list from that state and registers its items on the LazyColumn scope passed as
 * argument.
 */
public final class StateSetterLambdaOther implements UnaryFunction
{
    public final int kind;
    public final MutableState state;

    public StateSetterLambdaOther(MutableState state, int kind)
    {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg)
    {
        Unit u = Unit.INSTANCE;
        MutableState state = this.state;
        // Every kind not listed takes the fallback branch, so for any such kind the argument must
        // be a LazyListScope.
        switch (kind)
        {
            case 7:
            {
                MemoryFileItem item = (MemoryFileItem)arg;
                AppUtilsKt2.checkParameterNotNull(item, "item");
                // The state receives a new AutoFile built from the item's path and name, not the
                // item itself.
                AutoFile file = new AutoFile(item.path, item.name);
                state.setValue(file);
                return u;
            }
            case 9:
            {
                MemoryToolRecord rec = (MemoryToolRecord)arg;
                AppUtilsKt2.checkParameterNotNull(rec, "rec");
                ModelDetail modelDetail = new ModelDetail(rec);
                state.setValue(modelDetail);
                return u;
            }
            case 13:
            {
                // This local shadows the field only inside the block, after the switch has already
                // chosen the branch; the string is stored unchanged.
                String kind = (String)arg;
                AppUtilsKt2.checkParameterNotNull(kind, "it");
                int i = AppViewModelKt.zero;
                state.setValue(kind);
                return u;
            }
            case 26:
            {
                LazyListScope arg1 = (LazyListScope)arg;
                AppUtilsKt2.checkParameterNotNull(arg1, "$this$LazyColumn");
                List<?> list = (List)state.getValue();
                // The size is read once from the list taken out of the state, and the key, type
                // and content objects below all wrap that same list, so the count and the lookups
                // agree.
                int size2 = list.size();
                MultiFunctionDispatcher key2 = new MultiFunctionDispatcher(3);
                CancelHandler itemKey = new CancelHandler(key2, 16, list);
                ItemTypeProvider contentType2 = new ItemTypeProvider(3, list);
                ItemContent content2 = new ItemContent(4, list);
                ComposableLambdaImpl itemContent = new ComposableLambdaImpl(2039820996, true, content2);
                // The item count and the three per-index providers go to items, which calls them
                // for each position from 0 to size minus one.
                arg1.items(size2, itemKey, contentType2, itemContent);
                return u;
            }
            default:
            {
                LazyListScope arg2 = (LazyListScope)arg;
                AppUtilsKt2.checkParameterNotNull(arg2, "$this$LazyColumn");
                List<?> logs = (List)state.getValue();
                int size3 = logs.size();
                ItemTypeProvider contentType3 = new ItemTypeProvider(6, logs);
                ItemContent content3 = new ItemContent(5, logs);
                ComposableLambdaImpl itemContent2 = new ComposableLambdaImpl(802480018, true, content3);
                // No key provider is passed, so Compose keys these rows by position, unlike kind
                // 26, which supplies keys through its CancelHandler.
                arg2.items(size3, null, contentType3, itemContent2);
                return u;
            }
        }
    }
}
