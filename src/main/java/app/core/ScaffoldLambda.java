/*
 * Replays one ActionParser.render call with thirteen values captured at construction, as a
 * two-argument function that takes the Composer to render into and an Integer.
 */
package app.core;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import java.util.Map;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ScaffoldLambda implements Function2 {
    public final AnnotatedString extras;

    public final Modifier shape;

    public final TextStyle colors;

    public final UnaryFunction elevation;

    public final int enabled;

    public final boolean width;

    public final int height;

    public final int direction;

    public final Map style;

    public final ConfigRef padding;

    public final int flags;

    public final int handler;

    public final int inferredType;

    public ScaffoldLambda(AnnotatedString extras, Modifier shape, TextStyle colors, UnaryFunction elevation, int enabled, boolean width, int height, int direction, Map style, ConfigRef padding, int flags, int handler, int inferredType) {
        this.extras = extras;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.enabled = enabled;
        this.width = width;
        this.height = height;
        this.direction = direction;
        this.style = style;
        this.padding = padding;
        this.flags = flags;
        this.handler = handler;
        this.inferredType = inferredType;
    }

    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).getClass();
        // Two changed-flag words are prepared: flags gets bit 0 set before going through
        // updateChangedFlags, handler goes through it without that bit, and inferredType is passed
        // straight through, each in the position render expects.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.handler);
        ConfigRef padding = this.padding;
        int inferredType = this.inferredType;
        ActionParser.render(this.extras, this.shape, this.colors, this.elevation, this.enabled, this.width, this.height, this.direction, this.style, padding, composer, changed, changed1, inferredType);
        return Unit.INSTANCE;
    }
}
