/*
 * Contract that turns an Android KeyEvent into a KeyCommandKind.
 */
package app.chat;

import android.view.KeyEvent;

public interface KeyEventMapper {
    KeyCommandKind mapKeyEvent(KeyEvent keyEvent);
}
