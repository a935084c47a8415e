/*
 * Keeps a prefetch state, the list of states and an empty prefetcher slot for each state, plus a
 * mutable position, count and enabled flag. An empty state list is logged as an error but still
 * accepted.
 */
package app.chat;

import java.util.List;

public final class NestedPrefetchController {
   public final PrefetchState prefetchState;
   public final List states;
   public final List[] statePrefetchers;
   public int stateIndex;
   public int prefetchCount;
   public boolean prefetchEnabled;

   public NestedPrefetchController(PrefetchState prefetchState, List states) {
      this.prefetchState = prefetchState;
      this.states = states;
      this.statePrefetchers = new List[states.size()];
      if (states.isEmpty()) {
         Logger.error("NestedPrefetchController shouldn't be created with no states");
      }

   }
}
