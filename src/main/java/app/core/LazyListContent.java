/*
 * Builds LazyColumn content when run with a LazyListScope as receiver: one lazy item per list
 * entry, then an optional separator item, then a footer item. SeparatorProviderImpl draws each
 * entry row from the list, the entry map and both per-item callbacks. ComposeScreenContent draws
 * the footer with the footer callback.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import java.util.List;
import java.util.Map;
import kotlin.Unit;

public final class LazyListContent implements UnaryFunction {
    public final List items;
    public final int primaryCount;
    public final int secondaryCount;
    public final Map entryMap;
    public final UnaryFunction onItemAction;
    public final UnaryFunction onItemSecondaryAction;
    public final Thunk onFooterAction;

    public LazyListContent(List items, int primaryCount, int secondaryCount, Map entryMap, UnaryFunction onItemAction, UnaryFunction onItemSecondaryAction, Thunk onFooterAction) {
        this.items = items;
        this.primaryCount = primaryCount;
        this.secondaryCount = secondaryCount;
        this.entryMap = entryMap;
        this.onItemAction = onItemAction;
        this.onItemSecondaryAction = onItemSecondaryAction;
        this.onFooterAction = onFooterAction;
    }

    @Override // app.core.UnaryFunction
    public final Object invoke(Object receiver) {
        LazyListScope lazyListScope = (LazyListScope) receiver;
        // Fails fast if the receiver scope is null.
        AppUtilsKt2.checkParameterNotNull(lazyListScope, "$this$LazyColumn");
        ByteCounter scheduledTaskDurations = new ByteCounter(21);
        List list = this.items;
        int size = list.size();
        // The same list instance backs the key, content-type and row lambdas passed to items, so
        // every index they receive is below size.
        CancelHandler cancelHandler = new CancelHandler(scheduledTaskDurations, 6, list);
        LazyItemType lazyItemType = new LazyItemType(24, list);
        SeparatorProviderImpl separatorProviderImpl = new SeparatorProviderImpl(list, this.entryMap, this.onItemAction, this.onItemSecondaryAction, 5);
        lazyListScope.items(size, cancelHandler, lazyItemType, new ComposableLambdaImpl(802480018, true, separatorProviderImpl));
        // The separator appears only when the two counts sum to more than zero; for example, 0 and
        // 0 leave it out, while 2 and 0 add it.
        if (this.primaryCount + this.secondaryCount > 0) {
            LazyListScope.item(lazyListScope, null, DefaultTokens2.Narrow, 3);
        }
        // The footer is added unconditionally, so an empty list still shows it.
        LazyListScope.item(lazyListScope, null, new ComposableLambdaImpl(-17820604, true, new ComposeScreenContent(this.onFooterAction, 5)), 3);
        return Unit.INSTANCE;
    }
}
