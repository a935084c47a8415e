package app.core;

/**
 * R8-merged class: the parent of small index values (KeyedIndex) that also holds static helpers
 * of several Kotlin files. validate checks an int argument the way Strings.requireNonZero does:
 * a zero throws.
 */
public class OffsetMath {
    public static void validate(int i) {
        if (i == 0) {
            throw new NullPointerException();
        }
    }

    /** kotlin lazy(initializer): a synchronized lazy value (LazyKt.lazy). */
    public static kotlin.Lazy lazy(kotlin.jvm.functions.Function0 initializer) {
        return kotlin.LazyKt.lazy(initializer);
    }

    /** kotlin lazy(initializer) (LazyKt.lazy), as called under this name by BrandIcons. */
    public static kotlin.Lazy lazyOf(kotlin.jvm.functions.Function0 initializer) {
        return kotlin.LazyKt.lazy(initializer);
    }

    /** kotlin lazy(initializer) (LazyKt.lazy), as called under this name by ScopeHolder and SystemSpeechEngine. */
    public static kotlin.Lazy synchronizedLazy(kotlin.jvm.functions.Function0 initializer) {
        return kotlin.LazyKt.lazy(initializer);
    }
    // The lazily built folder-off icon that ContentSlot kind 7 caches here (R8 moved the icon's backing field into this class).
    public static androidx.compose.ui.graphics.vector.ImageVector cachedFolderOff;

    /** Crossfade(targetState, modifier, animationSpec, label, content) with its changed and default masks (CrossfadeKt.Crossfade), as AnimatedPlaceholder calls it. */
    public static void animateContent(Object targetState, androidx.compose.ui.Modifier modifier, androidx.compose.animation.core.FiniteAnimationSpec animationSpec, String label, kotlin.jvm.functions.Function3 content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        androidx.compose.animation.CrossfadeKt.Crossfade(targetState, modifier, animationSpec, label, content, composer, changed, defaults);
    }
    public static android.content.SharedPreferences openPrefs(android.content.Context context, String name) { return context.getSharedPreferences(name, 0); }
}
