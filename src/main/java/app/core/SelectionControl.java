package app.core;

import app.core.Ag;
import app.core.D41;
import app.core.EY0;
import app.core.FY0;
import app.core.HY0;
import app.core.MM;
import app.core.Nk1;
import app.core.RH;
import app.core.SM;
import app.core.WH;
import app.core.XH;
import app.core.Z01;
import app.core.a1;
import app.core.cJ0;
import app.core.eg1;
import app.core.i41;
import app.core.ks;
import app.core.lG0;
import app.core.ql0;
import app.core.tE0;
import app.core.vy0;
import app.core.wE0;
import app.core.zk1;
import androidx.compose.material3.MinimumInteractiveModifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class SelectionControl {

    public static final float Spacing = 2;
    public static final float IconSize = 12;
    public static final float IconPadding = Spacing;

    public static final void RadioButtonCore(boolean selected, Function0 onClick, wE0 modifier, boolean enabled, EY0 colors, lG0 indication, SM composer, int changed) {
        composer.c0(408580840);
        int dirty;
        // Each parameter owns a slot in changed: bits 0x6 for selected and 0x30 for onClick. A
        // slot the caller left at zero is filled from composer.g (4 or 2) or composer.h (32 or
        // 16).
        if ((changed & 6) == 0) {
            dirty = (composer.g(selected) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onClick) ? 32 : 16;
        }
        wE0 resolvedModifier;
        EY0 resolvedColors;
        lG0 resolvedIndication;
        // Skip when no input changed and the composer allows skipping.
        if (((0x30000 | ((changed & 0x6000) == 0 ? dirty | 0x2d80 : dirty | 0xd80)) & 0x12493) == 74898 && composer.D()) {
            composer.U();
            resolvedModifier = modifier;
            resolvedColors = colors;
            resolvedIndication = indication;
        } else {
            composer.W();
            wE0 baseModifier = tE0.a;
            // When bit 0 of changed is set and composer.A() is false, the caller's modifier,
            // colors and indication are kept instead of the defaults.
            if ((changed & 1) != 0 && !composer.A()) {
                composer.U();
                resolvedModifier = modifier;
                resolvedColors = colors;
                resolvedIndication = indication;
            } else {
                // Default colors are built once from the color scheme and cached on it.
                WH scheme = (WH) composer.j(XH.a_4);
                resolvedColors = scheme.Y;
                if (resolvedColors == null) {
                    float tokenSize = HY0.a;
                    long selectedColor = XH.c(scheme, 26);
                    long unselectedColor = XH.c(scheme, 19);
                    long disabledSelectedColor = RH.c(XH.c(scheme, 18), 0.38F);
                    long disabledUnselectedColor = RH.c(XH.c(scheme, 18), 0.38F);
                    resolvedColors = new EY0(selectedColor, unselectedColor, disabledSelectedColor, disabledUnselectedColor);
                    scheme.Y = resolvedColors;
                }
                // On the default path, enabled is forced to true, the modifier becomes tE0.a and
                // indication becomes null, whatever the caller passed.
                enabled = true;
                resolvedModifier = baseModifier;
                resolvedIndication = null;
            }
            composer.q();
            // The target radius is IconSize / 2 = 6 when selected and 0 otherwise.
            zk1 dotRadius = Ag.a(selected ? IconSize / 2 : 0, ks.n0(100, 0, null, 6), null, composer, 48, 12);
            resolvedColors.getClass();
            long targetColor;
            if (enabled && selected) {
                targetColor = resolvedColors.a_4;
            } else if (enabled && !selected) {
                targetColor = resolvedColors.b;
            } else if (!enabled && selected) {
                targetColor = resolvedColors.c;
            } else {
                targetColor = resolvedColors.d;
            }
            zk1 dotColor;
            if (enabled) {
                composer.a0(350067971);
                dotColor = eg1.a(targetColor, ks.n0(100, 0, null, 6), composer, 48);
                composer.p(false);
            } else {
                composer.a0(350170674);
                dotColor = cJ0.b0(new RH(targetColor), composer);
                composer.p(false);
            }
            composer.a0(1327106656);
            wE0 selectableModifier;
            if (onClick != null) {
                selectableModifier = androidx.compose.foundation.selection.b.a(baseModifier, selected, resolvedIndication, i41.b(false, HY0.b / 2, 0L, composer, 54, 4), enabled,
                        new D41(3), onClick);
            } else {
                selectableModifier = baseModifier;
            }
            composer.p(false);
            // Only clickable controls get MinimumInteractiveModifier; without onClick, neither it
            // nor the selectable modifier is applied.
            if (onClick != null) {
                Nk1 sizeLocal = ql0.a_4;
                baseModifier = MinimumInteractiveModifier.a;
            }
            wE0 drawModifier = androidx.compose.foundation.layout.c.k(androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.c.w(resolvedModifier.g(baseModifier)
                    .g(selectableModifier), a1.q, 2), Spacing), HY0.a);
            // The draw lambda is kept in the composer slot and is rebuilt only when composer.f
            // flags dotColor or dotRadius, or when the slot holds MM.a.
            boolean invalid = composer.f(dotColor) | composer.f(dotRadius);
            Object onDraw = composer.O();
            if (invalid || onDraw == MM.a) {
                onDraw = new DrawLambda(dotColor, 23, dotRadius);
                composer.l0(onDraw);
            }
            vy0.c(drawModifier, (Function1) onDraw, composer, 0);
        }
        Z01 scope = composer.t();
        if (scope != null) {
            // Stores the resolved values, not the incoming ones, together with the caller's
            // original changed flags.
            scope.d = new FY0(selected, onClick, resolvedModifier, enabled, resolvedColors, resolvedIndication, changed);
        }
    }
}
