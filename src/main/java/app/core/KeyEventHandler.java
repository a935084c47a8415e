/*
 * Input listener that also receives key-down and key-up events, each returning a boolean.
 */
package app.core;

import android.view.KeyEvent;

public interface KeyEventHandler extends InputListener
{
    boolean onKeyDown(final KeyEvent p0);
    
    boolean onKeyUp(final KeyEvent p0);
}
