/*
 * Draws a radio-style control. selected sets the target passed for dotRadius, and together with
 * enabled it picks one of four colors; a remembered draw lambda is built from the two resulting
 * States. RadioButtonCore runs inside a restart group: it skips when its inputs are unchanged, and
 * it resolves defaults between startDefaults and endDefaults. On exit it registers FY0 with the
 * resolved arguments so the scope can run it again.
 */
package app.core;

import androidx.compose.ui.graphics.Color;

import androidx.compose.material3.ColorScheme;

import com.priviren.app.compose.UiCalls;

import androidx.compose.ui.Modifier;
import app.core.Ag;
import app.core.D41;
import app.core.EY0;
import app.core.FY0;
import app.core.HY0;
import app.core.MM;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;
import app.core.ColorSchemeLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import app.core.a1;
import app.core.cJ0;
import app.core.eg1;
import app.core.i41;
import app.core.LambdasAndShapes;
import app.core.lG0;
import app.core.ql0;
import app.core.vy0;
import androidx.compose.runtime.State;
import androidx.compose.material3.MinimumInteractiveModifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class SelectionControl {

    /**
     * Spacing is the padding around the control, and IconSize / 2 (that is, 6) is the target
     * passed for dotRadius when selected.
     */
    public static final float Spacing = 2;
    public static final float IconSize = 12;
    public static final float IconPadding = Spacing;

    public static final void RadioButtonCore(boolean selected, Function0 onClick, Modifier modifier, boolean enabled, EY0 colors, lG0 indication, Composer composer, int changed) {
        composer.startRestartGroup(408580840);
        int dirty;
        // In each parameter slot, 4 means changed and 2 means unchanged. The composer is asked
        // only when the caller left the slot for selected (mask 6) or onClick (mask 0x30) empty.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(selected) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        Modifier resolvedModifier;
        EY0 resolvedColors;
        lG0 resolvedIndication;
        // Skip when no input changed and the composer allows skipping.
        if (((0x30000 | ((changed & 0x6000) == 0 ? dirty | 0x2d80 : dirty | 0xd80)) & 0x12493) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
            resolvedColors = colors;
            resolvedIndication = indication;
        } else {
            composer.startDefaults();
            Modifier baseModifier = Modifier.Companion;
            // When the lowest bit of changed is set and defaults are still valid, this is a
            // restart, so the previous arguments are reused instead of being recomputed.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedModifier = modifier;
                resolvedColors = colors;
                resolvedIndication = indication;
            } else {
                // Default colors are built once from the color scheme and cached on it.
                ColorScheme scheme = (ColorScheme) composer.consume(ColorSchemeLocal.a_4);
                resolvedColors = scheme.Y;
                // Built the first time for each ColorScheme instance; later calls reuse scheme.Y.
                if (resolvedColors == null) {
                    float tokenSize = HY0.a;
                    long selectedColor = ColorSchemeLocal.c(scheme, 26);
                    long unselectedColor = ColorSchemeLocal.c(scheme, 19);
                    long disabledSelectedColor = Color2.withAlpha(ColorSchemeLocal.c(scheme, 18), 0.38F);
                    long disabledUnselectedColor = Color2.withAlpha(ColorSchemeLocal.c(scheme, 18), 0.38F);
                    resolvedColors = new EY0(selectedColor, unselectedColor, disabledSelectedColor, disabledUnselectedColor);
                    scheme.Y = resolvedColors;
                }
                // On the default path, enabled is forced to true, the modifier becomes Modifier.Companion and
                // indication becomes null, whatever the caller passed.
                enabled = true;
                resolvedModifier = baseModifier;
                resolvedIndication = null;
            }
            composer.endDefaults();
            State dotRadius = Ag.a(selected ? IconSize / 2 : 0, LambdasAndShapes.n0(100, 0, null, 6), null, composer, 48, 12);
            resolvedColors.getClass();
            long targetColor;
            // Four-way pick: field a_4 for enabled and selected, b for enabled only, c for
            // selected only, and d for neither.
            if (enabled && selected) {
                targetColor = resolvedColors.a_4;
            } else if (enabled && !selected) {
                targetColor = resolvedColors.b;
            } else if (!enabled && selected) {
                targetColor = resolvedColors.c;
            } else {
                targetColor = resolvedColors.d;
            }
            State dotColor;
            // Distinct replace-group keys let the composer tell the two branches apart, so
            // flipping enabled replaces the group instead of reusing the other branch's slots.
            if (enabled) {
                composer.startReplaceGroup(350067971);
                dotColor = eg1.a(targetColor, LambdasAndShapes.n0(100, 0, null, 6), composer, 48);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(350170674);
                dotColor = cJ0.b0(new RH(targetColor), composer);
                composer.endReplaceGroup();
            }
            composer.startReplaceGroup(1327106656);
            Modifier selectableModifier;
            // Without onClick, no selection handling is attached and selectableModifier stays as
            // plain Modifier.Companion.
            if (onClick != null) {
                selectableModifier = androidx.compose.foundation.selection.b.a(baseModifier, selected, resolvedIndication, i41.b(false, HY0.b / 2, 0L, composer, 54, 4), enabled,
                        new D41(3), onClick);
            } else {
                selectableModifier = baseModifier;
            }
            composer.endReplaceGroup();
            if (onClick != null) {
                ProvidableCompositionLocal sizeLocal = ql0.a_4;
                baseModifier = MinimumInteractiveModifier.a;
            }
            // Chain order: the resolved modifier, then baseModifier, then the selection modifier,
            // then wrapContentHeight, padding of Spacing, and requiredSize of HY0.a.
            Modifier drawModifier = UiCalls.requiredSize(UiCalls.padding(UiCalls.wrapContentHeight(resolvedModifier.g(baseModifier)
                    .g(selectableModifier), a1.q, 2), Spacing), HY0.a);
            boolean invalid = composer.changed(dotColor) | composer.changed(dotRadius);
            Object onDraw = composer.rememberedValue();
            // The draw lambda is rebuilt only when composer.changed reports either State as
            // different, or when the remembered value is MM.a.
            if (invalid || onDraw == MM.a) {
                onDraw = new DrawLambda(dotColor, 23, dotRadius);
                composer.updateRememberedValue(onDraw);
            }
            vy0.c(drawModifier, (Function1) onDraw, composer, 0);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // FY0 receives the resolved modifier, colors and indication, the enabled value as
            // possibly forced above, and the original changed mask, so a re-run starts from these
            // values.
            scope.updateScope(new FY0(selected, onClick, resolvedModifier, enabled, resolvedColors, resolvedIndication, changed));
        }
    }
}
