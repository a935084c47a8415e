/*
 * Lambda that fills a lazy list: invoke receives the LazyListScope, bundles the captured section,
 * state, content and styling values into an ItemContentImpl, and registers it as the composable
 * content for a run of items. The item count comes from the stored IntRange, not from the size of
 * any list.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.ranges.IntRange;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class LazyListItemContent extends Lambda implements UnaryFunction {
    public final ContentModifier contentPadding;
    public final IntRange indices;
    public final UnaryFunction itemContent;
    public final Long reverseLayout;
    public final ConfigPolicy scope;
    public final Sheet sectionIndices;
    public final LocalizedLabels sectionStart;
    public final ColorScheme3 verticalArrangement;
    public final ItemStateHolder writer;

    public LazyListItemContent(IntRange intRange, Sheet sheet, ItemStateHolder itemStateHolder, UnaryFunction sharedSvgLoader, ContentModifier spacerHeight, Long l, LocalizedLabels stepSeparator, ConfigPolicy lifecycleManager, ColorScheme3 palette) {
        super(1);
        this.indices = intRange;
        this.sectionIndices = sheet;
        this.writer = itemStateHolder;
        this.itemContent = sharedSvgLoader;
        this.contentPadding = spacerHeight;
        this.reverseLayout = l;
        this.sectionStart = stepSeparator;
        this.scope = lifecycleManager;
        this.verticalArrangement = palette;
    }

    @Override // app.core.UnaryFunction
    public final Object invoke(Object obj) {
        LazyListScope lazyListScope = (LazyListScope) obj;
        float f = LazyListDefaults.defaultSpacing;
        IntRange intRange = this.indices;
        // The count is the number of values in the inclusive range times 12; for example, indices
        // 3..5 hold three values, giving 36 items, and 5..4 gives 0.
        int last2 = (intRange.getLast() - intRange.getFirst() + 1) * 12;
        ConfigPolicy scope = this.scope;
        ColorScheme3 verticalArrangement = this.verticalArrangement;
        ContentModifier contentPadding = this.contentPadding;
        Sheet sectionIndices = this.sectionIndices;
        LocalizedLabels mapSectionStartToSeparator = this.sectionStart;
        ItemStateHolder writer = this.writer;
        UnaryFunction itemContent = this.itemContent;
        Long reverseLayout = this.reverseLayout;
        // A new ItemContentImpl is built on every invoke, each holding the values captured when
        // this lambda was constructed.
        ItemContentImpl itemContentImpl = new ItemContentImpl(sectionIndices, writer, itemContent, contentPadding, reverseLayout, mapSectionStartToSeparator, scope, verticalArrangement);
        // items$default fills in defaults for every parameter not given here, so only the count
        // and the item content are passed.
        LazyListScope.items$default(lazyListScope, last2, new ComposableLambdaImpl(1137566309, true, itemContentImpl));
        return Unit.INSTANCE;
    }
}
