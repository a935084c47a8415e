/*
 * Routes one callback argument to a ChatViewModel action, with the action picked by the fixed
 * variant number. Toggle variants pass a Boolean on, and variant 4 stores a String in the model's
 * cancelFlow state. Variant 5 handles a pasted string and returns what should be inserted into the
 * composer. Any other variant launches a SendTextJob on the IO dispatcher in the view model's
 * scope and returns at once.
 */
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
import androidx.compose.runtime.MutableState;

/**
 * Dispatches a single-argument callback to a ChatViewModel action chosen by variant. The variant
 * also fixes the type that v is cast to, so a mismatched argument throws ClassCastException.
 */
public final class ChatCallback implements UnaryFunction {
   /**
    * Known variants are 1, 2, 4 and 5. Any other value, including 0 and 3, takes the send-text
    * branch.
    */
   public final int variant;
   public final ChatViewModel viewModel;

   public ChatCallback(ChatViewModel viewModel, int variant) {
      super();
      this.variant = variant;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object v) {
      // Stays null unless an oversize paste is written to disk and attached. Its nullness later
      // decides whether the paste inserts nothing.
      InputAttachment attachment = null;
      Unit unit = Unit.INSTANCE;
      ChatViewModel viewModel = this.viewModel;
      switch (this.variant) {
         case 1:
            viewModel.setPrimaryToggle((Boolean) v);
            return unit;
         case 2:
            viewModel.setSecondaryToggle((Boolean) v);
            return unit;
         case 4: {
            String text = (String) v;
            // Despite its name, cancelFlow is a Compose MutableState here, and the incoming text
            // becomes its value.
            MutableState mutableStateFlow = viewModel.cancelFlow;
            mutableStateFlow.setValue(text);
            return unit;
         }
         case 5: {
            String pasted = (String) v;
            String result;
            // Very long pastes are saved to a cache file and attached instead of inserted
            if (pasted.length() > 15000) {
               File cacheDir = viewModel.appContext.getCacheDir();
               File dir = new File(cacheDir, "pasted_text");
               // The mkdirs result is ignored. If the directory is missing, writeText throws and
               // the catch below takes over.
               dir.mkdirs();
               Locale locale = Locale.US;
               // The name joins a yyyyMMdd-HHmmss timestamp with the first 8 characters of a
               // random UUID. Two pastes in the same second still get distinct file names.
               String timestamp = new SimpleDateFormat("yyyyMMdd-HHmmss", locale).format(new Date());
               String uuid = UUID.randomUUID().toString();
               String fileName = StringConcat.concat("Pasted_", timestamp, "-", StringsKt2.take(8, uuid), ".txt");
               File file = new File(dir, fileName);
               try {
                  FileUtils.writeText(file, pasted);
                  Uri uri = Uri.fromFile(file);
                  AttachmentKind kind = AttachmentKind.DOCUMENT;
                  InputAttachment created = new InputAttachment(fileName, uri, "text/plain", kind);
                  // The attachment is handed to the model before it is logged. Only when this
                  // completes without throwing is attachment set below.
                  CoroutineLauncher.attachFile(viewModel, created);
                  AppLog.INSTANCE.debug("ChatViewModel",
                          "[Paste] oversize paste -> file attachment " + fileName + " (" + pasted.length() + " chars)");
                  attachment = created;
               } catch (Exception e) {
                  AppLog log = AppLog.INSTANCE;
                  ComposerUtils.logError("[Paste] failed to write oversize paste: ", e.getMessage(), log, "ChatViewModel");
               }
               // On success the method returns an empty string, so the text is attached rather
               // than inserted. If writing failed, the full text falls back to normal paste
               // processing.
               result = attachment != null ? "" : viewModel.processPastedText(pasted);
            } else {
               result = viewModel.processPastedText(pasted);
            }
            return result;
         }
         default: {
            String text = (String) v;
            CoroutineScope scope = ActionParser.viewModelScope(viewModel);
            // The job runs asynchronously, so Unit is returned before the text is sent.
            CoroutineLauncher.launch(scope, kotlinx.coroutines.Dispatchers.getIO(), null, new SendTextJob(viewModel, null, text), 2);
            return unit;
         }
      }
   }
}
