/*
 * Restart lambda that recomposes a dialog layout. When Compose re-invokes the group, invoke passes
 * every captured argument to DialogComponents.dialogLayout in the same order as its parameters.
 * The changed and default masks are rebuilt from the values captured at construction rather than
 * taken from the caller. The argument order here must stay in step with dialogLayout's signature.
 */
package app.core;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ScaffoldContentLambda extends Lambda implements Function2 {
    public final Modifier modifier;
    public final EmptyHolder3 holder;
    public final long containerColor;
    public final long contentColor;
    public final long titleColor;
    public final Function2 title;
    public final TextStyle textStyle;
    public final CacheAccess cacheAccess;
    public final FrameProcessor frameProcessor;
    public final Function2 content;
    public final ComposableLambdaImpl body;
    /**
     * The changed mask from the original call. It is reused on every restart.
     */
    public final int changedFlags;
    /**
     * The default-argument mask from the original call. It is adjusted before being passed on.
     */
    public final int defaultFlags;

    public ScaffoldContentLambda(Modifier modifier, EmptyHolder3 holder, long containerColor, long contentColor, long titleColor, Function2 title, TextStyle textStyle, CacheAccess cacheAccess, FrameProcessor frameProcessor, Function2 content, ComposableLambdaImpl body, int changedFlags, int defaultFlags) {
        super(2);
        this.modifier = modifier;
        this.holder = holder;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.titleColor = titleColor;
        this.title = title;
        this.textStyle = textStyle;
        this.cacheAccess = cacheAccess;
        this.frameProcessor = frameProcessor;
        this.content = content;
        this.body = body;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing 1 sets the lowest bit so the restarted call does not skip. updateChangedFlags
        // then adjusts the captured bits for the new invocation.
        int spreadChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int spreadDefaults = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
        // The colors travel as packed longs. The Composer and both masks go last, as dialogLayout
        // expects.
        DialogComponents.dialogLayout(this.modifier, this.holder, this.containerColor, this.contentColor, this.titleColor, this.title, this.textStyle, this.cacheAccess, this.frameProcessor, this.content, this.body, composer, spreadChanged, spreadDefaults);
        return Unit.INSTANCE;
    }
}
