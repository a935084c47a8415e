/*
 * Draws a bottom-sheet drag handle as a composable, following Compose's restart-group protocol. It
 * either skips or resolves defaults for the modifier, sizes, shape and color, then renders a
 * shadowed surface with a localized accessibility description and sized content. On exit it
 * registers a restart callback that calls DragHandle again with the resolved values and the
 * original mask.
 */
package app.core;

import com.priviren.app.compose.UiCalls;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import com.priviren.app.R;

public final class DragHandleComponent {
    public static final DragHandleComponent INSTANCE = new DragHandleComponent();
    public static final float MaxWidth;

    static {
        float handleWidth = DragDimens.handleWidth;
        float handleOffset = DragDimens.handleOffset;
        // The static block assigns 640 to MaxWidth; the two DragDimens values it reads are held
        // only in locals.
        MaxWidth = 640;
    }

    public final void DragHandle(Modifier modifier2, float f, float f2, TaskScheduler taskScheduler, long j, Composer composer, int i) {
        // Opens the restart group under this fixed key; it must stay balanced by endRestartGroup
        // at the end, on both the skip path and the draw path.
        composer.startRestartGroup(-1364277227);
        int changedBits = i | 438;
        if ((i & 3072) == 0) {
            changedBits = i | 1462;
        }
        Modifier modifier23;
        TaskScheduler shape2;
        // Skip recomposition when nothing relevant has changed
        if ((((i & 24576) == 0 ? changedBits | 8192 : changedBits) & 9363) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            modifier23 = modifier2;
            // On the skip path the incoming arguments are kept as-is so the restart callback
            // captures the same values.
            shape2 = taskScheduler;
        } else {
            composer.startDefaults();
            // When bit 1 of the mask is set and the defaults are still valid, the caller's
            // arguments are kept. Otherwise all five are replaced together: Modifier.Companion,
            // handleHeight and handleWidth, the theme shape, and theme color 19.
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                modifier23 = modifier2;
                shape2 = taskScheduler;
            } else {
                modifier23 = Modifier.Companion;
                f = DragDimens.handleHeight;
                f2 = DragDimens.handleWidth;
                shape2 = ((ThemeShape) composer.consume(ShapeLocals.shapeLocal)).shape;
                j = ThemeColors.resolveColor(19, composer);
            }
            composer.endDefaults();
            String rawString = AppHelpers4.getRawString(R.string.m3c_bottom_sheet_drag_handle_description, composer);
            Modifier padded = UiCalls.padding(modifier23, 0.0f, DragSpacing.handlePadding, 1);
            // The semantics lambda is remembered and rebuilt only when the localized description
            // string changes or nothing has been stored yet.
            boolean descriptionChanged = composer.changed(rawString);
            Object remembered = composer.rememberedValue();
            if (descriptionChanged || remembered == RememberSentinel.EMPTY) {
                remembered = new DescriptionLambda(rawString, 1);
                composer.updateRememberedValue(remembered);
            }
            Surfaces.ShadowedSurface(ActionParser.appendSemantics(padded, false, (UnaryFunction) remembered), shape2, j, 0L, 0.0f, 0.0f, null, ComposableLambdas.composableLambda(-1039573072, new DragHandleContentLambda(f, f2), composer), composer, 12582912, 120);
        }
        ScopeUpdateScope scopeStateEndRestartGroup = composer.endRestartGroup();
        if (scopeStateEndRestartGroup != null) {
            // Registers a callback that calls DragHandle again with the resolved modifier, sizes,
            // shape and color plus the original mask.
            scopeStateEndRestartGroup.updateScope(new FramedContentLambda(this, modifier23, f, f2, shape2, j, i));
        }
    }
}
