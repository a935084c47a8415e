/*
 * Lambda that stores every argument of one `ButtonImpl.render` call plus two change-flag words, so
 * the call can be repeated later with only a `Composer`. Each invocation runs `render` again with
 * the same captured values, and the second argument is read but not used. The fields follow
 * `render`'s parameter order, and their types, rather than their names, say what each holds; for
 * example, `state` is a `Modifier` and `shape` is a `TextStyle`. The lambda always returns `Unit`.
 */
package app.core;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ScaffoldContentRenderer extends Lambda implements Function2 {
    public final boolean enabled;
    public final Modifier state;
    public final Thunk provider;
    public final boolean active;
    public final ComposableLambdaImpl modifier;
    public final TextStyle shape;
    public final Function2 content;
    public final Function2 trailing;
    public final TaskScheduler colors;
    public final ColorSet typography;
    public final SizeSpec sizes;
    public final BorderStroke padding;
    public final float elevation;
    public final PaddingValues alignment;
    public final CacheTask interaction;
    public final int flags;
    public final int extraFlags;

    public ScaffoldContentRenderer(boolean z, Modifier modifier2, Thunk thunk, boolean z2, ComposableLambdaImpl composableLambda, TextStyle textStyle, Function2 function2, Function2 function22, TaskScheduler taskScheduler, ColorSet colorSet, SizeSpec sizeSpec, BorderStroke borderStroke, float f, PaddingValues alignmentSpec, CacheTask cacheTask, int i, int i2) {
        super(2);
        this.enabled = z;
        this.state = modifier2;
        this.provider = thunk;
        this.active = z2;
        this.modifier = composableLambda;
        this.shape = textStyle;
        this.content = function2;
        this.trailing = function22;
        this.colors = taskScheduler;
        this.typography = colorSet;
        this.sizes = sizeSpec;
        this.padding = borderStroke;
        this.elevation = f;
        this.alignment = alignmentSpec;
        this.interaction = cacheTask;
        this.flags = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The low bit of `flags` is set before `updateChangedFlags`. `extraFlags` is passed on
        // without that change.
        int iSpreadBits = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        int iSpreadBits2 = RecomposeScopeImplKt.updateChangedFlags(this.extraFlags);
        // Arguments go in the order they were captured, followed by the composer and the two
        // updated flag words.
        ButtonImpl.render(this.enabled, this.state, this.provider, this.active, this.modifier, this.shape, this.content, this.trailing, this.colors, this.typography, this.sizes, this.padding, this.elevation, this.alignment, this.interaction, composer, iSpreadBits, iSpreadBits2);
        return Unit.INSTANCE;
    }
}
