/*
 * Reports whether the class returned by WindowHostHolder.getWindowClass offers
 * addWindowLayoutInfoListener(Context, Consumer) and removeWindowLayoutInfoListener(Consumer). It
 * returns true only when both are found and both pass isPublicMethod, and false otherwise.
 */
package app.core;

import android.content.Context;

import androidx.window.extensions.core.util.function.Consumer;

import java.lang.reflect.Method;
import kotlin.jvm.internal.Lambda;

public final class WindowLayoutProbe extends Lambda implements Thunk {
    public final WindowHostHolder host;

    public WindowLayoutProbe(WindowHostHolder host) {
        super(0);
        this.host = host;
    }

    @Override
    public final Boolean invoke() {
        try {
            Class it = WindowHostHolder.getWindowClass(this.host);
            // getMethod throws NoSuchMethodException when a method is absent. That exception is
            // rethrown from the catch rather than turned into false.
            Method add = it.getMethod("addWindowLayoutInfoListener", Context.class, Consumer.class);
            Method remove = it.getMethod("removeWindowLayoutInfoListener", Consumer.class);
            boolean supported;
            AppUtilsKt2.checkNotNullValue(add);
            if (AppUtils6.isPublicMethod(add)) {
                AppUtilsKt2.checkNotNullValue(remove);
                if (AppUtils6.isPublicMethod(remove)) {
                    supported = true;
                    return supported;
                }
            }

            supported = false;
            return supported;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
