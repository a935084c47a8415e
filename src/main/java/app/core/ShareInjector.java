/*
 * Coroutine body that moves a pending share into a chat session when gateState is non-zero. It
 * takes the entry from ShareCoordinator.buffer, clearing the buffer, and drops the entry if it is
 * older than 300000 ms, deleting the staged files and posting a notice to the main looper. A fresh
 * entry is injected item by item: text is appended to the draft taken from draftState and pushed
 * to the view model, and staged files are copied into the cache and added as attachments. Finally
 * the body logs a summary, sets the view model's activeModel to true and applies a UI event.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.Locale;
import java.util.UUID;
import kotlin.io.FilesKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ShareInjector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String sessionId;
    public final ChatViewModel viewModel;
    public final MutableState gateState;
    public final MutableState draftState;

    public ShareInjector(Context context, String str, ChatViewModel chatViewModel, MutableState mutableState2, MutableState mutableState22, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.sessionId = str;
        this.viewModel = chatViewModel;
        this.gateState = mutableState2;
        this.draftState = mutableState22;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShareInjector(this.context, this.sessionId, this.viewModel, this.gateState, this.draftState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShareInjector shareInjector = (ShareInjector) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        shareInjector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        float f = ChatScreenKt.sheetMinWidth;
        // A gate value of 0 leaves the buffer untouched, so a later run with a non-zero gate can
        // still consume it.
        if (((Number) this.gateState.getValue()).intValue() == 0) {
            return Unit.INSTANCE;
        }
        PendingShareEntry current = ShareCoordinator.buffer;
        Context context = this.context;
        String str = this.sessionId;

        PendingShareEntry holder = ShareCoordinator.buffer;

        PendingShare pendingShare = null;
        if (holder != null) {
            // The buffer is cleared before the age check, so an expired entry is discarded too and
            // a second run finds nothing.
            ShareCoordinator.buffer = null;
            long currentTimeMillis = System.currentTimeMillis();
            long jCurrentTimeMillis = currentTimeMillis - holder.timestampMs;
            Logger3 logger3 = Logger3.instance;
            // An entry buffered 400000 ms ago has expired; one buffered 1000 ms ago is consumed.
            if (jCurrentTimeMillis > 300000L) {
                logger3.d("ShareCoordinator", FormatUtils.format(jCurrentTimeMillis, "[Share] consumeBuffer: expired (age=", "ms)"));
                String strTruncate = StringUtils.truncate(8, str);
                logger3.d("ShareCoordinator", FormatUtils.formatSuffix(jCurrentTimeMillis, " ttlMs=300000", Strings.format(holder.items.items.size(), "[XSessionDiag] share/consume-expired: consumer=", strTruncate, " items=", " ageMs=")));
                // Expiry deletes every file in files/share_extension. mkdirs makes sure the
                // directory exists, and a null result from listFiles is skipped.
                File file = new File(context.getFilesDir(), "share_extension");
                file.mkdirs();
                File[] fileArrListFiles = file.listFiles();
                if (fileArrListFiles != null) {
                    for (File file2 : fileArrListFiles) {
                        file2.getName();
                        try {
                            file2.delete();
                        } catch (Throwable th) {
                            cJ0.B(th);
                        }
                    }
                }
                try {
                    Looper mainLooper = Looper.getMainLooper();
                    // MainThreadNotice runs later on the main looper. Any throwable raised while
                    // posting is passed to cJ0.B instead of escaping.
                    new Handler(mainLooper).post(new MainThreadNotice(context));
                } catch (Throwable th2) {
                    cJ0.B(th2);
                }
            } else {
                logger3.d("ShareCoordinator", "[Share] consumeBuffer: " + holder.items.items.size() + " item(s)");
                ShareCoordinator.recordEvent("consume", holder.items, currentTimeMillis, holder.timestampMs);
                logger3.d("ShareCoordinator", Strings.format(holder.items.items.size(), "[XSessionDiag] share/consumed-by: consumer=", StringUtils.truncate(8, str), " items=", " ageMs=").append(jCurrentTimeMillis).toString());
                pendingShare = holder.items;
            }
        }
        if (pendingShare == null) {
            return Unit.INSTANCE;
        }
        Logger3 logger32 = Logger3.instance;
        logger32.d("ChatScreen", ComposerUtils.concat("[Share] injecting ", pendingShare.items.size(), " item(s) into chat session=", this.sessionId));
        File file3 = new File(this.context.getFilesDir(), "share_extension");
        file3.mkdirs();
        String str2 = (String) this.draftState.getValue();
        Iterator it = pendingShare.items.iterator();
        // str3 builds up the draft across items, starting from the current draftState value.
        String str3 = str2;
        while (it.hasNext()) {
            ShareItem shareItem = (ShareItem) it.next();
            int i = shareItem.kind.ordinal();
            if (i == 0) {
                String str4 = str3.length() > 0 ? "\n" : "";
                String str5 = shareItem.value;
                str3 = str3 + str4 + str5 + ((KotlinStrings.startsWith(str5, "http://", false) || KotlinStrings.startsWith(shareItem.value, "https://", false)) ? " " : "");
                this.viewModel.setInputText(str3);
            } else {
                // Any ordinal other than 0 or 1 throws NoWhenBranchMatchedException and ends the
                // run before later items are processed.
                if (i != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                ChatViewModel chatViewModel = this.viewModel;
                File file4 = new File(file3, shareItem.value);
                // Staged files are looked up by name under share_extension, and a missing file is
                // skipped without logging.
                if (!file4.exists()) {
                    continue;
                }
                // The extension is lower-cased with Locale.ROOT, so PNG and png resolve to the
                // same MIME type. An unknown extension falls back to application/octet-stream and
                // is therefore attached as a DOCUMENT.
                String extension = FilesKt.getExtension(file4).toLowerCase(Locale.ROOT);
                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                if (mimeType == null) {
                    mimeType = "application/octet-stream";
                }
                AttachmentKind kind = KotlinStrings.startsWith(mimeType, "image/", false) ? AttachmentKind.IMAGE : AttachmentKind.DOCUMENT;
                File inboundDir = new File(chatViewModel.appContext.getCacheDir(), "share_inbound");
                inboundDir.mkdirs();
                // The copy in cache/share_inbound gets a random UUID prefix, so two shares with
                // the same file name do not collide. The attachment keeps the original name but
                // points at this copy.
                File target = new File(inboundDir, UUID.randomUUID() + "-" + file4.getName());
                try (FileInputStream input = new FileInputStream(file4);
                     FileOutputStream output = new FileOutputStream(target)) {
                    ConnectorUi.copyStream(input, output, 8192);
                } catch (Exception e) {
                    StringBuilders.logWarning("failed to copy staged share file ", file4.getName(), ": ", e.getMessage(), "ChatViewModel");
                    continue;
                }
                chatViewModel.addAttachment(new InputAttachment(file4.getName(), Uri.fromFile(target), mimeType, kind));
            }
        }
        Logger3 logger33 = Logger3.instance;
        String strTruncate2 = StringUtils.truncate(8, this.sessionId);
        int size = pendingShare.items.size();
        int length = str3.length();
        // The draft head goes through StringUtils.truncate with 200, and its newlines are escaped
        // as \n so the entry stays on one log line.
        String strReplace = KotlinStrings.replace(StringUtils.truncate(200, str3), "\n", "\\n");
        logger33.d("XSessionDiag", Strings.format(size, "[XSessionDiag] share/injected: session=", strTruncate2, " items=", " draftLen=").append(length).append(" draftHead=\"").append(strReplace).append("\"").toString());
        ChatViewModel chatViewModel2 = this.viewModel;
        Boolean bool = Boolean.TRUE;
        // Only a consumed, non-expired entry reaches this point: activeModel becomes true and
        // UiUtils.applyEvent runs with ComposeLayoutHelper.INSTANCE.
        MutableStateFlow stateHolder = chatViewModel2.activeModel;
        stateHolder.getClass();
        stateHolder.setValue(bool);
        UiUtils.applyEvent(this.context, ComposeLayoutHelper.INSTANCE);
        return Unit.INSTANCE;
    }
}
