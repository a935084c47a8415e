/*
 * Tracks measure and layout state for one layout node, for the main pass and for an optional
 * lookahead pass. Pending flags record which passes still have to run, and a state field marks the
 * phase in progress. Coordinate reads during placement set per-node flags that feed counters, and
 * a counter tells the parent only when it crosses zero, so each ancestor knows whether some node
 * below it reads coordinates. performLookaheadMeasure and updateParentData do the lookahead work,
 * then mark the main pass pending or ask the parent to remeasure.
 */
package app.core;

import androidx.compose.ui.node.LookaheadDelegate;
import androidx.compose.ui.node.LayoutNode.LayoutState;
public final class LayoutDelegate {
    public boolean measurePending;
    public boolean layoutPending;
    public boolean lookaheadMeasurePending;
    public boolean lookaheadLayoutPending;
    public boolean lookaheadLayoutPendingForAlignment;
    public int childLookaheadPlaceOrder;
    public int childPlaceOrder;
    public boolean coordinatesAccessedDuringModifierPlacement;
    public boolean coordinatesAccessedDuringPlacement;
    /**
     * Counts this node's own coordinate access as at most 1, from either placement flag, plus one
     * for each child whose own counter is non-zero.
     */
    public int childrenAccessingCoordinatesDuringPlacement;
    public boolean lookaheadCoordinatesAccessedDuringModifierPlacement;
    public boolean lookaheadCoordinatesAccessedDuringPlacement;
    /**
     * Same counting rule as the non-lookahead counter, kept separately for lookahead placement.
     */
    public int childrenAccessingLookaheadCoordinatesDuringPlacement;
    /**
     * Null when there is no lookahead delegate; performLookaheadMeasure then returns without work
     * and updateParentData skips its lookahead half.
     */
    public LookaheadDelegate lookaheadDelegate;
    public final DepthNode outerNode;
    public LayoutState state;
    public final MeasureDelegate measurePassDelegate;

    public LayoutDelegate(DepthNode outerNode) {
        this.outerNode = outerNode;
        this.state = LayoutState.Idle;
        this.measurePassDelegate = new MeasureDelegate(this);
    }

    /**
     * Casts the node chain's outer coordinator to LayoutCoordinator, so a coordinator of another
     * type there raises ClassCastException.
     */
    public final LayoutCoordinator getOuterCoordinator() {
        return (LayoutCoordinator) this.outerNode.nodes.outerCoordinator;
    }

    // Records that coordinates were read while this node was being laid out.
    public final void onCoordinatesUsed() {
        // The phase is read from the outer node's delegate, not from this instance's state field.
        LayoutState currentState = this.outerNode.layoutDelegate.state;
        if (currentState == LayoutState.LayingOut || currentState == LayoutState.LookaheadLayingOut) {
            // Reads made while the measure pass is laying out children count as modifier
            // placement; other reads count as plain placement.
            if (this.measurePassDelegate.layingOutChildren) {
                setCoordinatesAccessedDuringModifierPlacement(true);
            } else {
                setCoordinatesAccessedDuringPlacement(true);
            }
        }
        // During lookahead layout the main-pass flag above is set as well as the lookahead flag
        // here. A missing lookahead delegate falls to the plain lookahead placement flag.
        if (currentState == LayoutState.LookaheadLayingOut) {
            LookaheadDelegate lookahead = this.lookaheadDelegate;
            if (lookahead != null && lookahead.layingOutChildren) {
                setLookaheadCoordinatesAccessedDuringModifierPlacement(true);
            } else {
                setLookaheadCoordinatesAccessedDuringPlacement(true);
            }
        }
    }

    public final void performLookaheadMeasure(long constraints) {
        LookaheadDelegate lookahead = this.lookaheadDelegate;
        // Does nothing without a lookahead delegate.
        if (lookahead != null) {
            LayoutDelegate owner = lookahead.layoutDelegate;
            // The owning delegate is marked as lookahead measuring while the block runs and set
            // back to Idle at the end.
            owner.state = LayoutState.LookaheadMeasuring;
            owner.lookaheadMeasurePending = false;
            DepthNode node = owner.outerNode;
            NodeSnapshotObserver snapshotObserver = ((ComposeHostView) OwnerLookup.requireOwner(node)).getSnapshotObserver();
            MeasureBlock block = new MeasureBlock(lookahead, constraints, 1);
            // Reads are tracked separately for nodes inside a lookahead scope.
            if (node.lookaheadRoot != null) {
                snapshotObserver.observeReads(node, snapshotObserver.lookaheadMeasureReads, block);
            } else {
                snapshotObserver.observeReads(node, snapshotObserver.measureReads, block);
            }
            // After lookahead measuring, lookahead layout, including for alignment, becomes
            // pending.
            owner.lookaheadLayoutPending = true;
            owner.lookaheadLayoutPendingForAlignment = true;
            MeasureDelegate measureDelegate = owner.measurePassDelegate;
            // The outermost lookahead root marks the main pass as root measure and layout pending;
            // any other node only marks the main measure as pending.
            if (LookaheadRoots.isOutermostLookaheadRoot(node)) {
                measureDelegate.rootMeasurePending = true;
                measureDelegate.rootLayoutPending = true;
            } else {
                measureDelegate.measurePending = true;
            }
            owner.state = LayoutState.Idle;
        }
    }

    // Propagates to the parent only when the count switches between zero and non-zero.
    public final void setChildrenAccessingCoordinatesDuringPlacement(int count) {
        int previous = this.childrenAccessingCoordinatesDuringPlacement;
        this.childrenAccessingCoordinatesDuringPlacement = count;
        // Example: a leaf going from 0 to 1 makes its parent go from 0 to 1, and so on up the
        // chain; if that parent was already at 1, it moves to 2 and propagation stops there. A
        // node with no parent ends the chain.
        if ((previous == 0) != (count == 0)) {
            DepthNode parent = this.outerNode.getParent();
            LayoutDelegate parentDelegate;
            if (parent != null) {
                parentDelegate = parent.layoutDelegate;
            } else {
                parentDelegate = null;
            }
            if (parentDelegate != null) {
                if (count == 0) {
                    parentDelegate.setChildrenAccessingCoordinatesDuringPlacement(parentDelegate.childrenAccessingCoordinatesDuringPlacement - 1);
                } else {
                    parentDelegate.setChildrenAccessingCoordinatesDuringPlacement(parentDelegate.childrenAccessingCoordinatesDuringPlacement + 1);
                }
            }
        }
    }

    // Propagates to the parent only when the count switches between zero and non-zero.
    public final void setChildrenAccessingLookaheadCoordinatesDuringPlacement(int count) {
        int previous = this.childrenAccessingLookaheadCoordinatesDuringPlacement;
        this.childrenAccessingLookaheadCoordinatesDuringPlacement = count;
        // Mirrors the method above for lookahead counts; the two counters never touch each other.
        if ((previous == 0) != (count == 0)) {
            DepthNode parent = this.outerNode.getParent();
            LayoutDelegate parentDelegate;
            if (parent != null) {
                parentDelegate = parent.layoutDelegate;
            } else {
                parentDelegate = null;
            }
            if (parentDelegate != null) {
                if (count == 0) {
                    parentDelegate.setChildrenAccessingLookaheadCoordinatesDuringPlacement(parentDelegate.childrenAccessingLookaheadCoordinatesDuringPlacement - 1);
                } else {
                    parentDelegate.setChildrenAccessingLookaheadCoordinatesDuringPlacement(parentDelegate.childrenAccessingLookaheadCoordinatesDuringPlacement + 1);
                }
            }
        }
    }

    public final void setCoordinatesAccessedDuringPlacement(boolean accessed) {
        // Setting an unchanged value is a no-op, so repeated reads in one placement count once.
        if (this.coordinatesAccessedDuringPlacement != accessed) {
            this.coordinatesAccessedDuringPlacement = accessed;
            // The counter changes only when the modifier-placement flag is clear, so the pair adds
            // at most 1: with both set, clearing one leaves the count unchanged.
            if (accessed && !this.coordinatesAccessedDuringModifierPlacement) {
                setChildrenAccessingCoordinatesDuringPlacement(this.childrenAccessingCoordinatesDuringPlacement + 1);
            } else if (!accessed && !this.coordinatesAccessedDuringModifierPlacement) {
                setChildrenAccessingCoordinatesDuringPlacement(this.childrenAccessingCoordinatesDuringPlacement - 1);
            }
        }
    }

    public final void setCoordinatesAccessedDuringModifierPlacement(boolean accessed) {
        // Together with the plain placement setter, the two flags add 1 to the counter while
        // either is set and nothing once both are clear.
        if (this.coordinatesAccessedDuringModifierPlacement != accessed) {
            this.coordinatesAccessedDuringModifierPlacement = accessed;
            if (accessed && !this.coordinatesAccessedDuringPlacement) {
                setChildrenAccessingCoordinatesDuringPlacement(this.childrenAccessingCoordinatesDuringPlacement + 1);
            } else if (!accessed && !this.coordinatesAccessedDuringPlacement) {
                setChildrenAccessingCoordinatesDuringPlacement(this.childrenAccessingCoordinatesDuringPlacement - 1);
            }
        }
    }

    public final void setLookaheadCoordinatesAccessedDuringPlacement(boolean accessed) {
        // The lookahead flag setters follow the same at-most-one rule, updating only the lookahead
        // counter.
        if (this.lookaheadCoordinatesAccessedDuringPlacement != accessed) {
            this.lookaheadCoordinatesAccessedDuringPlacement = accessed;
            if (accessed && !this.lookaheadCoordinatesAccessedDuringModifierPlacement) {
                setChildrenAccessingLookaheadCoordinatesDuringPlacement(this.childrenAccessingLookaheadCoordinatesDuringPlacement + 1);
            } else if (!accessed && !this.lookaheadCoordinatesAccessedDuringModifierPlacement) {
                setChildrenAccessingLookaheadCoordinatesDuringPlacement(this.childrenAccessingLookaheadCoordinatesDuringPlacement - 1);
            }
        }
    }

    public final void setLookaheadCoordinatesAccessedDuringModifierPlacement(boolean accessed) {
        if (this.lookaheadCoordinatesAccessedDuringModifierPlacement != accessed) {
            this.lookaheadCoordinatesAccessedDuringModifierPlacement = accessed;
            if (accessed && !this.lookaheadCoordinatesAccessedDuringPlacement) {
                setChildrenAccessingLookaheadCoordinatesDuringPlacement(this.childrenAccessingLookaheadCoordinatesDuringPlacement + 1);
            } else if (!accessed && !this.lookaheadCoordinatesAccessedDuringPlacement) {
                setChildrenAccessingLookaheadCoordinatesDuringPlacement(this.childrenAccessingLookaheadCoordinatesDuringPlacement - 1);
            }
        }
    }

    // Refreshes cached parent data and asks the parent to remeasure when it was dirty.
    public final void updateParentData() {
        MeasureDelegate measureDelegate = this.measurePassDelegate;
        Object parentData = measureDelegate.parentData;
        DepthNode node = this.outerNode;
        LayoutDelegate owner = measureDelegate.layoutDelegate;
        // Main parent data is refreshed only when it is dirty and either the cached or the current
        // value is non-null; with both null the dirty flag stays set and the parent is not asked
        // to remeasure.
        if ((parentData != null || owner.getOuterCoordinator().getParentData() != null) && measureDelegate.parentDataDirty) {
            measureDelegate.parentDataDirty = false;
            measureDelegate.parentData = owner.getOuterCoordinator().getParentData();
            DepthNode parent = node.getParent();
            if (parent != null) {
                DepthNode.requestRemeasure(parent, false, 7);
            }
        }
        LookaheadDelegate lookahead = this.lookaheadDelegate;
        if (lookahead != null) {
            Object lookaheadParentData = lookahead.parentData;
            LayoutDelegate lookaheadOwner = lookahead.layoutDelegate;
            // When both the cached and the coordinator's lookahead parent data are null the method
            // returns, leaving the lookahead dirty flag as it is.
            if (lookaheadParentData == null) {
                LookaheadCoordinatorDelegate lookaheadCoordinator = lookaheadOwner.getOuterCoordinator().getLookaheadCoordinator();
                // A lookahead delegate here requires the outer coordinator to have a lookahead
                // coordinator; checkNotNullValue fails otherwise.
                FunctionsJvm.checkNotNullValue(lookaheadCoordinator);
                if (lookaheadCoordinator.coordinator.getParentData() == null) {
                    return;
                }
            }
            if (lookahead.parentDataDirty) {
                lookahead.parentDataDirty = false;
                LookaheadCoordinatorDelegate lookaheadCoordinator = lookaheadOwner.getOuterCoordinator().getLookaheadCoordinator();
                FunctionsJvm.checkNotNullValue(lookaheadCoordinator);
                lookahead.parentData = lookaheadCoordinator.coordinator.getParentData();
                // The outermost lookahead root asks its parent for a regular remeasure; any other
                // node asks for a lookahead remeasure.
                if (LookaheadRoots.isOutermostLookaheadRoot(node)) {
                    DepthNode parent = node.getParent();
                    if (parent != null) {
                        DepthNode.requestRemeasure(parent, false, 7);
                    }
                } else {
                    DepthNode parent = node.getParent();
                    if (parent != null) {
                        DepthNode.requestLookaheadRemeasure(parent, false, 7);
                    }
                }
            }
        }
    }
}
