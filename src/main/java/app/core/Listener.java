/*
 * Abstract callback whose one method, onEvent, receives a ViewModel as its event.
 */
package app.core;
import androidx.lifecycle.ViewModel;

public abstract class Listener {
    public abstract void onEvent(ViewModel event);
}
