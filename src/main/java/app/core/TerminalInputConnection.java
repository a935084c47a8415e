package app.core;

import android.view.KeyEvent;
import android.view.inputmethod.BaseInputConnection;

/**
 * Sends IME input straight to the view's onInput as UTF-8 bytes. No editable text is kept, so
 * nothing can be read back.
 */
public final class TerminalInputConnection extends BaseInputConnection {

    public final TerminalEditText view;

    public TerminalInputConnection(TerminalEditText terminalEditText) {
        // false selects a non-full editor, so BaseInputConnection keeps no Editable.
        super(terminalEditText, false);
        this.view = terminalEditText;
    }

    @Override // android.view.inputmethod.BaseInputConnection, android.view.inputmethod.InputConnection
    public final boolean commitText(CharSequence text, int i) {
        // Empty text is ignored. true is always returned, so input is dropped without error when
        // onInput is null.
        if (text != null && text.length() != 0) {
            String string = text.toString();
            byte[] bytes = string.getBytes(TextCharsets.UTF_8);
            AppUtilsKt2.checkNotNullExpressionValue(bytes, "getBytes(...)");
            UnaryFunction onInput = this.view.inputSender;
            if (onInput != null) {
                onInput.invoke(bytes);
            }
        }
        return true;
    }

    @Override // android.view.inputmethod.BaseInputConnection, android.view.inputmethod.InputConnection
    public final boolean deleteSurroundingText(int i, int i2) {
        // Sends one byte 127 per character to delete before the cursor. The count after the cursor
        // is not used.
        for (int i3 = 0; i3 < i; i3++) {
            byte[] bytes = {127};
            UnaryFunction onInput = this.view.inputSender;
            if (onInput != null) {
                onInput.invoke(bytes);
            }
        }
        return true;
    }

    @Override // android.view.inputmethod.BaseInputConnection, android.view.inputmethod.InputConnection
    public final boolean finishComposingText() {
        // With no buffer there is no composing region to finish.
        return true;
    }

    @Override // android.view.inputmethod.BaseInputConnection, android.view.inputmethod.InputConnection
    public final boolean sendKeyEvent(KeyEvent event) {
        if (event == null) {
            return false;
        }
        // Only ACTION_DOWN (0) reaches the view. Other actions are reported as handled so they are
        // not delivered again.
        if (event.getAction() != 0) {
            return true;
        }
        return this.view.handleKeyEvent(event);
    }

    @Override // android.view.inputmethod.BaseInputConnection, android.view.inputmethod.InputConnection
    public final boolean setComposingText(CharSequence text, int i) {
        // Composing text is sent right away, so each composing update sends its whole text again.
        if (text == null || text.length() == 0) {
            return true;
        }
        String string = text.toString();
        byte[] bytes = string.getBytes(TextCharsets.UTF_8);
        AppUtilsKt2.checkNotNullExpressionValue(bytes, "getBytes(...)");
        UnaryFunction onInput = this.view.inputSender;
        if (onInput != null) {
            onInput.invoke(bytes);
        }
        return true;
    }
}
