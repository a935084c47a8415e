/*
 * Coroutine body that opens a pinned HTML preview. If the HTML pinned in VoiceSession has a
 * session id equal to $pinnedTitle, it clears the pending HTML and resolves the resource to a
 * local file. When that file exists, it disposes the old PreviewHandle, installs a new one, sets
 * the title and shows the preview. With no suspension point, invoke runs it at once on a fresh
 * copy from create.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import java.io.File;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PinnedPreviewLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final String $pinnedTitle;
    public final MutableState $previewHandle;
    public final MutableState $previewTitle;
    public final MutableState $previewVisible;

    public PinnedPreviewLoader(Continuation continuation, MutableState previewHandle, MutableState previewTitle, MutableState previewVisible, Context context, String pinnedTitle) {
        super(2, continuation);
        this.$pinnedTitle = pinnedTitle;
        this.$context = context;
        this.$previewHandle = previewHandle;
        this.$previewTitle = previewTitle;
        this.$previewVisible = previewVisible;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PinnedPreviewLoader(continuation, this.$previewHandle, this.$previewTitle, this.$previewVisible, this.$context, this.$pinnedTitle);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PinnedPreviewLoader pinnedPreviewLoader = (PinnedPreviewLoader) create(obj, (Continuation) obj2);
        pinnedPreviewLoader.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(obj);
        HtmlPreview htmlPreviewValue = (HtmlPreview) ((MutableStateFlow) VoiceSession.pinnedHtml.state).getValue();
        // Nothing changes when no HTML is pinned or when the pinned entry's session id differs
        // from $pinnedTitle.
        if (htmlPreviewValue != null && AppUtilsKt2.objectsEqual(htmlPreviewValue.sessionId, this.$pinnedTitle)) {
            MutableStateFlow pendingHtml = VoiceSession.pendingHtml;
            HtmlPreview previous = (HtmlPreview) pendingHtml.getValue();
            // The pending HTML is cleared before the file check, so it is dropped even when the
            // file turns out to be missing.
            pendingHtml.setValue(null);
            // resourcePath is appended to a fixed directory prefix with no separator added.
            String str = "/var/aether" + htmlPreviewValue.resourcePath;
            File file = new File(str);
            // A missing file only logs a warning under the ChatScreen tag. The handle, title and
            // visibility stay as they were.
            if (!file.exists()) {
                ComposerUtils.warn("pinned HTML preview path missing: ", str, Logger3.INSTANCE, "ChatScreen");
            } else {
                String url = Strings.concatPath("file://", file.getAbsolutePath());
                float padding = ChatScreenKt.contentPadding;
                // release the previous preview before replacing it
                PreviewHandle current = (PreviewHandle) this.$previewHandle.getValue();
                if (current != null) {
                    current.dispose();
                }
                // The new handle is set first, then the title, and the preview is made visible
                // last.
                this.$previewHandle.setValue(new PreviewHandle(this.$context, url));
                this.$previewTitle.setValue(htmlPreviewValue.title);
                ChatScreenKt.writeToggle(this.$previewVisible, true);
            }
        }
        return Unit.INSTANCE;
    }
}
