/*
 * Exposes a LookaheadPass to measuring code. Density, unit conversion and measure calls forward to
 * the pass's NodeCoordinator. measureLookahead composes or reuses the child node for a slot key
 * and returns that node's children. It writes each key into approachSlots at approachIndex and
 * then advances the index, so slots follow call order within a pass. Nodes come from reusableKeys
 * or findReusable, or are newly inserted at the end of the root's children. Every child it returns
 * is flagged stale.
 */
package app.core;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.node.NodeCoordinator;
import androidx.collection.ObjectList;
import java.util.List;
import java.util.Map;
import androidx.compose.ui.node.LayoutNode.LayoutState;

public final class LookaheadScopeDelegate implements DensityBase, LayoutMeasurer2 {
    /**
     * The coordinator is taken from the pass at construction, and the delegating methods below all
     * read from it.
     */
    public final NodeCoordinator delegate;
    public final LookaheadPass parent;

    public LookaheadScopeDelegate(LookaheadPass lookaheadPass) {
        this.parent = lookaheadPass;
        this.delegate = lookaheadPass.coordinator;
    }

    @Override
    public final float getFontScale() {
        return this.delegate.fontScale;
    }

    @Override
    public final float getDensity() {
        return this.delegate.density;
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.delegate.layoutDirection;
    }

    @Override
    public final boolean isLookingAhead() {
        return this.delegate.isLookingAhead();
    }

    @Override
    public final int roundToPx(float f) {
        return this.delegate.roundToPx(f);
    }

    @Override
    public final int roundSizeToPx(long j) {
        return this.delegate.roundSizeToPx(j);
    }

    @Override
    public final long toDpSize(long j) {
        return this.delegate.toDpSize(j);
    }

    @Override
    public final long toSize(long j) {
        return this.delegate.toSize(j);
    }

    @Override
    public final long toSizeFromPx(float f) {
        return this.delegate.toSizeFromPx(f);
    }

    @Override
    public final float toSpFromSize(long j) {
        return this.delegate.toSpFromSize(j);
    }

    @Override
    public final long toSpSize(float f) {
        return this.delegate.toSpSize(f);
    }

    /**
     * Computed here from the coordinator's density instead of delegated. For example, 30 at
     * density 3.0 gives 10.
     */
    @Override
    public final float toDp(float f) {
        return f / this.delegate.getDensity();
    }

    @Override
    public final float toDpFromInt(int i) {
        return this.delegate.toDpFromInt(i);
    }

    @Override
    public final float toDpFromSize(long j) {
        return this.delegate.toDpFromSize(j);
    }

    /**
     * Multiplies by the coordinator's density. For example, 10 at density 3.0 gives 30.
     */
    @Override
    public final float toPx(float f) {
        return this.delegate.getDensity() * f;
    }

    @Override
    public final MeasureResult measure(int width, int height, Map map, UnaryFunction unaryFunction) {
        // Same as measureWithPlacement with no placement function.
        return this.delegate.measureWithPlacement(width, height, map, null, unaryFunction);
    }

    @Override
    public final MeasureResult measureWithPlacement(int width, int height, Map alignmentLines, UnaryFunction placement, UnaryFunction block) {
        return this.delegate.measureWithPlacement(width, height, alignmentLines, placement, block);
    }

    @Override
    public final List measureLookahead(Function2 content, Object key) {
        LookaheadPass lookaheadPass = this.parent;
        DepthNode depthNode = (DepthNode) lookaheadPass.nodeByKey.get(key);
        DepthNode depthNode2 = lookaheadPass.lookaheadRoot;
        // A key already in nodeByKey whose node sits below approachLimit among the root's children
        // is returned directly, without any slot bookkeeping.
        if (depthNode != null && ((ObjectList) ((ChildList) depthNode2.getChildList()).list).indexOf(depthNode) < lookaheadPass.approachLimit) {
            return depthNode.getChildrenList();
        }
        ObjectList objectList = lookaheadPass.approachSlots;
        int i = objectList.size;
        int i2 = lookaheadPass.approachIndex;
        // approachIndex may equal the slot list size, which means append, but must never exceed
        // it. Exceeding it is reported through ThrowHelpers.throwIllegalArgument.
        if (i < i2) {
            ThrowHelpers.throwIllegalArgument("Error: currentApproachIndex cannot be greater than the size of the" + "approachComposedSlotIds list.");
        }
        int i3 = objectList.size;
        int i4 = lookaheadPass.approachIndex;
        // Appends at the end of the list, otherwise overwrites a slot kept from an earlier pass.
        // For example, with size 3 and index 1, items[1] is replaced and the next call uses index
        // 2.
        if (i3 == i4) {
            objectList.add(key);
        } else {
            objectList.items[i4] = key;
        }
        lookaheadPass.approachIndex++;
        KeyValueMap snapshotReader = lookaheadPass.reusableKeys;
        // A key missing from reusableKeys needs a node, and composition only happens while the
        // root reports isInProgress.
        if (!snapshotReader.containsKey(key)) {
            if (depthNode2.isInProgress()) {
                lookaheadPass.clearPending();
                if (!lookaheadPass.nodeByKey.contains(key)) {
                    lookaheadPass.pendingKeys.remove(key);
                    DepthNode depthNode3 = (DepthNode) snapshotReader.get(key);
                    if (depthNode3 == null) {
                        // With no cached node, a reusable node is moved to the end of the root's
                        // children, or a new DepthNode is inserted there. isMovingNode is true
                        // only around that move or insert, and reusedCount rises in both cases.
                        depthNode3 = lookaheadPass.findReusable(key);
                        if (depthNode3 != null) {
                            int indexOf = ((ObjectList) ((ChildList) depthNode2.getChildList()).list).indexOf(depthNode3);
                            int i5 = ((ObjectList) ((ChildList) depthNode2.getChildList()).list).size;
                            depthNode2.isMovingNode = true;
                            depthNode2.moveNode(indexOf, i5, 1);
                            depthNode2.isMovingNode = false;
                            lookaheadPass.reusedCount++;
                        } else {
                            int i6 = ((ObjectList) ((ChildList) depthNode2.getChildList()).list).size;
                            DepthNode depthNode4 = new DepthNode(2, 0, true);
                            depthNode2.isMovingNode = true;
                            depthNode2.insertNode(i6, depthNode4);
                            depthNode2.isMovingNode = false;
                            lookaheadPass.reusedCount++;
                            depthNode3 = depthNode4;
                        }
                        // Caching the node here sends later calls for this key into the else
                        // branch below.
                        snapshotReader.put(key, depthNode3);
                    }
                    lookaheadPass.compose(depthNode3, key, false, content);
                }
            }
            KeyValueMap pendingKeys = lookaheadPass.pendingKeys;
            // Stores an EmptyCallback when the root is not in progress, otherwise an ItemCallback
            // bound to this pass and key.
            pendingKeys.put(key, !depthNode2.isInProgress() ? new EmptyCallback() : new ItemCallback(lookaheadPass, key));
            // While the root is laying out, a new layout is requested. Otherwise the root is
            // marked dirty.
            if (depthNode2.measurePassState.state == LayoutState.LayingOut) {
                depthNode2.requestLayout(true);
            } else {
                DepthNode.markDirty(depthNode2, true, 6);
            }
        } else {
            NodeState nodeState = null;
            DepthNode depthNode5 = (DepthNode) snapshotReader.get(key);
            if (depthNode5 != null) {
                nodeState = (NodeState) lookaheadPass.nodeStates.get(depthNode5);
            }
            // A known key is recomposed only when its NodeState is dirty. A missing node or state
            // skips recomposition.
            if (nodeState != null && nodeState.isDirty) {
                lookaheadPass.compose(depthNode5, key, false, content);
            }
        }
        DepthNode depthNode6 = (DepthNode) snapshotReader.get(key);
        if (depthNode6 != null) {
            List list = depthNode6.measurePassState.layoutDelegate.getChildren();
            ChildList childList = (ChildList) list;
            int size = ((ObjectList) childList.list).size;
            // Each child is flagged stale before the list is handed back.
            for (int i7 = 0; i7 < size; i7++) {
                ((ChildNode) childList.get(i7)).state.isStale = true;
            }
            return list;
        }
        // Reached when no node was cached for the key, for example when the root was not in
        // progress.
        return EmptyList.INSTANCE;
    }
}
