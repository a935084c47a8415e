/*
 * Holds every argument for one AetherUiUtils.textFieldContent call and replays them when invoked
 * as a Function2 with a Composer. The fields are final and set once by the constructor, so each
 * invoke renders with the same values.
 */
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.graphics.Color;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TextFieldContent implements Function2 {
    public final int $flags;
    public final int $flags2;
    public final boolean enabled;
    public final Color colors;
    public final long containerColor;
    public final boolean hasBorder;
    public final ImageVector shape;
    public final String subtitle;
    public final boolean selected;
    public final UnaryFunction onClick;
    public final String title;

    public TextFieldContent(String str, String str2, boolean z, UnaryFunction unaryFunction, Color color2, ImageVector textLayoutKey, long j, boolean z2, boolean z3, int i, int i2) {
        this.title = str;
        this.subtitle = str2;
        this.enabled = z;
        this.onClick = unaryFunction;
        this.colors = color2;
        this.shape = textLayoutKey;
        this.containerColor = j;
        this.hasBorder = z2;
        this.selected = z3;
        this.$flags = i;
        this.$flags2 = i2;
    }

    @Override // app.core.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument above is read and discarded. Instead, $flags is ORed with 1 and
        // passed through AppHelpers4.spreadBits, while $flags2 goes through unchanged. For
        // example, $flags 0 goes in as 1.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
        AetherUiUtils.textFieldContent(this.title, this.subtitle, this.enabled, this.onClick, this.colors, this.shape, this.containerColor, this.hasBorder, this.selected, composer, changedFlags, this.$flags2);
        return Unit.INSTANCE;
    }
}
