/*
 * One-argument callback with two modes selected by kind. Kind 0 works on a semantics receiver: it
 * passes the message id to gb1.b and stores the summary under SettingKeys.messageKey. Any other
 * kind runs as a disposable-effect body: it looks up a render marker for the summary, records the
 * message id with that marker in MarkerRegistry.current, and returns a LinkedMessage.
 */
package app.core;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.text.Regex;
import app.core.gb1;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public final class MessageLinkEffect implements UnaryFunction {
    public final int kind;
    public final String messageId;
    public final String summary;

    public MessageLinkEffect(String messageId, String summary, int kind) {
        this.kind = kind;
        this.messageId = messageId;
        this.summary = summary;
    }

    @Override
    public final Object invoke(Object obj) {
        String messageId = this.messageId;
        String summary = this.summary;
        switch (this.kind) {
            case 0:
                SemanticsPropertyReceiver Semantics = (SemanticsPropertyReceiver) obj;
                AppUtilsKt2.checkParameterNotNull(Semantics, "$this$semantics");
                gb1.b(Semantics, messageId);
                AccessibilityKey key = SettingKeys.messageKey;
                Tagged4 tagged4 = gb1.a_4[0];
                // The summary is stored as given, including null.
                Semantics.put(key, summary);
                return Unit.INSTANCE;
            default:
                CoroutineContext backHandler = (CoroutineContext) obj;
                AppUtilsKt2.checkParameterNotNull(backHandler, "$this$DisposableEffect");
                Regex regex = MarkerRegistry.pattern;
                RenderMarker marker = MarkerRegistry.markerFor(summary);
                // The message id is checked only on this path, so a null id throws before the
                // shared slot is overwritten.
                AppUtilsKt2.checkParameterNotNull(messageId, "messageId");
                // The shared slot is overwritten each time, so the most recent effect to run
                // decides the current marked message.
                MarkerRegistry.current.set(new MarkedMessage(messageId, marker));
                // The returned object is this effect's result and carries the message id.
                return new LinkedMessage(12, messageId);
        }
    }
}
