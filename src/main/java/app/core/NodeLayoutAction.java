/*
 * Zero-argument action on a LayoutPassOwner that runs one of three layout steps, chosen by
 * caseIndex. Case 0 redoes child placement: it resets each child's place order and usage, has the
 * measure result place the children again, then compares old and new orders to invalidate drawing
 * and mark unplaced subtrees. Case 1 runs the owner's layout block on the outer coordinator. Any
 * other index places the outer coordinator at the owner's position and z-index inside the parent's
 * placement area, with an explicit layer, with a layer block, or with neither.
 */
package app.core;

import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.node.LookaheadDelegate;
import kotlin.Unit;
public final class NodeLayoutAction extends Lambda implements Thunk {
    public final int caseIndex;
    public final LayoutPassOwner owner;

    public NodeLayoutAction(LayoutPassOwner owner, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                // Reset the children's place order, place them again and react to order changes.
                LayoutPassOwner owner = this.owner;
                LayoutDelegate delegate = owner.layoutDelegate;
                int i = 0;
                delegate.nextChildPlaceOrder = 0;
                NodeVector children = delegate.node.children();
                Object[] items = children.items;
                int size = children.size;
                for (int i1 = 0; i1 < size; i1++) {
                    LayoutPassOwner child = ((LayoutTreeNode) items[i1]).layoutDelegate.measureDelegate;
                    // The old order is saved for the comparison after placement. Integer.MAX_VALUE
                    // stands for "not placed yet", and a child still at that value after
                    // placeChildren is treated below as not placed.
                    child.previousPlaceOrder = child.placeOrder;
                    child.placeOrder = Integer.MAX_VALUE;
                    child.placedByParent = false;
                    // Only InLayoutBlock usage is reset; every other usage kind carries over into
                    // the new pass.
                    if (child.usage == UsageKind.InLayoutBlock) {
                        child.usage = UsageKind.NotUsed;
                    }
                }
                LayoutDelegate delegate1 = owner.layoutDelegate;
                NodeVector children1 = delegate1.node.children();
                Object[] items1 = children1.items;
                int size1 = children1.size;
                // Alignment-line usage is cleared before placement, so the value that the last
                // loop copies into previousUsed reflects this pass alone.
                for (int i1 = 0; i1 < size1; i1++) {
                    ((LayoutTreeNode) items1[i1]).layoutDelegate.measureDelegate.alignmentLines.usedDuringPass = false;
                }
                // Placement must come after both reset loops, because the comparison that follows
                // relies on the previousPlaceOrder values just saved.
                owner.innerCoordinator().measureResult().placeChildren();
                LayoutTreeNode node = delegate1.node;
                NodeVector children2 = node.children();
                Object[] items2 = children2.items;
                int size2 = children2.size;
                for (int i1 = 0; i1 < size2; i1++) {
                    LayoutTreeNode child = (LayoutTreeNode) items2[i1];
                    // Any change in order, for example a child moving from 1 to 0, invalidates the
                    // parent's z-order and layer. A child left at Integer.MAX_VALUE has its
                    // lookahead delegate marked unplaced when it has one, which must then be
                    // non-null, and its subtree marked not placed.
                    if (child.layoutDelegate.measureDelegate.previousPlaceOrder != child.placeOrder()) {
                        node.onZOrderChanged();
                        node.invalidateLayer();
                        if (child.placeOrder() == Integer.MAX_VALUE) {
                            LayoutDelegate childDelegate = child.layoutDelegate;
                            if (childDelegate.hasLookahead) {
                                LookaheadDelegate lookahead = childDelegate.lookaheadDelegate;
                                AppUtilsKt2.checkNotNullValue(lookahead);
                                lookahead.setPlaced(false);
                            }
                            childDelegate.measureDelegate.markSubtreeNotPlaced();
                        }
                    }
                }
                NodeVector children3 = node.children();
                Object[] items3 = children3.items;
                int size3 = children3.size;
                // Reuses i, still 0 from its declaration, as the index of this last loop.
                for (; i < size3; i++) {
                    AlignmentLinesState lines = ((LayoutTreeNode) items3[i]).layoutDelegate.measureDelegate.alignmentLines;
                    lines.previousUsed = lines.usedDuringPass;
                }
                return Unit.INSTANCE;
            }
            case 1: {
                LayoutPassOwner owner = this.owner;
                owner.layoutDelegate.outerCoordinator().runBlock(owner.layoutBlock);
                return Unit.INSTANCE;
            }
            default: {
                LayoutPassOwner owner = this.owner;
                ParentInfo parentInfo = owner.layoutDelegate.outerCoordinator().parentInfo;
                LayoutDelegate delegate = owner.layoutDelegate;
                PlacementArea scopeCoordinates;
                // Uses the host view's placement scope when the outer coordinator has no parent
                // info, or when that info has no placement area.
                if (parentInfo == null || (scopeCoordinates = parentInfo.placementArea) == null) {
                    scopeCoordinates = ((ComposeHostView) NodeOwners.requireOwner(delegate.node)).getPlacementScope();
                }
                UnaryFunction layerBlock = owner.layerBlock;
                ClickHandler layer = owner.layer;
                // An explicit layer takes precedence over a layer block. In every branch the
                // position is offset by the placeable's offsetCorrection before placing.
                if (layer != null) {
                    OuterCoordinator coordinator = delegate.outerCoordinator();
                    long position = owner.position;
                    float zIndex = owner.zIndex;
                    scopeCoordinates.getClass();
                    PlacementArea.prepare(scopeCoordinates, coordinator);
                    coordinator.placeWithLayer(OffsetMath.add(position, coordinator.offsetCorrection), zIndex, layer);
                } else if (layerBlock == null) {
                    PlaceableItem placeable = delegate.outerCoordinator();
                    long position = owner.position;
                    float zIndex = owner.zIndex;
                    scopeCoordinates.getClass();
                    PlacementArea.prepare(scopeCoordinates, placeable);
                    placeable.placeAt(OffsetMath.add(position, placeable.offsetCorrection), zIndex, null);
                } else {
                    PlaceableItem placeable = delegate.outerCoordinator();
                    long position = owner.position;
                    float zIndex = owner.zIndex;
                    scopeCoordinates.getClass();
                    PlacementArea.prepare(scopeCoordinates, placeable);
                    placeable.placeAt(OffsetMath.add(position, placeable.offsetCorrection), zIndex, layerBlock);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
