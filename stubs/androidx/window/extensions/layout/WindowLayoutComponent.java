// Stand-in for androidx.window.extensions.layout.WindowLayoutComponent (device vendor folding-screen API, not served by any registry here): the interface a device would implement; none is handed out on this host.
package androidx.window.extensions.layout;

import android.app.Activity;
import android.content.Context;

import androidx.window.extensions.core.util.function.Consumer;

public interface WindowLayoutComponent {
    /** Looked up by name with (Activity, java.util.function.Consumer) through androidx.window's ConsumerAdapter. */
    void addWindowLayoutInfoListener(Activity activity, java.util.function.Consumer<WindowLayoutInfo> consumer);

    void removeWindowLayoutInfoListener(java.util.function.Consumer<WindowLayoutInfo> consumer);

    default void addWindowLayoutInfoListener(Context context, Consumer<WindowLayoutInfo> consumer) {
        throw new UnsupportedOperationException("This method must not be called unless there is a corresponding override implementation on the device.");
    }

    default void removeWindowLayoutInfoListener(Consumer<WindowLayoutInfo> consumer) {
        throw new UnsupportedOperationException("This method must not be called unless there is a corresponding override implementation on the device.");
    }
}
