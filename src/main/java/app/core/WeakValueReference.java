/*
 * Weakly references a Call while keeping a strong reference to an associated value object.
 */
package app.core;

import java.lang.ref.WeakReference;
import kotlin.jvm.internal.Intrinsics;

public final class WeakValueReference extends WeakReference {
    public final Object value;

    public WeakValueReference(Call call, Object obj) {
        super(call);
        Intrinsics.checkNotNullParameter(call, "referent");
        this.value = obj;
    }
}
