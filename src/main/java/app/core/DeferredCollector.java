/*
 * A layout modifier node that reports a rectangle in another node's coordinate space once it is
 * attached and has received layout coordinates. markAttached sets the started flag, and
 * dispatchIfReady uses that flag as a gate. runWithRetry runs the work in a StartSyncCoroutine
 * built with an ActionDispatcher over the same node and bounds provider.
 */
package app.core;

import androidx.compose.ui.geometry.Rect;
import androidx.lifecycle.Observer;

import androidx.compose.ui.layout.LayoutCoordinates;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.node.LayoutNode;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class DeferredCollector extends Modifier.Node implements Disposable, Observer {
    public ViewResponder responder;
    public boolean started;

    public static final Rect dispatchIfReady(DeferredCollector collector, LayoutNode layoutNode, AbstractMediaElement2 boundsProvider) {
        // Returns null at the first unmet condition: this node detached or not started, the target
        // node detached, or no bounds from the provider.
        if (!collector.attached || !collector.started) {
            return null;
        }
        LayoutNode coordinates = NodeUtils.requireLayoutCoordinates(collector);
        if (!layoutNode.node().attached) {
            layoutNode = null;
        }
        if (layoutNode == null) {
            return null;
        }
        Rect bounds = (Rect) boundsProvider.invoke();
        if (bounds == null) {
            return null;
        }
        // Shifts the provider's rectangle by the target's top-left within this node; for example,
        // bounds at (10,20) with an offset of (100,50) become (110,70).
        long offset = coordinates.boundsOf(layoutNode, false).topLeft();
        return bounds.shift(offset);
    }

    @Override
    public final void markAttached(LayoutCoordinates styleValue) {
        this.started = true;
    }

    @Override
    public final boolean canRetry() {
        return false;
    }

    @Override
    public final Object runWithRetry(LayoutNode layoutNode, AbstractMediaElement2 boundsProvider, ContinuationBase continuation) {
        ActionDispatcher actionDispatcher = new ActionDispatcher(this, layoutNode, boundsProvider, 8);
        Object outcome = AnimationFactory.withScope(new StartSyncCoroutine(this, layoutNode, boundsProvider, actionDispatcher, null), continuation);
        // Passes the suspended marker through so the caller suspends; otherwise it completes with
        // Unit.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
    }
}
