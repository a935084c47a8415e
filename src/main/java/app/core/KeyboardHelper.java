/*
 * Holds an optional text field assigned by its user. showKeyboard does nothing until that field is
 * set.
 */
package app.core;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Focuses the attached view and shows the soft keyboard for it. */
public final class KeyboardHelper {
	public TerminalEditText view;

	public final void showKeyboard() {
		View view = this.view;
		// If the input method service is missing or has an unexpected type, the view keeps focus
		// but no keyboard request is made.
		if (view != null) {
			view.requestFocus();
			Object systemService = view.getContext().getSystemService("input_method");
			InputMethodManager inputMethodManager = null;
			if (systemService instanceof InputMethodManager) {
				inputMethodManager = (InputMethodManager) systemService;
			}
			if (inputMethodManager != null) {
				inputMethodManager.showSoftInput(view, 1);
			}
		}
	}
}
