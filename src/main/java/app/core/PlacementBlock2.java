/*
 * Places a node's lookahead delegate as a deferred Thunk, using the stored long token. It first
 * looks for a MeasureScope, either in the layout node's draw state or directly on the layout node.
 * If neither gives one, it falls back to the AndroidComposeView placement scope, then places the
 * delegate.
 */
package app.core;

import androidx.compose.ui.platform.AndroidComposeView;

import androidx.compose.ui.node.LookaheadDelegate;

import androidx.compose.ui.node.NodeCoordinator;

import androidx.compose.ui.node.LayoutNode;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class PlacementBlock2 extends Lambda implements Thunk {
    public final NodeCoordinator coordinator;
    public final LayoutScope scope;
    public final long token;

    @Override
    public final Object invoke() {
        NodeCoordinator nodeCoordinator = this.coordinator;
        MeasureScope measureScope = null;
        // A node that is not top level and does not need relayout takes its scope from its layout
        // node's draw state. Otherwise the scope comes straight from the layout node.
        if (!AppUtils4.isTopLevelNode(nodeCoordinator.layoutDelegate.outerNode) && !nodeCoordinator.layoutDelegate.needsRelayout) {
            LayoutNode layoutNode = nodeCoordinator.layoutDelegate.getCoordinator().layoutNode;
            if (layoutNode != null) {
                NodeStateHolder drawState = layoutNode.getDrawState();
                if (drawState != null) {
                    measureScope = drawState.measureScope;
                }
            }
        } else {
            NodeStateHolder holder = nodeCoordinator.layoutDelegate.getCoordinator().layoutNode;
            if (holder != null) {
                measureScope = holder.measureScope;
            }
        }
        // Either branch leaves the scope null when the node or its state is missing. The view's
        // placement scope covers that case, so a scope is always available below.
        if (measureScope == null) {
            measureScope = ((AndroidComposeView) this.scope).getPlacementScope();
        }
        LookaheadDelegate layoutNodeDelegate = nodeCoordinator.layoutDelegate.getCoordinator().getLayoutNodeDelegate();
        // A missing lookahead delegate is caught here, before placement is attempted.
        AppUtilsKt2.checkNotNull(layoutNodeDelegate);
        MeasureScope.placeAtLong(measureScope, layoutNodeDelegate, this.token);
        return Unit.INSTANCE;
    }

    public PlacementBlock2(NodeCoordinator nodeCoordinator, LayoutScope layoutScope, long j) {
        super(0);
        this.coordinator = nodeCoordinator;
        this.scope = layoutScope;
        this.token = j;
    }
}
