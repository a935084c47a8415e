/*
 * Data source that also exposes an OnBackPressedDispatcher through getState2.
 */
package app.core;

import androidx.activity.OnBackPressedDispatcher;

public interface StateProvider3 extends DataSource3 {
    OnBackPressedDispatcher getState2();
}
