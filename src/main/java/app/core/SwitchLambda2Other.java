// Kinds 1 and 2 and the default of SwitchLambda2 (app/core/SwitchLambda2.java, an R8-merged lambda class behind a
// kind switch), with the constructors that fix kinds 1 and 2. No file constructs them (SessionListComposables builds
// kind 0 only): 1 is Compose library code (a content draw followed by a cached overlay through the draw context's
// graphics layer: DrawCacheEntry, CanvasScope, DrawContext's R8 members), 2 is material3-adaptive library code (a pane
// scaffold's destinations: PaneScaffoldDirective, PaneDestinationItem, Callbacks), and the default, a LazyColumn of
// session groups, needs classes no file holds (GroupHeaderLambda, LazyItemType, MultiSlotContent). They belong to
// SwitchLambda2 and move back there, bodies unchanged but for name joins, once these exist.
package app.core;
import androidx.compose.ui.graphics.BlendModeColorFilter;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import com.priviren.app.compose.UiStyles;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.ui.graphics.painter.Painter;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class SwitchLambda2Other implements UnaryFunction {
    public final int kind;
    public final boolean flag;
    public final Object state;
    public final Object colors;
    public final Object holder;

    public SwitchLambda2Other(int kind, Object state, Object colors, Object holder, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.state = state;
        this.colors = colors;
        this.holder = holder;
    }

    public SwitchLambda2Other(Thunk condition, boolean mirrored, DrawCacheEntry cacheEntry, BlendModeColorFilter colorFilter) {
        this.kind = 1;
        this.state = condition;
        this.flag = mirrored;
        this.colors = cacheEntry;
        this.holder = colorFilter;
    }

    public SwitchLambda2Other(PaneScaffoldDirective directive, TriRefs refs, boolean flag, MultiAdapter adapter) {
        this.kind = 2;
        this.state = directive;
        this.colors = refs;
        this.flag = flag;
        this.holder = adapter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 1:
                ContentDrawScope drawScope = (ContentDrawScope) obj;
                drawScope.drawContent();
                // The content is always drawn. The cached overlay is added only while the
                // condition returns true.
                if (((Boolean) ((Thunk) this.state).invoke()).booleanValue()) {
                    DrawCacheEntry cacheEntry = (DrawCacheEntry) this.colors;
                    BlendModeColorFilter colorFilter = (BlendModeColorFilter) this.holder;
                    if (this.flag) {
                        // Mirror horizontally around the center before drawing.
                        DrawScope canvasScope = drawScope;
                        long scopeCenter = UiStyles.drawCenter(canvasScope);
                        DrawContext drawContext2 = canvasScope.getDrawContext();
                        long keyId2 = UiStyles.drawContextSize(drawContext2);
                        drawContext2.getCanvas().save();
                        // The finally block restores the context, so only the cached draw is
                        // mirrored.
                        try {
                            UiStyles.scale(drawContext2.getTransform(), -1.0f, 1.0f, scopeCenter);
                            DrawCalls.drawCachedContent(drawScope, cacheEntry, colorFilter);
                        } finally {
                            UiStyles.restoreCanvas(drawContext2, keyId2);
                        }
                    } else {
                        DrawCalls.drawCachedContent(drawScope, cacheEntry, colorFilter);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                List list2 = (List) obj;
                int size2 = list2.size();
                // The output is presized to the input. A null element or a null mapped result
                // fails checkNotNullValue, and each result must be a PaneDestinationItem.
                ArrayList arrayList = new ArrayList(size2);
                int size3 = list2.size();
                int i3 = 0;
                while (i3 < size3) {
                    Object obj2 = list2.get(i3);
                    AppUtilsKt2.checkNotNullValue(obj2);
                    Object invoke = ((UnaryFunction) ((MultiAdapter) this.holder).delegate).invoke(obj2);
                    AppUtilsKt2.checkNotNullValue(invoke);
                    arrayList.add((PaneDestinationItem) invoke);
                    i3++;
                }
                return new Callbacks(arrayList, (PaneScaffoldDirective) this.state, (TriRefs) this.colors, this.flag);
            default:
                LazyListScope lazyListScope = (LazyListScope) obj;
                AppUtilsKt2.checkParameterNotNull(lazyListScope, "$this$LazyColumn");
                UnaryFunction onItem = (UnaryFunction) this.colors;
                // The "no_group" header is added before the items only when flag is set.
                if (this.flag) {
                    lazyListScope.item("no_group", null, (Function3) new ComposableLambdaImpl(1694531765, true, new GroupHeaderLambda(2, onItem)));
                }
                Map map = (Map) this.holder;
                List list3 = (List) this.state;
                lazyListScope.items(list3.size(), new LambdaAdapter(new MultiLambda(26), 19, list3), new LazyItemType(14, list3), new ComposableLambdaImpl(802480018, true, new MultiSlotContent(list3, map, onItem, 3)));
                return Unit.INSTANCE;
        }
    }
}
