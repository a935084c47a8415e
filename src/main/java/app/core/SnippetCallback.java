/*
 * Callback that receives a snippet string, appends it to the chat draft, releases the drag
 * session, and then signals the optional completion. Both kind values run the same steps in the
 * same order.
 */
package app.core;
import kotlin.Unit;

public final class SnippetCallback implements UnaryFunction {
    public final ChatViewModel controller;
    public final DragHandler session;
    public final int kind;
    public final ConfigMarker2 onFinished;

    public SnippetCallback(ChatViewModel chatViewModel2, DragHandler session, ConfigMarker2 completion, int i) {
        this.kind = i;
        this.controller = chatViewModel2;
        this.session = session;
        this.onFinished = completion;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DragHandler drawerSession = this.session;
                String snippet = (String) obj;
                // A null snippet fails before the draft is touched.
                AppUtilsKt2.checkParameterNotNull(snippet, "snippet");
                this.controller.appendDraft(snippet);
                // Release runs after the draft update, so the snippet is kept even when release
                // throws. An IllegalStateException from release is swallowed, so completion still
                // fires.
                try {
                    DragHandler.release(drawerSession);
                } catch (IllegalStateException unused) {
                }
                ConfigMarker2 completion = this.onFinished;
                // The completion is optional. When present it is cast to CompletionSignal, so any
                // other ConfigMarker2 fails with ClassCastException.
                if (completion != null) {
                    ((CompletionSignal) completion).complete();
                }
                return Unit.INSTANCE;
            // Same sequence as kind 0: append, release ignoring IllegalStateException, then
            // complete.
            default:
                DragHandler session = this.session;
                String snippet2 = (String) obj;
                AppUtilsKt2.checkParameterNotNull(snippet2, "snippet");
                this.controller.appendDraft(snippet2);
                try {
                    DragHandler.release(session);
                } catch (IllegalStateException unused2) {
                }
                ConfigMarker2 onFinished = this.onFinished;
                if (onFinished != null) {
                    ((CompletionSignal) onFinished).complete();
                }
                return Unit.INSTANCE;
        }
    }
}
