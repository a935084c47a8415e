/*
 * Holds every argument of one `FieldContentKt.fieldContent` call so the same call can be run again
 * with a `Composer` that is supplied later. The constructor only stores the values. Each `invoke`
 * passes all fourteen stored values, the given composer and two flag words derived from
 * `changedFlags` and `defaultFlags` back into `fieldContent`. The result is always `Unit`. Field
 * names follow the stored values rather than their types; for example, `shape` holds a `Modifier`.
 */
package app.chat;

import app.core.ComposeContent;
import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.ui.graphics.Shape;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A two-argument function that takes a composer and a changed value and returns `Unit`.
 */
public final class FieldContentLambda extends Lambda implements Function2 {
    public final Function0 theme;
    public final ComposeContent colors;
    public final Modifier shape;
    public final Function2 borderColor;
    public final Function2 textColor;
    public final Function2 iconColor;
    public final Function2 disabledColor;
    public final Shape interactionSource;
    public final long width;
    public final long height;
    public final long paddingStart;
    public final long paddingEnd;
    public final float fraction;
    public final PaddingValues alignment;

    /**
     * These two flag words are fixed at construction and are only read inside `invoke`, after
     * passing through `NavigationUtilsKt.adjustFlags`.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public FieldContentLambda( Function0 theme,  ComposeContent colors,  Modifier shape,  Function2 borderColor,  Function2 textColor,  Function2 iconColor,  Function2 disabledColor,  Shape interactionSource, long width,  long height,  long paddingStart,  long paddingEnd,  float fraction,  PaddingValues alignment,  int changedFlags,  int defaultFlags) {
        // Arity 2 matches `Function2`: `invoke` receives exactly the composer and the changed
        // value.
        super(2);
        this.theme = theme;
        this.colors = colors;
        this.shape = shape;
        this.borderColor = borderColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.disabledColor = disabledColor;
        this.interactionSource = interactionSource;
        this.width = width;
        this.height = height;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.fraction = fraction;
        this.alignment = alignment;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke( Object composerArg,  Object changed) {
        // Throws `ClassCastException` unless the first argument is a `Composer`.
        Composer composer = (Composer)composerArg;
        ((Number)changed).intValue();

        // Bit 0 is forced on in `changedFlags` before adjusting, so a stored 6 becomes 7;
        // `defaultFlags` is adjusted unchanged.
        FieldContentKt.fieldContent(this.theme, this.colors, this.shape, this.borderColor, this.textColor, this.iconColor, this.disabledColor, this.interactionSource, this.width, this.height, this.paddingStart, this.paddingEnd, this.fraction, this.alignment, composer, NavigationUtilsKt.adjustFlags(this.changedFlags | 1), NavigationUtilsKt.adjustFlags(this.defaultFlags));
        return Unit.INSTANCE;
    }
}
