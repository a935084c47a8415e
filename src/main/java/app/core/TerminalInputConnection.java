package app.core;

import android.view.KeyEvent;
import android.view.inputmethod.BaseInputConnection;

/**
 * Sends IME input straight to the view's onInput as UTF-8 bytes. No editable text is kept, so
 * nothing can be read back.
 */
public final class TerminalInputConnection extends BaseInputConnection {

    public final TerminalEditText view;

    // Composing text already sent to onInput, so later updates only send what changed.
    private String composingText = "";

    public TerminalInputConnection(TerminalEditText terminalEditText) {
        // false selects a non-full editor, so BaseInputConnection keeps no Editable.
        super(terminalEditText, false);
        this.view = terminalEditText;
    }

    @Override // android.view.inputmethod.BaseInputConnection, android.view.inputmethod.InputConnection
    public final boolean commitText(CharSequence text, int i) {
        // Empty text is ignored. true is always returned, so input is dropped without error when
        // onInput is null.
        // The committed text replaces the composing text already sent.
        text = sendComposing(text, false);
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
        // The composing text already sent stays as it is.
        composingText = "";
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
        // Composing text is sent right away; each update erases and resends only what changed.
        text = sendComposing(text, true);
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

    // Erases the sent composing text after its common prefix with text, and keeps text as the sent
    // composing text while composing; returns the rest of text, which is still to be sent.
    private String sendComposing(CharSequence text, boolean composing) {
        String string = text == null ? "" : text.toString();
        int common = 0;
        int max = Math.min(composingText.length(), string.length());
        while (common < max && composingText.charAt(common) == string.charAt(common)) {
            common++;
        }
        if (common > 0 && Character.isHighSurrogate(string.charAt(common - 1))) {
            common--;
        }
        int erase = composingText.codePointCount(common, composingText.length());
        for (int n = 0; n < erase; n++) {
            byte[] bytes = {127};
            UnaryFunction onInput = this.view.inputSender;
            if (onInput != null) {
                onInput.invoke(bytes);
            }
        }
        composingText = composing ? string : "";
        return string.substring(common);
    }
}
