// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

/**
 * Holds no state: each member passes its arguments straight through and returns whatever the
 * callee returns, so a call here behaves like the direct call.
 */
public final class ResourceSource {
    /**
     * Returns the lifecycle-bound coroutine scope of owner. Coroutines launched in it are
     * cancelled when the owner's lifecycle is destroyed, so work that must outlive the owner
     * cannot run here.
     */
    public static LifecycleCoroutineScope scopeOf(LifecycleOwner owner) { return LifecycleOwnerKt.getLifecycleScope(owner); }
    /** LazyColumn (R8 helper, SettingsLambda5's model picker list), as LazyLists.lazyColumn. */
    public static void lazyColumn(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.lazy.LazyListState state, androidx.compose.foundation.layout.PaddingValues contentPadding, boolean reverseLayout, androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement, androidx.compose.ui.Alignment.Horizontal horizontalAlignment, androidx.compose.foundation.gestures.FlingBehavior flingBehavior, boolean userScrollEnabled, androidx.compose.foundation.OverscrollEffect overscrollEffect, kotlin.jvm.functions.Function1 content, androidx.compose.runtime.Composer composer, int changed, int defaults) { LazyLists.lazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled, overscrollEffect, content, composer, changed, defaults); }
    /** The input-focus row's icon (SettingsToggleContent kind 3). */
    public static androidx.compose.ui.graphics.vector.ImageVector getAutoFocusIcon() { return SettingsToggleIcons.INSTANCE.getAutoFocus(); }
}
