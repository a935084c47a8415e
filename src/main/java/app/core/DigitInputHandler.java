/*
 * Turns key presses and text edits from a two-field time entry into updates on a shared
 * TimePickerState, with the `mode` value picking one of four behaviours. Modes 0 and 2 take a
 * KeyEvent and return a Boolean, and modes 1 and 3 take a TextFieldValue and return Unit. Both
 * text-edit modes go through TimeFieldInput.updateTimeField, with a field index, an upper bound
 * and a ConfigurationListener that writes back into the held MutableState.
 */
package app.core;

import androidx.compose.ui.input.key.KeyEvent;

import androidx.compose.ui.text.TextRange;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/**
 * One instance serves one behaviour for its whole life, fixed by `mode` at construction. `state`
 * holds the current TextFieldValue of the field being edited, and `handler` is the picker that
 * receives hour changes.
 */
public final class DigitInputHandler extends ComposeLambda implements UnaryFunction {
   public final TimePickerState handler;
   public final MutableState state;
   /**
    * 0 is a digit-key check, 1 an hour text edit, 2 a key check on an empty-character key, and any
    * other value a minute text edit.
    */
   public final int mode;

   public DigitInputHandler(TimePickerState timeState, MutableState textState, int mode) {
      super(1);
      this.mode = mode;
      this.handler = timeState;
      this.state = textState;
   }

   @Override
   public final Object invoke(Object input) {
      boolean hourInputValid = true;
      TimePickerState hourNumber = this.handler;
      Unit minuteInputValid = Unit.INSTANCE;
      MutableState state = this.state;
      // The default branch covers every mode other than 0, 1 and 2, so a mode of 3 or any larger
      // number all behave as the minute edit.
      switch (this.mode) {
         case 0: {
            int isEven;
            KeyEvent day = (KeyEvent)input;
            // A character code in 48..57 is an ASCII digit, so 48 ('0') passes and 58 (':') fails.
            int unicodeChar = day.event.getUnicodeChar();
            // A digit key '0'..'9'.
            if (48 <= unicodeChar && unicodeChar < 58) {
               float size = TimeFieldInput.defaultSize;
               long selection = ((TextFieldValue)state.getValue()).selection;
               isEven = TextRange.stable;
               // The upper 32 bits of the packed selection hold its start offset. For the text
               // "12" with the cursor after the second digit, start is 2 and length is 2, so
               // setHour(1) runs.
               if ((int) (selection >> 32) == 2 && ((TextFieldValue)state.getValue()).text.value.length() == 2) {
                  hourNumber.setHour(1);
               }
            }

            // This branch returns false whether or not setHour ran, so the key event is never
            // reported as consumed.
            hourInputValid = false;

            return hourInputValid;
         }
         case 1: {
            TextFieldValue hourText = (TextFieldValue)input;
            float size = TimeFieldInput.defaultSize;
            TextFieldValue currentMinuteText = (TextFieldValue)state.getValue();
            TimePickerState timeState = this.handler;
            int field = 0;
            int maxValue;
            // The bound is 23 for a 24-hour clock and 12 otherwise, so an entry of "13" is within
            // range only in 24-hour mode.
            if (timeState.is24Hour) {
               maxValue = 23;
            } else {
               maxValue = 12;
            }

            ConfigurationListener commitTimeInput = new ConfigurationListener(state, 2);
            // Field index 0 is passed together with the new and previous hour text, and the
            // listener built with kind 2 is what receives the result for `state`.
            TimeFieldInput.updateTimeField(field, timeState, hourText, currentMinuteText, maxValue, commitTimeInput);
            return minuteInputValid;
         }
         case 2: {
            KeyEvent key = (KeyEvent)input;
            // A unicode character of 0 means the key produces no printable character. Only then,
            // and only with the selection starting at offset 0, does the result stay true.
            if (key.event.getUnicodeChar() == 0) {
               float size = TimeFieldInput.defaultSize;
               long selection = ((TextFieldValue)state.getValue()).selection;
               int stable = TextRange.stable;
               if ((int) (selection >> 32) != 0) {
                  hourInputValid = false;
               }
            } else {
               hourInputValid = false;
            }

            // For example, a non-character key with the cursor at offset 0 calls setHour(0) and
            // returns true. A cursor at offset 1, or any printable key, returns false and leaves
            // the picker alone.
            if (hourInputValid) {
               hourNumber.setHour(0);
            }

            return hourInputValid;
         }
         default: {
            TextFieldValue minuteText = (TextFieldValue)input;
            float size = TimeFieldInput.defaultSize;
            TextFieldValue currentText = (TextFieldValue)state.getValue();
            ConfigurationListener pd = new ConfigurationListener(state, 3);
            // Minutes use field index 1 and a fixed bound of 59 whatever the clock mode, and the
            // result goes to a listener built with kind 3.
            TimeFieldInput.updateTimeField(1, this.handler, minuteText, currentText, 59, pd);
            return minuteInputValid;
         }
      }
   }
}
