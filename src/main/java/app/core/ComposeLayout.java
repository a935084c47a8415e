/*
 * Draws an icon inside a tooltip host and a fixed-size clipped placeholder box, both as
 * restartable Compose functions. Each packs per-argument change flags into an int and runs its
 * body only when a flag or the composer says it must. Each then registers a restart lambda
 * (IconComposableRestart, PaddedIconRestart) carrying the same arguments, so Compose can re-run
 * that call on its own. ICON_SIZE and ICON_RADIUS are shared sizes, set once in the static block.
 */
package app.core;

import com.priviren.app.compose.UiCalls;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public abstract class ComposeLayout {
    public static final float ICON_SIZE;
    public static final float ICON_RADIUS;

    static {
        ICON_SIZE = 25;
        // 25 * 2.0 / 2.4142137 gives about 20.71.
        ICON_RADIUS = ICON_SIZE * 2.0f / 2.4142137f;
    }

    public static final void IconComposable(IconTooltipState icon, Modifier modifier, long tint, Composer composer, int i) {
        composer.startRestartGroup(1776202187);
        int i2;
        // The icon slot gets 2 when icon is unchanged and 4 when it changed; bit 8 makes the
        // comparison use changedInstance instead of changed.
        if ((i & 6) == 0) {
            i2 = (((i & 8) == 0 ? composer.changed(icon) : composer.changedInstance(icon)) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changed(modifier) ? 32 : 16;
        }
        // The tint slot is marked 128 without comparing tint against the previous call.
        if ((i & 384) == 0) {
            i2 |= 128;
        }
        // 146 is 2|16|128, the three "unchanged" marks set above, so the body is skipped only when
        // all three are unchanged, bit 0 is clear and the composer allows skipping.
        if (composer.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            composer.startDefaults();
            int i3;
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                i3 = i2 & ~896;
            } else {
                i3 = i2 & ~896;
                // Whenever this defaults branch runs, tint is replaced by this constant, whatever
                // the caller passed.
                tint = 9205357640488583168L;
            }
            composer.endDefaults();
            int i4 = i3 & 14;
            boolean f = i4 == 4 || ((i3 & 8) != 0 && composer.changedInstance(icon));
            Object O = composer.rememberedValue();
            // The semantics lambda is rebuilt and stored only when icon changed or the slot still
            // holds ThemeDefaults2.defaultSpacing; otherwise the remembered one is reused across
            // recompositions.
            if (f || O == ThemeDefaults2.defaultSpacing) {
                O = new LambdaDispatcher(5, icon);
                composer.updateRememberedValue(O);
            }
            Modifier a = SemanticsModifiers.appendSemantics(modifier, false, (UnaryFunction) O);
            // Icon's own change bits (i4) are forwarded and the other flags come from 432; the
            // content lambda draws with tint and the semantics-extended modifier.
            ConnectorUi.TooltipHost(icon, LayoutTokens.defaultTooltip, ComposableLambdas.composableLambda(-1653527038, new TintedIconContent(tint, a, 0), composer), composer, i4 | 432);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope h = composer.endRestartGroup();
        // A null scope means no restart lambda is needed for this call.
        if (h == null) {
            return;
        }
        h.updateScope(new IconComposableRestart(icon, modifier, tint, i, 0));
    }

    public static final void PaddedIcon(int i, int i2, Composer composer, Modifier modifier) {
        composer.startRestartGroup(694251107);
        // Bit 0 of i2 means modifier was omitted; it is then marked static (6) and replaced by
        // Modifier.Companion.
        int useDefaultModifier = i2 & 1;
        int i3;
        if (useDefaultModifier != 0) {
            i3 = i | 6;
        } else if ((i & 6) == 0) {
            i3 = (composer.changed(modifier) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        // With modifier omitted, i = 0 and i2 = 1 give i3 = 6, and 6 & 3 = 2, so this call may be
        // skipped.
        if (composer.shouldExecute((i3 & 3) != 2, i3 & 1)) {
            if (useDefaultModifier != 0) {
                modifier = Modifier.Companion;
            }
            SettingsWidgets.ColumnBox(composer, ComposeUtils.clip(UiCalls.size(modifier, ICON_RADIUS, ICON_SIZE), IconDefaults.shape));
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope h = composer.endRestartGroup();
        if (h == null) {
            return;
        }
        // The restart lambda captures modifier after any replacement with Modifier.Companion.
        h.updateScope(new PaddedIconRestart(modifier, i, i2));
    }
}
