/*
 * Toggles or shows the soft keyboard for the view held by a KeyboardHelper. Kind 0 hides the
 * keyboard and clears focus when the view is focused, and otherwise calls showKeyboard; any other
 * kind always calls showKeyboard.
 */
package app.core;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import kotlin.Unit;

// 键盘按钮：显示 ⇄ 隐藏

public final class HideKeyboardAction implements Thunk {
   public final int kind;
   public final KeyboardHelper focusHolder;

   public HideKeyboardAction(KeyboardHelper focusHolder, int kind) {
      this.kind = kind;
      this.focusHolder = focusHolder;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            {
               KeyboardHelper holder = this.focusHolder;
               View v = holder.view;
               // A null view counts as unfocused, so the toggle then asks the helper to show the
               // keyboard.
               if (v != null && v.isFocused()) {
                  View v2 = holder.view;
                  if (v2 != null) {
                     Object service = v2.getContext().getSystemService("input_method");
                     InputMethodManager imm = null;
                     // If the system service is not an InputMethodManager, no hide request is
                     // sent, but focus is still cleared.
                     if (service instanceof InputMethodManager) {
                        imm = (InputMethodManager) service;
                     }
                     if (imm != null) {
                        imm.hideSoftInputFromWindow(v2.getWindowToken(), 0);
                     }
                     v2.clearFocus();
                  }
               } else {
                  holder.showKeyboard();
               }
               return Unit.INSTANCE;
            }
         default:
            this.focusHolder.showKeyboard();
            return Unit.INSTANCE;
      }
   }
}
