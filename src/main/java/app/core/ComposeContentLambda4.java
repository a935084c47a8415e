/*
 * Renders one settings switch row as Compose content, chosen by an integer variant; only variant 7
 * is handled, and any other value throws. The Boolean in first sets the switch's checked state and
 * picks the subtitle and title color. When it is false, the row shows an "off" subtitle, and it
 * may show an error-colored title. Toggling calls a ValueChangeLambda built around second, which
 * is kept in the composer's remembered slot so that recompositions reuse it.
 */
package app.core;
import androidx.compose.ui.graphics.Color;
import com.priviren.app.compose.ColorRoles;
import com.priviren.app.compose.UiCalls;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.material3.Typography;
import kotlin.Unit;
import androidx.compose.foundation.layout.SizeKt;

import com.priviren.app.R;

import java.util.List;
import java.util.Map;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import com.priviren.app.compose.UiCalls;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.Arrangement;

// Each variant is a separate composable content block sharing the same two state holders. Variant 7 (the
// permissions page's safety gate) is built here; the others, which no file in the build constructs, stand in
// ComposeContentLambda4Other.java.
public final class ComposeContentLambda4 implements TripleFunction {
    /**
     * Picks the content block that invoke renders; any value but 7 reaches the default branch.
     */
    public final int variant;
    /**
     * Holds a Boolean that is read as the switch's checked state and as the gate for the subtitle
     * and title color.
     */
    public final MutableState first;
    /**
     * Not read here; it is only handed to the remembered change callback.
     */
    public final MutableState second;

    public ComposeContentLambda4(int variant, MutableState first, MutableState second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Modifier.Companion modifier = Modifier.Companion;
        // Sentinel compared with composer.rememberedValue() to tell an empty slot from one already
        // filled.
        Object empty = ThemeDefaults2.EMPTY;
        MutableState first = this.first;
        MutableState second = this.second;
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 7:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    // Skips only when bit 0x10 is set, bit 0x01 is clear and the composer allows
                    // skipping: changed = 0x10 gives 16 and may skip, while 0x11 gives 17 and
                    // recomposes.
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        String title = AppUiHelpers.getStringRes(R.string.perm_safety_gate, composer);
                        // Must pair with endReplaceGroup below; the subtitle and color work sits
                        // inside this keyed group.
                        composer.startReplaceableGroup(-1718728890);
                        // A true value gives a null subtitle, so the row shows its title alone.
                        String subtitle = ((Boolean) first.getValue()).booleanValue() ? null
                                : AppUiHelpers.getStringRes(R.string.perm_safety_gate_off_subtitle, composer);
                        Color titleColor;
                        // On true the title keeps its default color (null); otherwise the error
                        // color is read from the ColorScheme in LOCAL_COLORS and boxed as a Color.
                        if ((Boolean) UiShortcuts.nextGroupValue(composer, false, -1718722689, first)) {
                            titleColor = null;
                        } else {
                            long error = ColorRoles.error((ColorScheme) composer.consume(ColorLocal.LOCAL_COLORS));
                            titleColor = Color2.box(error);
                        }
                        composer.endReplaceGroup();
                        boolean checked = (Boolean) first.getValue();
                        composer.startReplaceableGroup(-1718718067);
                        Object remembered = composer.rememberedValue();
                        // The callback is built and stored only on the first pass through this
                        // slot, so later passes return the same instance.
                        if (remembered == empty) {
                            remembered = new ValueChangeLambda(second, 8);
                            composer.updateRememberedValue(remembered);
                        }
                        Function1 onChange = (Function1) remembered;
                        composer.endReplaceGroup();
                        SettingsWidgets.SettingsSwitchRow(title, subtitle, checked, onChange, titleColor, null, 0L, false, false, composer, 100666368, 224);
                    }
                    return unit;
                }
            default:
                throw new IllegalStateException("ComposeContentLambda4 variant " + this.variant + " stands in ComposeContentLambda4Other");
        }
    }
}
