// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

public final class ResourceSource {
    public static LifecycleCoroutineScope scopeOf(LifecycleOwner owner) { return LifecycleOwnerKt.getLifecycleScope(owner); }
}
