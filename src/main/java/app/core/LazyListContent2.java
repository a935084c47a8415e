/*
 * Fills a LazyColumn scope with one item per element of the list. Each item gets a key function, a
 * content-type function and a composable body that draws it with the content function. Kind 0 and
 * every other kind differ only in the helper constants and in the LazyItemContent2 variant, 0 or
 * 1, that they pass.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class LazyListContent2 implements UnaryFunction {
    public final int kind;
    public final List items;
    /**
     * content is the per-item composable that each item body calls with elements of the list.
     */
    public final Function2 content;

    public LazyListContent2(int i, Function2 function2, List list) {
        this.kind = i;
        this.items = list;
        this.content = function2;
    }

    @Override // app.core.UnaryFunction
    public final Object invoke(Object obj) {
        int i = this.kind;
        List list = this.items;
        LazyListScope lazyListScope = (LazyListScope) obj;
        Function2 content = this.content;
        switch (i) {
            case 0:
                // The scope is checked for null before the list size is read.
                StringUtils2.checkParameterNotNull(lazyListScope, "$this$LazyColumn");
                // The item count is the list size at the moment invoke runs.
                lazyListScope.addItems(list.size(), new CancelHandler(new LazyItemKey(19), 7, list), new LazyItemType(25, list), new ComposableLambdaImpl(802480018, true, new LazyItemContent2(0, content, list)));
                return Unit.INSTANCE;
            default:
                StringUtils2.checkParameterNotNull(lazyListScope, "$this$LazyColumn");
                lazyListScope.addItems(list.size(), new CancelHandler(new LazyItemKey(20), 8, list), new LazyItemType(26, list), new ComposableLambdaImpl(802480018, true, new LazyItemContent2(1, content, list)));
                return Unit.INSTANCE;
        }
    }
}
