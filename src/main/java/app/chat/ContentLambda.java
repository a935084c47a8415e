/*
 * Restartable composable lambda that keeps the arguments for one owner.render call and replays it
 * with a given Composer. The stored flags are ORed with 1 and passed through updateChangedFlags on
 * each call.
 */
package app.chat;

import app.core.ContentRenderer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ContentLambda extends Lambda implements Function2 {
    public final long offset;
    public final DrawSpec modifier;
    public final int flags;
    public final ContentRenderer owner;
    public final Modifier scope;
    public final boolean enabled;
    public final StyleState lambdaState;

    /**
     * The constructor parameter names differ from the fields: scopeImpl goes to lambdaState,
     * content to scope, draw to modifier, clickable to enabled, enabled to offset and button to
     * flags.
     */
    public ContentLambda(ContentRenderer owner, StyleState scopeImpl, Modifier content, DrawSpec draw, boolean clickable, long enabled, int button) {
        super(2);
        this.owner = owner;
        this.lambdaState = scopeImpl;
        this.scope = content;
        this.modifier = draw;
        this.enabled = clickable;
        this.offset = enabled;
        this.flags = button;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The second invoke argument is unboxed but not passed on; render gets the stored flags
        // with bit 1 set.
        owner.render(lambdaState, scope, modifier, enabled, offset, composer, NavigationUtilsKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
