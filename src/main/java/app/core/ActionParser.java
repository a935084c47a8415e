// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;

public final class ActionParser {
    private ActionParser() {}
    public static kotlinx.coroutines.CoroutineScope viewModelScope(androidx.lifecycle.ViewModel viewModel) { return androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel); }
    public static ComposableLambdaImpl rememberLambda(int key, Object block, Composer composer) { return (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0); }
    public static ComposableLambdaImpl composableLambda(int key, Object block, Composer composer) { return (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0); }
    public static ComposableLambdaImpl rememberComposableLambda(int key, Object block, Composer composer) { return (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0); }
    public static ComposableLambdaImpl rememberComposable(int key, Object block, Composer composer) { return (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0); }
    public static androidx.compose.animation.core.SpringSpec spring(float dampingRatio, float stiffness, Object visibilityThreshold, int defaults) { return androidx.compose.animation.core.AnimationSpecKt.spring(dampingRatio, stiffness, (defaults & 4) != 0 ? null : visibilityThreshold); }
    public static android.os.Bundle toBundle(kotlin.Pair[] pairs) { return androidx.core.os.BundleKt.bundleOf(pairs); }
    public static android.os.Bundle createBundle(kotlin.Pair[] pairs) { return androidx.core.os.BundleKt.bundleOf(pairs); }
    /** kotlinx.coroutines MainScope(), the library's one factory of a scope without arguments. */
    public static kotlinx.coroutines.CoroutineScope create() { return kotlinx.coroutines.CoroutineScopeKt.MainScope(); }
    public static final androidx.compose.ui.graphics.Shape DEFAULT = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
    public static androidx.compose.animation.core.TweenSpec tween(int durationMillis, int delayMillis, androidx.compose.animation.core.Easing easing, int defaults) { return androidx.compose.animation.core.AnimationSpecKt.tween((defaults & 1) != 0 ? 300 : durationMillis, (defaults & 2) != 0 ? 0 : delayMillis, (defaults & 4) != 0 ? androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing() : easing); }
    public static final androidx.compose.ui.graphics.Shape defaultShape = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
    public static androidx.compose.animation.core.InfiniteRepeatableSpec infiniteRepeatable(androidx.compose.animation.core.AnimationSpec animation, androidx.compose.animation.core.RepeatMode repeatMode, int defaults) { return com.priviren.app.compose.UiBrushes.infiniteRepeatable((androidx.compose.animation.core.DurationBasedAnimationSpec) animation, repeatMode, defaults); }
    public static androidx.compose.animation.core.TweenSpec spec(int durationMillis, int delayMillis, androidx.compose.animation.core.Easing easing, int defaults) { return tween(durationMillis, delayMillis, easing, defaults); }

    /** tween$default: R8's default mask (1 duration, 2 delay, 4 easing). */
    public static androidx.compose.animation.core.TweenSpec tween$default(int durationMillis, int delayMillis, androidx.compose.animation.core.Easing easing, int defaults) { return tween(durationMillis, delayMillis, easing, defaults); }

    /** infiniteRepeatable$default: R8's default mask (2 repeatMode, 4 initialStartOffset). */
    public static androidx.compose.animation.core.InfiniteRepeatableSpec infiniteRepeatable$default(androidx.compose.animation.core.AnimationSpec animation, androidx.compose.animation.core.RepeatMode repeatMode, int defaults) { return infiniteRepeatable(animation, repeatMode, defaults); }
    public static androidx.compose.animation.core.TweenSpec tweenSpec(int durationMillis, int delayMillis, androidx.compose.animation.core.Easing easing, int defaults) { return tween(durationMillis, delayMillis, easing, defaults); }
    // ModelUiKt.LabelBadge's background shape.
    public static final androidx.compose.ui.graphics.Shape rectangleShape = DEFAULT;
    /** Icons.AutoMirrored.Filled.ArrowBack, the back button's icon (ScreenContentLambda2's top bars; described by R.string.back, as SettingsWidgetsSupport's back button). */
    public static androidx.compose.ui.graphics.vector.ImageVector getBackIcon() { return androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE); }

    /** The Boolean held by a switch's state (R8 helper), as ChatScreenKt.readEnabled. */
    public static boolean isChecked(androidx.compose.runtime.State state) { return ChatScreenKt.readEnabled(state); }
    public static boolean readFlag(androidx.compose.runtime.State state) { return ChatScreenKt.readEnabled(state); }
    /** RectangleShape: the background shape of the font size row's divider (AppearanceKt.FontSizeRow). */
    public static final androidx.compose.ui.graphics.Shape cardColors = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
    public static kotlinx.coroutines.CoroutineScope scopeOf(androidx.lifecycle.ViewModel viewModel) { return androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel); }
    /** A placeholder card of size dp (the profile's avatar stand-in). */
    public static void cardPlaceholder(int size, Object modifier, Object color, Composer composer, int changed, int defaults) { SettingsInputs.placeholder(size, composer, 0); }
}
