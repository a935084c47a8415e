/*
 * Runs one of two actions on a ClickableNode, chosen by kind. Kind 0 re-reads the indication
 * supplied to the node through a composition local and installs it on the node. If that replaces a
 * different earlier factory, it cancels any press in progress and resets the node. Any other kind
 * invokes the node's onClick and returns Boolean.TRUE. Kind 0 returns Unit.INSTANCE.
 */
package app.core;

import androidx.compose.foundation.ClickableNode;

import androidx.compose.foundation.Indication;
import androidx.compose.runtime.ProvidableCompositionLocal;

import androidx.annotation.NonNull;
import kotlin.Unit;

public final class ClickableAction implements Thunk {
    public final int kind;
    public final ClickableNode node;

    public ClickableAction(ClickableNode clickableNode, int kind) {
        this.kind = kind;
        this.node = clickableNode;
    }

    @Override
    @NonNull
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ProvidableCompositionLocal placeholderKey = androidx.compose.foundation.d.a_4;
                ClickableNode clickableNode = this.node;
                // The value is read at the node's own position, so it reflects whatever indication
                // is provided above that node.
                IndicationBase indication = (IndicationBase) SkillUiUtils.readCompositionLocal(clickableNode, placeholderKey);
                // Only NodeIndicationFactory implementations are accepted; any other Indication,
                // including null, is reported through Failures.illegalArgument with the instance
                // named in the message.
                if (!(indication instanceof NodeIndicationFactory)) {
                    Failures.illegalArgument("clickable only supports IndicationNodeFactory instances provided to LocalIndication, but Indication was provided instead. Either migrate the Indication implementation to implement IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter, and explicitly pass LocalIndication.current there. You can also use ComposeFoundationFlags.isNonComposedClickableEnabled to temporarily opt-out; note that this flag will be removed in a future release and is only intended to be a temporary migration aid. The Indication instance provided here was: " + indication);
                }
                NodeIndicationFactory previous = clickableNode.indication;
                clickableNode.indication = (NodeIndicationFactory) indication;
                // A first assignment (previous null) or the same factory again needs no teardown,
                // so the method stops here.
                if (previous == null || AppUtilsKt2.objectsEqual(clickableNode.indication, previous)) {
                    return Unit.INSTANCE;
                }
                PressEvent press = clickableNode.pressInteraction;
                // Teardown runs when a press is active or the node is detached; an attached node
                // with no press keeps its state.
                if (press != null || !clickableNode.attached) {
                    if (press != null) {
                        // The active press is cancelled before it is cleared, so it is not left
                        // open when the indication changes.
                        clickableNode.cancelPress(press);
                    }
                    clickableNode.pressInteraction = null;
                    clickableNode.resetNode();
                }
                return Unit.INSTANCE;
            default:
                this.node.onClick.invoke();
                return Boolean.TRUE;
        }
    }
}
