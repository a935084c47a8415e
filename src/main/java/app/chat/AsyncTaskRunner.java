/*
 * Backs a no-argument callback with two behaviours, picked by which constructor built it and
 * stored in branch. Branch 0, when enabled, builds one answer list per request item from the
 * selection and override maps. It then looks up the live request with the same id, first the
 * store's loading request and then its pending queue, drops blank answers and launches a
 * completion task. When branch 0 is disabled, it only bumps a counter state instead. Branch 1,
 * when not enabled, shows a downloading status and starts a download task in the given scope.
 */
package app.chat;
import kotlin.ranges.IntRange;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Pending;
import android.content.Context;

import com.priviren.app.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;

public final class AsyncTaskRunner implements Function0 {
   /**
    * Set to 0 or 1 by the constructors; invoke runs the download path for any value other than 0.
    */
   public final int branch;
   public final boolean enabled;
   /**
    * These untyped slots hold different objects per branch; scope, for example, is the selections
    * map in branch 0 but a CoroutineScope in branch 1, so each cast in invoke must match the
    * constructor used.
    */
   public final Object scope;
   public final Object context;
   public final Object fileState;
   public final Object stateHolder;
   public final Object sessionState;

   /**
    * Branch 0: store is not kept, and the request, selections, override texts, override flags and
    * counter fill the shared slots.
    */
   public AsyncTaskRunner(boolean enabled, SessionStore store, SessionRequest request, ValueMap selections, ValueMap overrideTexts, ValueMap overrideFlags, FontSizeState counterState) {
      this.branch = 0;
      this.enabled = enabled;
      this.context = request;
      this.scope = selections;
      this.stateHolder = overrideTexts;
      this.sessionState = overrideFlags;
      this.fileState = counterState;
   }

   /**
    * Branch 1: context supplies the status string, and the status state is handed on to the
    * download task.
    */
   public AsyncTaskRunner(boolean enabled, Context context, CoroutineScope scope, MutableState status, Downloader downloader, NamedItem item) {
      this.branch = 1;
      this.enabled = enabled;
      this.context = context;
      this.scope = scope;
      this.stateHolder = status;
      this.sessionState = downloader;
      this.fileState = item;
   }

   @Override
   public final Object invoke() {
      // Both branches return Unit whatever path they take.
      Unit result = Unit.INSTANCE;
      Object scope = this.scope;
      Object fileState = this.fileState;
      Object sessionState = this.sessionState;
      Object stateHolder = this.stateHolder;
      Object context = this.context;
      boolean enabled = this.enabled;
      switch(this.branch) {
      case 0:
         if (enabled) {
            SessionRequest request = (SessionRequest)context;
            Iterable items = request.items;
            int capacity = Lists.collectionSizeOrDefault(items, 10);
            ArrayList choices = new ArrayList<>(capacity);
            int index = 0;

            // Per item: the selected entries, plus the trimmed custom text when it is enabled.
            for (Object element : items) {
               int nextIndex = index + 1;
               // index only goes negative after wrapping past Integer.MAX_VALUE, which this guard
               // turns into an overflow error.
               if (index < 0) {
                  CollectionIndices.throwIndexOverflow();
                  throw null;
               }

               LineItem item = (LineItem)element;
               Integer key = index;
               // Selections are keyed by the item's position; an item with no entry counts as
               // having nothing selected.
               Set selected = (Set)((ValueMap)scope).get(key);
               if (selected == null) {
                  selected = EmptySetHolder.INSTANCE;
               }

               List entries = ListUtilsKt.toList((Iterable)selected, new SelectionOrder(13, item));
               boolean hasOverride = SettingsRows.hasOverride(request, (ValueMap)sessionState, index);
               // Starting from "" means a missing, null or whitespace-only custom text adds
               // nothing: "  " trims to "" and fails the length check below.
               String overrideText = "";
               if (hasOverride) {
                  Integer textKey = index;
                  String rawText = (String)((ValueMap)stateHolder).get(textKey);
                  String trimmed;
                  if (rawText != null) {
                     trimmed = StringUtils.trim(rawText).toString();
                  } else {
                     trimmed = null;
                  }

                  if (trimmed != null) {
                     overrideText = trimmed;
                  }
               }

               if (overrideText.length() > 0) {
                  entries = ListUtilsKt.plus(entries, overrideText);
               }

               // choices stays aligned with the items, so position i holds item i's answers.
               choices.add(entries);
               index = nextIndex;
            }

            String requestId = request.requestId;
            Intrinsics.checkNotNullParameter(requestId, "requestID");
            // Matching order: the loading request wins if its id matches; otherwise the first
            // pending entry with that id; otherwise nothing is launched and choices is discarded.
            SessionRequest current = (SessionRequest)SessionStore.loadingRequest.getValue();
            found: {
               if (current != null) {
                  if (!Intrinsics.areEqual(current.requestId, requestId)) {
                     current = null;
                  }

                  if (current != null) {
                     break found;
                  }
               }

               Iterator pendingIterator = SessionStore.pendingRequests.iterator();
               Object match;
               do {
                  if (!pendingIterator.hasNext()) {
                     match = null;
                     break;
                  }

                  match = pendingIterator.next();
               } while (!Intrinsics.areEqual(((Pending)match).request.requestId, requestId));

               Pending pending = (Pending)match;
               if (pending != null) {
                  current = pending.request;
               } else {
                  current = null;
               }
            }

            if (current != null) {
               ImageOptions imageOptions = UsageTracker.options;
               // Steps follow the found request's item count, not choices: if it has 3 items but
               // choices has 2, the third step is an empty list.
               IntRange indices = CollectionIndices.indices(current.items);
               int size = Lists.collectionSizeOrDefault(indices, 10);
               ArrayList steps = new ArrayList<>(size);
               Iterator indexIterator = indices.iterator();

               // Keep only the non-blank entries for every item of the request.
               while (((IndexRangeIterator)indexIterator).hasNext) {
                  Iterable stepEntries = (List)ListUtilsKt.getOrNull(((IndexIterator)indexIterator).nextIndex(), choices);
                  if (stepEntries == null) {
                     stepEntries = EmptyListHolder.INSTANCE;
                  }

                  ArrayList nonBlank = new ArrayList<>();
                  for (Object entry : stepEntries) {
                     if (!StringUtils.isBlank((String)entry)) {
                        nonBlank.add(entry);
                     }
                  }

                  steps.add(nonBlank);
               }

               // The completion task receives the request id and one non-blank answer list per
               // item.
               CoroutineLauncher.launch(SessionStore.scope, null, null, new CompletionTask(requestId, steps, null), 3);
            }
         } else {
            FontSizeState counter = (FontSizeState)fileState;
            // Disabled branch 0 only raises the counter by one, e.g. 4 becomes 5.
            counter.setValue(counter.getValue() + 1);
         }

         return result;
      default:
         if (!enabled) {
            // The status is set before launching, so the downloading text is visible while the
            // task runs.
            String status = ((Context)context).getString(R.string.skill_detail_status_downloading);
            Intrinsics.checkNotNullExpressionValue(status, "getString(...)");
            LoadingStatus loading = new LoadingStatus(status);
            int downloadStatus = ProviderConstants.DOWNLOAD_STATUS;
            MutableState statusState = (MutableState)stateHolder;
            statusState.setValue(loading);
            NamedItem namedItem = (NamedItem)fileState;
            Downloader downloader = (Downloader)sessionState;
            // The task receives the same status state, letting it replace the loading status
            // itself.
            DownloadTask downloadTask = new DownloadTask(downloader, namedItem, statusState, null);
            CoroutineLauncher.launch((CoroutineScope)scope, null, null, downloadTask, 3);
         }

         return result;
      }
   }
}
