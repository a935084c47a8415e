/*
 * Restart lambda that replays one call to holder.Content with exactly the arguments captured at
 * the first composition. When Compose recomposes that scope it calls invoke with a Composer.
 * invoke then passes every stored value back unchanged, together with the two flag words converted
 * for the restart.
 */
package app.core;

import androidx.compose.foundation.BorderStroke;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ContentRenderer2 extends Lambda implements Function2 {
    public final FocusTraversalHolder holder;
    public final boolean selected;
    public final Thunk onClick;
    public final Modifier modifier;
    public final ScrollState metrics;
    public final boolean enabled;
    public final TaskScheduler scheduler;
    public final long color;
    public final float elevation;
    public final float shadowElevation;
    public final BorderStroke border;
    public final ComposableLambdaImpl content;
    /**
     * changed is the first flag word of the original call and gets the force bit on restart.
     * changedDefaults is a second flag word that is only converted, never forced.
     */
    public final int changed;
    public final int changedDefaults;

    public ContentRenderer2(FocusTraversalHolder holder, boolean selected, Thunk onClick, Modifier modifier, ScrollState metrics, boolean enabled, TaskScheduler scheduler, long color, float elevation, float shadowElevation, BorderStroke border, ComposableLambdaImpl content, int changed, int changedDefaults) {
        // The arity of 2 matches invoke's two parameters, the Composer and an ignored int.
        super(2);
        this.holder = holder;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.metrics = metrics;
        this.enabled = enabled;
        this.scheduler = scheduler;
        this.color = color;
        this.elevation = elevation;
        this.shadowElevation = shadowElevation;
        this.border = border;
        this.content = content;
        this.changed = changed;
        this.changedDefaults = changedDefaults;
    }

    @Override // app.core.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        // Only the first flag word has bit 1 OR-ed in, which forces Content to re-execute. The
        // second word goes through updateChangedFlags as stored.
        int iSpreadBits = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        this.holder.Content(this.selected, this.onClick, this.modifier, this.metrics, this.enabled, this.scheduler, this.color, this.elevation, this.shadowElevation, this.border, this.content, (Composer) obj, iSpreadBits, RecomposeScopeImplKt.updateChangedFlags(this.changedDefaults));
        return Unit.INSTANCE;
    }
}
