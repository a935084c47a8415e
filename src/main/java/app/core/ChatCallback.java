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
 * Dispatches a single-argument callback to a ChatViewModel action chosen by variant. The variant
 * also fixes the type that v is cast to, so a mismatched argument throws ClassCastException.
 */
public final class ChatCallback implements UnaryFunction {
   public final int variant;
   public final ChatViewModel viewModel;

   public ChatCallback(ChatViewModel viewModel, int variant) {
      super();
      this.variant = variant;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object v) {
      AttachmentInfo attachment = null;
      Unit unit = Unit.INSTANCE;
      ChatViewModel viewModel = this.viewModel;
      switch (this.variant) {
         case 0: {
            ChatRecord record = (ChatRecord) v;
            return viewModel.processRecord(record);
         }
         case 1:
            viewModel.setPrimaryToggle((Boolean) v);
            return unit;
         case 2:
            viewModel.setSecondaryToggle((Boolean) v);
            return unit;
         case 3: {
            String text = (String) v;
            viewModel.updateInputText(text);
            ChatInputHelpers.onTextEntered(viewModel, text);
            return unit;
         }
         case 4: {
            String text = (String) v;
            MutableStateFlow mutableStateFlow = viewModel.cancelFlow;
            mutableStateFlow.setValue(text);
            return unit;
         }
         case 5: {
            String pasted = (String) v;
            String result;
            // Very long pastes are saved to a cache file and attached instead of inserted
            if (pasted.length() > 15000) {
               File cacheDir = viewModel.context.getCacheDir();
               File dir = new File(cacheDir, "pasted_text");
               // The mkdirs result is not checked. If the directory is missing, writeText throws
               // and the paste falls back to inline processing.
               dir.mkdirs();
               // Locale.US keeps the timestamp digits ASCII whatever the device locale is.
               Locale locale = Locale.US;
               String timestamp = new SimpleDateFormat("yyyyMMdd-HHmmss", locale).format(new Date());
               String uuid = UUID.randomUUID().toString();
               // Produces Pasted_<yyyyMMdd-HHmmss>-<first 8 UUID chars>.txt. The UUID part keeps
               // two pastes made in the same second from sharing a name.
               String fileName = StringConcat.concat("Pasted_", timestamp, "-", StringsKt2.take(8, uuid), ".txt");
               File file = new File(dir, fileName);
               try {
                  FileUtils2.writeText(file, pasted);
                  Uri uri = Uri.fromFile(file);
                  AttachmentKind kind = AttachmentKind.DOCUMENT;
                  AttachmentInfo created = new AttachmentInfo(fileName, uri, "text/plain", kind);
                  CoroutineLauncher.attachFile(viewModel, created);
                  AppLog.INSTANCE.debug("ChatViewModel",
                          "[Paste] oversize paste -> file attachment " + fileName + " (" + pasted.length() + " chars)");
                  attachment = created;
               } catch (Exception e) {
                  AppLog log = AppLog.INSTANCE;
                  ComposerUtils.logError("[Paste] failed to write oversize paste: ", e.getMessage(), log, "ChatViewModel");
               }
               // On success, an empty string is returned so nothing is inserted into the input
               // text. On a write failure, the text goes through the normal paste path.
               result = attachment != null ? "" : viewModel.processPastedText(pasted);
            } else {
               result = viewModel.processPastedText(pasted);
            }
            return result;
         }
         case 6: {
            String url = (String) v;
            // cancelFlow is cleared before any tab work, whatever the URL is.
            viewModel.cancelFlow.setValue(null);
            if (StringsKt2.isBlank(url)) {
               viewModel.getBrowserTabs().resetTabs();
            } else {
               BrowserTabs tabs = viewModel.getBrowserTabs();
               boolean blank = StringsKt2.isBlank(url);
               MutableStateFlow tabList = tabs.tabs;
               if (!blank) {
                  String normalized = BrowserTabs.normalizeUrl(url);
                  // The scan and createTab work on a mutable copy, not on the live flow value.
                  ArrayList list = CollectionsKt2.toMutableList((Collection) tabList.getValue());
                  Iterator iterator = list.iterator();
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
                  if (existing != null) {
                     Integer id = existing.id;
                     selectedTabId.setValue(id);
                     // lastAccessed is refreshed only when a tab is reused, then the tabs are
                     // persisted.
                     existing.lastAccessed = new Date();
                     tabs.saveTabs();
                  } else {
                     BrowserTab created = tabs.createTab(url, list);
                     // createTab may return null; in that case the selected tab is left unchanged.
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
            // The browser is shown after every URL, blank or not.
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
            return viewModel.entryStore.lookup(entry);
         }
         case 9: {
            Experience experience = (Experience) v;
            Context applicationContext = viewModel.context.getApplicationContext();
            AetherApp app;
            if (applicationContext instanceof AetherApp) {
               app = (AetherApp) applicationContext;
            } else {
               app = null;
            }
            // Without an AetherApp application or its appScope, the experience is dropped with no
            // error.
            if (app != null) {
               ApplicationScope appScope = app.appScope;
               if (appScope != null) {
                  // Launched in the app-wide scope rather than the view model's scope.
                  CoroutineLauncher.launch(appScope, null, null, new ExperienceJob(app, experience, null), 3);
               }
            }
            return unit;
         }
         default: {
            String text = (String) v;
            CoroutineScope scope = ActionParser.viewModelScope(viewModel);
            DispatcherHolder defaultDispatcher = Dispatchers2.defaultDispatcher;
            // Sends the text on the view model's scope using DispatcherIo.
            CoroutineLauncher.launch(scope, DispatcherIo.instance, null, new SendTextJob(viewModel, null, text), 2);
            return unit;
         }
      }
   }
}
