/*
 * Fills a LazyColumn with one row per entry in items, then a single footer item, added only when
 * footerItems is not empty. Row keys come from a CancelHandler over a ContentMapper, and content
 * types come from an IndexedLookup over the same list. Each row's body is a SessionListContent
 * built from the title, expanded flag, click handler, header style and extras, while the footer's
 * ComposeBlock gets the footer list, the expanded flag, label and both footer callbacks.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import java.util.List;
import java.util.Map;
import kotlin.Unit;

public final class LazyListBuilder implements UnaryFunction {

   public final List items;
   public final List footerItems;
   public final String title;
   public final boolean expanded;
   public final UnaryFunction onItemClick;
   public final ItemCallback headerStyle;
   public final Map extras;
   public final String label;
   public final UnaryFunction onFooterClick;
   public final UnaryFunction onLoadMore;

   public LazyListBuilder(List items, List footerItems, String title, boolean expanded, UnaryFunction onItemClick, ItemCallback headerStyle, Map extras, String label, UnaryFunction onFooterClick, UnaryFunction onLoadMore) {
      super();
      this.items = items;
      this.footerItems = footerItems;
      this.title = title;
      this.expanded = expanded;
      this.onItemClick = onItemClick;
      this.headerStyle = headerStyle;
      this.extras = extras;
      this.label = label;
      this.onFooterClick = onFooterClick;
      this.onLoadMore = onLoadMore;
   }

   @Override
   public final Object invoke(Object receiver) {
      LazyListScope scope = (LazyListScope)receiver;
      // A null receiver fails here, before any item is added.
      AppUtilsKt2.checkParameterNotNull(scope, "$this$LazyColumn");
      ContentMapper mapper = new ContentMapper(15);
      List items = this.items;
      // The row count and the key, type and content lookups all come from this one items list.
      int size = items.size();
      CancelHandler keyFactory = new CancelHandler(mapper, 19, items);
      IndexedLookup contentType = new IndexedLookup(5, items);
      SessionListContent content = new SessionListContent(items, this.title, this.expanded, this.onItemClick, this.headerStyle, this.extras);
      // The numbers given to ComposableLambdaImpl are the group keys Compose uses to tell these
      // lambdas apart, and true marks them as tracked.
      scope.items(size, keyFactory, contentType, new ComposableLambdaImpl(802480018, true, content));
      List footerItems = this.footerItems;
      // With no footer entries the column ends at the last row.
      if(!footerItems.isEmpty()) {
         boolean expanded = this.expanded;
         String label = this.label;
         ComposeBlock footer = new ComposeBlock(footerItems, expanded, label, this.onFooterClick, this.onLoadMore);
         // The footer gets a null key, so the lazy list keys it by its position.
         LazyListScope.item(scope, null, new ComposableLambdaImpl(-911701004, true, footer), 3);
      }

      return Unit.INSTANCE;
   }


}
