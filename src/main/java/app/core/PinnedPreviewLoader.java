package app.core;

import android.content.Context;

import java.io.File;

/**
 * Opens the pinned HTML preview when it belongs to pinnedTitle. It swaps in a new preview handle,
 * sets the title and shows the preview.
 */
public final class PinnedPreviewLoader extends SuspendLambdaBase implements Function2 {
    public final Context $context;
    public final String $pinnedTitle;
    public final MutableState2 $previewHandle;
    public final MutableState2 $previewTitle;
    public final MutableState2 $previewVisible;

    public PinnedPreviewLoader(Continuation continuation, MutableState2 previewHandle, MutableState2 previewTitle, MutableState2 previewVisible, Context context, String pinnedTitle) {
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
        HtmlPreview htmlPreviewValue = (HtmlPreview) ((StateCell) VoiceSession.pinnedHtml.state).getValue();
        // Does nothing when no HTML is pinned or the pinned HTML belongs to another session.
        if (htmlPreviewValue != null && AppUtilsKt2.objectsEqual(htmlPreviewValue.sessionId, this.$pinnedTitle)) {
            StateCell pendingHtml = VoiceSession.pendingHtml;
            HtmlPreview previous = (HtmlPreview) pendingHtml.getValue();
            // Pending HTML is cleared even when the file later turns out to be missing.
            pendingHtml.setValue(null);
            // resourcePath is appended as-is, so it needs a leading slash to land under the base
            // directory.
            String str = "/var/aether" + htmlPreviewValue.resourcePath;
            File file = new File(str);
            if (!file.exists()) {
                // A missing file only logs a warning. The current handle, title and visibility
                // stay unchanged.
                ComposerUtils.warn("pinned HTML preview path missing: ", str, Logger3.INSTANCE, "ChatScreen");
            } else {
                String url = Strings.concatPath("file://", file.getAbsolutePath());
                float padding = ChatScreenKt.contentPadding;
                // release the previous preview before replacing it
                PreviewHandle current = (PreviewHandle) this.$previewHandle.getValue();
                if (current != null) {
                    current.dispose();
                }
                // The title is set before the preview is made visible.
                this.$previewHandle.setValue(new PreviewHandle(this.$context, url));
                this.$previewTitle.setValue(htmlPreviewValue.title);
                ChatScreenKt.writeToggle(this.$previewVisible, true);
            }
        }
        return Unit.INSTANCE;
    }
}
