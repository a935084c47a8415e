/*
 * Three selection actions on a ListController, chosen by kind. Kind 0 commits text from
 * textProvider, or the current selection when the provider returns null. Kind 1 passes the
 * selection to onCut, and any other kind passes it to onCopy. Each callback fires only for
 * non-empty text, and every branch resets the controller afterwards, even when nothing was sent.
 */
package app.core;
import kotlin.Unit;

public final class TextCommitAction implements Thunk {
    public final int kind;
    public final SelectionPlacement callbacks;
    public final ListController session;

    public TextCommitAction(ListController session, SelectionPlacement callbacks, int kind) {
        this.kind = kind;
        this.session = session;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SelectionPlacement selectionPlacement = this.callbacks;
                String invoke = (String) selectionPlacement.textProvider.invoke();
                ListController listController = this.session;
                if (invoke == null) {
                    // A null from the provider falls back to the controller's selected text, so
                    // invoke is non-null below.
                    invoke = ListController.extractSelectedText(listController);
                }
                if (invoke.length() > 0) {
                    selectionPlacement.onCommit.invoke(invoke);
                }
                // Reset also runs when the text was empty, so the selection always ends up
                // cleared.
                listController.reset();
                return Unit.INSTANCE;
            case 1:
                ListController listController2 = this.session;
                String extractSelectedText = ListController.extractSelectedText(listController2);
                if (extractSelectedText.length() > 0) {
                    this.callbacks.onCut.invoke(extractSelectedText);
                }
                listController2.reset();
                return Unit.INSTANCE;
            default:
                ListController listController3 = this.session;
                String extractSelectedText2 = ListController.extractSelectedText(listController3);
                if (extractSelectedText2.length() > 0) {
                    this.callbacks.onCopy.invoke(extractSelectedText2);
                }
                listController3.reset();
                return Unit.INSTANCE;
        }
    }

    /**
     * Shortcut constructor that always builds the commit action, kind 0.
     */
    public TextCommitAction(SelectionPlacement callbacks, ListController session) {
        this.kind = 0;
        this.callbacks = callbacks;
        this.session = session;
    }
}
