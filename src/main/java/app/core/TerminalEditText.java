/*
 * EditText that turns key presses into terminal input bytes instead of editing its own text. Each
 * key goes through handleKeyEvent, which asks appCursorMode which arrow-key prefix to use and
 * forwards the resulting bytes to inputSender; keys it does not handle fall back to normal
 * EditText behavior. The input connection is configured so the keyboard shows no suggestions,
 * extract UI or fullscreen editor, and a TerminalInputConnection bound to this view is returned.
 */
package app.core;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

public final class TerminalEditText extends EditText {

   /**
    * Receives each encoded byte sequence; while null, handled keys are still consumed but nothing
    * is sent.
    */
   public UnaryFunction inputSender;
   /**
    * Queried on every key press for the current cursor-key mode; it must be set before the first
    * key arrives, since its result is cast to Boolean.
    */
   public Thunk appCursorMode;

   public TerminalEditText(final Context context, final AttributeSet attrs) {
      super(context, attrs);
   }

   // Translates a key press into the bytes a terminal expects; returns false if the key is not handled.
   public final boolean handleKeyEvent(final KeyEvent event) {
      final boolean appCursorMode = (Boolean) this.appCursorMode.invoke();
      final boolean ctrl = event.isCtrlPressed();
      final boolean alt = event.isAltPressed();
      byte[] sequence = null;
      switch (event.getKeyCode()) {
          case KeyEvent.KEYCODE_ENTER:
              sequence = new byte[] { 0x0D };
              break;
          case KeyEvent.KEYCODE_DEL:
              sequence = new byte[] { 0x7F };
              break;
          case KeyEvent.KEYCODE_DPAD_UP:
              sequence = encodeKey(appCursorMode, 'A');
              break;
          case KeyEvent.KEYCODE_DPAD_DOWN:
              sequence = encodeKey(appCursorMode, 'B');
              break;
          case KeyEvent.KEYCODE_DPAD_RIGHT:
              sequence = encodeKey(appCursorMode, 'C');
              break;
          case KeyEvent.KEYCODE_DPAD_LEFT:
              sequence = encodeKey(appCursorMode, 'D');
              break;
          case KeyEvent.KEYCODE_ESCAPE:
              sequence = new byte[] { 0x1B };
              break;
          case KeyEvent.KEYCODE_TAB:
              sequence = new byte[] { 0x09 };
              break;
          case KeyEvent.KEYCODE_PAGE_UP:
              sequence = "\u001B[5~".getBytes(Charsets.UTF_8);
              break;
          case KeyEvent.KEYCODE_PAGE_DOWN:
              sequence = "\u001B[6~".getBytes(Charsets.UTF_8);
              break;
          case KeyEvent.KEYCODE_MOVE_HOME:
              sequence = "\u001B[H".getBytes(Charsets.UTF_8);
              break;
          case KeyEvent.KEYCODE_MOVE_END:
              sequence = "\u001B[F".getBytes(Charsets.UTF_8);
              break;
          case KeyEvent.KEYCODE_FORWARD_DEL:
              sequence = "\u001B[3~".getBytes(Charsets.UTF_8);
              break;
          default:
              final int unicode = event.getUnicodeChar();
              // A zero from getUnicodeChar means the key has no character, so sequence stays null
              // and the key goes to the default handler.
              if (unicode != 0) {
                  final char ch = (char) unicode;
                  final char upper = Character.toUpperCase(ch);
                  // Ctrl with a letter maps to a control code by subtracting '@' from the
                  // upper-case letter; Ctrl+c gives 'C' (67) minus '@' (64) = 3. The bound below
                  // '[' limits this to A through Z.
                  if (ctrl && ('A' <= upper && upper < '[')) {
                      sequence = new byte[] { (byte) (Character.toUpperCase(ch) - '@') };
                  } else if (alt) {
                      // Alt sends the character's UTF-8 bytes prefixed by ESC, so Alt+x becomes
                      // ESC followed by 'x'.
                      final byte[] esc = new byte[] { 0x1B };
                      final byte[] chBytes = String.valueOf(ch).getBytes(Charsets.UTF_8);
                      AppUtilsKt2.requireNonNullNamed(chBytes, "getBytes(...)");
                      sequence = ArrayUtils.plus(esc, chBytes);
                  } else {
                      sequence = String.valueOf(ch).getBytes(Charsets.UTF_8);
                      AppUtilsKt2.requireNonNullNamed(sequence, "getBytes(...)");
                  }
              }
              break;
      }

      if (sequence != null) {
          final UnaryFunction sender = this.inputSender;
          if (sender != null) {
              sender.invoke(sequence);
          }
          // Returning true marks the key consumed so onKeyDown skips the EditText default.
          return true;
      }
      return false;
   }

   @Override
   public final InputConnection onCreateInputConnection(EditorInfo outAttrs) {
      AppUtilsKt2.checkParameterNotNull(outAttrs, "outAttrs");
      // Visible-password text input with no suggestions keeps the keyboard from autocorrecting or
      // predicting what is typed.
      outAttrs.inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
      outAttrs.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_FLAG_NO_FULLSCREEN | EditorInfo.IME_ACTION_NONE;
      return new TerminalInputConnection(this);
   }

   @Override
   public final boolean onKeyDown(int keyCode, KeyEvent event) {
      AppUtilsKt2.checkParameterNotNull(event, "event");
      // Only keys that handleKeyEvent rejects reach EditText's own handling.
      return handleKeyEvent(event) || super.onKeyDown(keyCode, event);
   }

   public static boolean getDefaultAppCursorMode() {
      return defaultAppCursorMode();
   }

   private static final boolean defaultAppCursorMode() {
      return false;
   }

   // ESC O <code> in application cursor mode, ESC [ <code> otherwise.
   public static byte[] encodeKey(final boolean appCursorMode, final char code) {
      // For example, up arrow gives ESC O A in application mode and ESC [ A otherwise.
      byte[] prefix = appCursorMode ? new byte[] { 27, 'O' } : new byte[] { 27, '[' };
      return ArrayUtils.plus(prefix, new byte[] { (byte) code });
   }
}
