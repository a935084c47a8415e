/*
 * Exposes an id, count, extras and callback through the ResultSource accessors, and on dispatch
 * hands a placement scope to its fallback function.
 */
package app.core;

import java.util.Map;

public final class ResultDispatcher implements ResultSource {
    public final int id;
    public final int count;
    public final Map extras;
    public final UnaryFunction callback;
    public final DispatchSource source;
    public final ResultHolder holder;
    public final UnaryFunction fallback;

    public ResultDispatcher(int id, int count, Map extras, UnaryFunction callback, DispatchSource source, ResultHolder holder, UnaryFunction fallback) {
        this.id = id;
        this.count = count;
        this.extras = extras;
        this.callback = callback;
        this.source = source;
        this.holder = holder;
        this.fallback = fallback;
    }

    @Override
    public final Map getExtras() {
        return this.extras;
    }

    @Override
    public final void dispatchResult() {
        // The lookahead placement scope is used only when the source is ready and the inner
        // coordinator has a lookahead delegate. In every other case, including ready with no
        // delegate, the coordinator's own scope is used, and the fallback is invoked once either
        // way.
        boolean ready = this.source.isReady();
        ResultHolder holder = this.holder;
        if (ready) {
            // Assumes the inner coordinator is a LayoutModifierNodeWrapper; any other type fails
            // the cast with ClassCastException.
            LookaheadBypassWrapper lookahead = ((LayoutModifierNodeWrapper) holder.layoutNode.nodes.innerCoordinator).lookaheadDelegate;
            if (lookahead != null) {
                this.fallback.invoke(lookahead.placementScope);
                return;
            }
        }
        this.fallback.invoke(((LayoutModifierNodeWrapper) holder.layoutNode.nodes.innerCoordinator).placementScope);
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    @Override
    public final UnaryFunction getCallback() {
        return this.callback;
    }

    @Override
    public final int getId() {
        return this.id;
    }
}
