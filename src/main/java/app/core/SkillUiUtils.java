// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ClearKt;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.CanvasKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;

public final class SkillUiUtils {
    /** The lazily built Outlined.ChatBubbleOutline icon (the icon file's own cache). */
    public static ImageVector cachedChatBubble0;

    private SkillUiUtils() {
    }

    /** currentValueOf(local) of a modifier node. */
    public static <T> T readCompositionLocal(CompositionLocalConsumerModifierNode node, CompositionLocal<T> local) {
        return CompositionLocalConsumerModifierNodeKt.currentValueOf(node, local);
    }

    /** Animatable(initialValue) of a Float, with the default visibility threshold 0.01. */
    public static Animatable<Float, AnimationVector1D> createFloatSpringSpec(float initialValue) {
        return AnimatableKt.Animatable(initialValue, 0.01f);
    }

    /** Icons.Filled.Close. */
    public static ImageVector getCloseIcon() {
        return CloseKt.getClose(Icons.Filled.INSTANCE);
    }

    /** Icons.Filled.Clear. */
    public static ImageVector getClearIcon() {
        return ClearKt.getClear(Icons.Filled.INSTANCE);
    }

    /** The Int value of an index state (the `by state` delegate's getValue). */
    public static int selectedIndex(State state) {
        return ((Number) state.getValue()).intValue();
    }

    /** KeyEvent.type as its KeyEventType value: KeyDown 2, KeyUp 1, Unknown 0 (KeyEvent_androidKt.getType). */
    public static int keyActionType(android.view.KeyEvent keyEvent) {
        int action = keyEvent.getAction();
        return action == android.view.KeyEvent.ACTION_DOWN ? 2 : action == android.view.KeyEvent.ACTION_UP ? 1 : 0;
    }

    /** Canvas(image): a canvas that draws into the image bitmap. */
    public static Canvas canvasOf(ImageBitmap image) {
        return CanvasKt.Canvas(image);
    }

    /** The skill browser's route (aether_skills_browser, NavRouteHandler kind 1): SkillBrowser.kt's screen; onBack leaves it. */
    public static void skillRepositoryScreen(EventBus skillRepository, Thunk onBack, androidx.compose.runtime.Composer composer, int changed) {
        SkillBrowserKt.SkillRepositoryScreen(skillRepository, onBack, composer, changed);
    }
}
