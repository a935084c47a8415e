// Variants 0, 3, 6, 7, 8 and 9 of ChatCallback (app/core/ChatCallback.java, an R8-merged callback class behind a
// variant switch). No file constructs them, and each needs classes or members that no file holds: 0 a record's
// processing (ChatRecord, ChatViewModel.processRecord); 3 the input text's update (updateInputText, ChatInputHelpers);
// 6 the in-app browser's tabs (BrowserTabs, BrowserTab, getBrowserTabs, browserVisible); 7 and 8 an entry's lookup
// (ChatEntry, entryStore); 9 an experience's recording (Experience, ExperienceJob, AetherApp.appScope as an
// ApplicationScope). They belong to ChatCallback and move back there, bodies unchanged but for name joins, once these
// exist.
package app.core;
import android.content.Context;
import android.net.Uri;
import com.priviren.app.AetherApp;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Dispatches a one-argument callback on the variant fixed at construction, acting on the shared
 * ChatViewModel. Variants 0, 7 and 8 hand a record or an entry to the view model and return what
 * it gives back. Variant 3 stores typed input text and then notifies ChatInputHelpers, and 6 opens
 * or reselects a browser tab for a URL and then shows the browser. Variant 9 starts a job that
 * records an experience on the application's scope. Variants 3, 6 and 9 return Unit, and any other
 * variant throws IllegalStateException.
 */
public final class ChatCallbackOther implements UnaryFunction {
   public final int variant;
   public final ChatViewModel viewModel;

   public ChatCallbackOther(ChatViewModel viewModel, int variant) {
      super();
      this.variant = variant;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object v) {
      Unit unit = Unit.INSTANCE;
      ChatViewModel viewModel = this.viewModel;
      // Each case first casts v to the type its variant expects, so a caller passing another type
      // gets a ClassCastException before any view-model state changes.
      switch (this.variant) {
         case 0: {
            ChatRecord record = (ChatRecord) v;
            return viewModel.processRecord(record);
         }
         case 3: {
            String text = (String) v;
            // The view model's input text is set before ChatInputHelpers.onTextEntered runs, and
            // both receive the same string.
            viewModel.updateInputText(text);
            ChatInputHelpers.onTextEntered(viewModel, text);
            return unit;
         }
         case 6: {
            String url = (String) v;
            // cancelFlow is cleared before the URL is examined, so it is null after every call of
            // this variant, a blank URL included.
            viewModel.cancelFlow.setValue(null);
            // A blank URL resets the tabs instead of opening one; the browser is still made
            // visible after this branch.
            if (StringsKt2.isBlank(url)) {
               viewModel.getBrowserTabs().resetTabs();
            } else {
               BrowserTabs tabs = viewModel.getBrowserTabs();
               boolean blank = StringsKt2.isBlank(url);
               MutableStateFlow tabList = tabs.tabs;
               if (!blank) {
                  // Both the target and each open tab's current URL go through normalizeUrl, so
                  // two spellings that normalize alike count as the same page.
                  String normalized = BrowserTabs.normalizeUrl(url);
                  // The search runs over a mutable copy of the tab list, and that same copy is
                  // what createTab receives when nothing matches.
                  ArrayList list = CollectionsKt2.toMutableList((Collection) tabList.getValue());
                  Iterator iterator = list.iterator();
                  // found ends as the first tab whose normalized URL matches, or null once the
                  // iterator runs out.
                  Object found;
                  // Look for an open tab showing the same normalized URL
                  do {
                     if (!iterator.hasNext()) {
                        found = null;
                        break;
                     }
                     found = iterator.next();
                  } while (!AppUtilsKt2.objectsEqual(BrowserTabs.normalizeUrl(
                          (String) ((MutableStateFlow) ((BrowserTab) found).page.url.state).getValue()), normalized));
                  BrowserTab existing = (BrowserTab) found;
                  MutableStateFlow selectedTabId = tabs.selectedTabId;
                  // A matching tab is selected, its lastAccessed time is set to now and the tabs
                  // are saved; no new tab is created.
                  if (existing != null) {
                     Integer id = existing.id;
                     selectedTabId.setValue(id);
                     existing.lastAccessed = new Date();
                     tabs.saveTabs();
                  } else {
                     BrowserTab created = tabs.createTab(url, list);
                     // createTab may return null, and then selectedTabId and onTabsChanged are
                     // left untouched, but the browser is still shown.
                     if (created != null) {
                        Integer id = created.id;
                        selectedTabId.setValue(id);
                        tabs.onTabsChanged();
                     }
                  }
               } else {
                  BrowserTab first = (BrowserTab) CollectionsKt2.firstOrNull((List) tabList.getValue());
               }
            }
            Boolean visible = Boolean.TRUE;
            MutableStateFlow browserVisible = viewModel.browserVisible;
            browserVisible.setValue(visible);
            return unit;
         }
         case 7: {
            ChatEntry entry = (ChatEntry) v;
            return viewModel.entryStore.lookup(entry);
         }
         case 8: {
            ChatEntry entry = (ChatEntry) v;
            // Variant 8 runs the same lookup as variant 7.
            return viewModel.entryStore.lookup(entry);
         }
         case 9: {
            Experience experience = (Experience) v;
            Context applicationContext = viewModel.context.getApplicationContext();
            AetherApp app;
            // Without an AetherApp application context, or with its appScope null, no job starts
            // and Unit is still returned.
            if (applicationContext instanceof AetherApp) {
               app = (AetherApp) applicationContext;
            } else {
               app = null;
            }
            if (app != null) {
               ApplicationScope appScope = app.appScope;
               if (appScope != null) {
                  // The job is launched on the scope held by the application object rather than on
                  // one held by this view model.
                  CoroutineLauncher.launch(appScope, null, null, new ExperienceJob(app, experience, null), 3);
               }
            }
            return unit;
         }
          default:
              throw new IllegalStateException("ChatCallback kind " + this.variant);
      }
   }
}
