/*
 * Layout coordinator of a node: it measures the node with the node's measure policy, asks the same
 * policy for intrinsic sizes, places itself, draws placed children in z order and routes hit tests
 * to children. It keeps a tail sentinel that points back to it as coordinator. When the node has a
 * lookahead root, it also keeps a lookahead delegate. When the usesLookahead flags are set, the
 * delegate's constraints and position replace the ones passed in. A static paint outlines the
 * measured size when the owner asks to show layout bounds.
 */
package app.core;


import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.AlignmentLine;
import androidx.compose.ui.node.HitTestResult;
import androidx.compose.ui.node.IntrinsicsPolicy;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.MeasurePassDelegate;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.NodeChain;
import androidx.compose.ui.node.NodeKind;
import androidx.collection.ObjectList;
public final class LayoutModifierNodeWrapper extends LayoutNode {
    public static final OpenHelperDelegate boundsPaint;
    public final TailSentinel tailNode;
    public LookaheadNodeDelegate lookaheadDelegate;

    static {
        // One paint is shared by every instance: highlight colour, 1 px stroke, style 1.
        OpenHelperDelegate paint = ListFactory2.newPaint();
        int marker = Color2.initToken;
        paint.setColor(Color2.HIGHLIGHT);
        paint.setStrokeWidth(1.0f);
        paint.setStyle(1);
        boundsPaint = paint;
    }

    public LayoutModifierNodeWrapper(DepthNode depthNode) {
        super(depthNode);
        // The sentinel gets an empty kind mask and this wrapper as its coordinator;
        // getMeasureScope returns it.
        TailSentinel tail = new TailSentinel();
        tail.kindMask = 0;
        this.tailNode = tail;
        tail.coordinator = this;
        // The delegate starts out only under a lookahead root; ensureLookaheadDelegate creates it
        // later on demand.
        this.lookaheadDelegate = depthNode.lookaheadRoot != null ? new LookaheadNodeDelegate(this) : null;
    }

    @Override
    public final int calculateAlignmentLine(AlignmentLine alignmentLine) {
        // When a lookahead delegate exists, the whole alignment query goes to it.
        LookaheadNodeDelegate delegate = this.lookaheadDelegate;
        if (delegate != null) {
            return delegate.calculateAlignmentLine(alignmentLine);
        }
        MeasurePassDelegate passDelegate = this.depthNode.layoutDelegate.measurePassDelegate;
        boolean queried = passDelegate.duringAlignmentLinesQuery;
        AlignmentTracker alignments = passDelegate.alignmentLines;
        // Outside an ongoing alignment query, this records what changed. While the node is
        // measuring, it sets heightChanged and, if the alignments are dirty, marks a layout
        // pending for alignment. In any other state it sets widthChanged.
        if (!queried) {
            if (passDelegate.layoutDelegate.layoutState == LayoutState.Measuring) {
                alignments.heightChanged = true;
                if (alignments.dirty) {
                    passDelegate.layoutPending = true;
                    passDelegate.layoutPendingForAlignment = true;
                }
            } else {
                alignments.widthChanged = true;
            }
        }
        // isPlacingForAlignment is true only while the children are laid out for this query, and
        // is cleared right afterwards.
        passDelegate.innerCoordinator().isPlacingForAlignment = true;
        passDelegate.layoutChildren();
        passDelegate.innerCoordinator().isPlacingForAlignment = false;
        Integer value = (Integer) alignments.lines.get(alignmentLine);
        // Integer.MIN_VALUE means the line was not reported during the layout.
        return value != null ? value.intValue() : Integer.MIN_VALUE;
    }

    @Override
    public final void ensureLookaheadDelegate() {
        if (this.lookaheadDelegate == null) {
            this.lookaheadDelegate = new LookaheadNodeDelegate(this);
        }
    }

    @Override
    public final int measureMinIntrinsicWidth(int i) {
        // Each of the four intrinsic measurements follows the same route. The node's intrinsics
        // policy supplies the measure policy and the owning node, and the policy is asked with
        // that node's inner coordinator, its child measurables and the given size.
        IntrinsicsPolicy policy = depthNode.intrinsicsPolicy();
        MeasurePolicy measurePolicy = policy.measurePolicy();
        DepthNode owner = (DepthNode) policy.layoutNode;
        return measurePolicy.minIntrinsicWidth((LayoutNode) owner.nodes.innerCoordinator, owner.childMeasurables(), i);
    }

    @Override
    public final LayoutNodeDelegate getLookaheadDelegate() {
        return this.lookaheadDelegate;
    }

    @Override
    public final Placeable measure(long j) {
        // With usesLookaheadConstraints set, the lookahead delegate must exist, and its
        // constraints replace j for this measurement.
        if (this.usesLookaheadConstraints) {
            Placeable lookahead = this.lookaheadDelegate;
            AppUtilsKt2.checkNotNullValue(lookahead);
            j = lookahead.constraints;
        }
        setAlignment(j);
        DepthNode depthNode = this.depthNode;
        ObjectList children = depthNode.children();
        Object[] objArr = children.elements;
        int i = children.count;
        // Every child's usage by its parent is reset to NotUsed before the policy measures, so a
        // usage from an earlier pass does not remain.
        for (int i2 = 0; i2 < i; i2++) {
            ((DepthNode) objArr[i2]).layoutDelegate.measurePassDelegate.measuredByParent = UsageByParent.NotUsed;
        }
        // The policy's result is stored and onMeasured runs; the wrapper then returns itself as
        // the Placeable.
        setMeasureResult(depthNode.measurePolicy.measure(this, depthNode.childMeasurables(), j));
        onMeasured();
        return this;
    }

    @Override
    public final AbstractCollector getMeasureScope() {
        return this.tailNode;
    }

    @Override
    public final int measureMaxIntrinsicWidth(int i) {
        IntrinsicsPolicy policy = depthNode.intrinsicsPolicy();
        MeasurePolicy measurePolicy = policy.measurePolicy();
        DepthNode owner = (DepthNode) policy.layoutNode;
        return measurePolicy.maxIntrinsicWidth((LayoutNode) owner.nodes.innerCoordinator, owner.childMeasurables(), i);
    }

    @Override
    public final int measureMinIntrinsicHeight(int i) {
        IntrinsicsPolicy policy = depthNode.intrinsicsPolicy();
        MeasurePolicy measurePolicy = policy.measurePolicy();
        DepthNode owner = (DepthNode) policy.layoutNode;
        return measurePolicy.minIntrinsicHeight((LayoutNode) owner.nodes.innerCoordinator, owner.childMeasurables(), i);
    }

    @Override
    public final int measureMaxIntrinsicHeight(int i) {
        IntrinsicsPolicy policy = depthNode.intrinsicsPolicy();
        MeasurePolicy measurePolicy = policy.measurePolicy();
        DepthNode owner = (DepthNode) policy.layoutNode;
        return measurePolicy.maxIntrinsicHeight((LayoutNode) owner.nodes.innerCoordinator, owner.childMeasurables(), i);
    }

    @Override
    public final void hitTestChildren(CredentialFactory credentialFactory, long j, HitTestResult hitTestResult, int i, boolean z) {
        DepthNode depthNode = this.depthNode;
        boolean canHit;
        // Kind 21 can always hit; any other kind is refused when the node's collapsed semantics
        // clear semantics.
        if (credentialFactory.kind == 21) {
            canHit = true;
        } else {
            SemanticsConfig semantics = depthNode.collapsedSemantics();
            canHit = !(semantics != null && semantics.isClearingSemantics);
        }
        boolean hit = false;
        if (canHit) {
            if (isPointerInBounds(j)) {
                hit = true;
            } else if (AetherUiKt.typeEquals(i, 1)
                    && (Float.floatToRawIntBits(distanceInMinimumTouchTarget(j, minimumTouchTargetSize())) & 0x7fffffff) < 2139095040) {
                // Finite distance inside the minimum touch target counts as a non-exact hit
                hit = true;
                z = false;
            }
        }
        if (hit) {
            // The depth is saved so that changes made while testing children are undone
            // afterwards.
            int hitDepth = hitTestResult.hitDepth;
            ObjectList sortedChildren = depthNode.zSortedChildren();
            Object[] objArr = sortedChildren.elements;
            siblings:
            for (int i2 = sortedChildren.count - 1; i2 >= 0; i2--) {
                DepthNode child = (DepthNode) objArr[i2];
                if (child.isPlaced()) {
                    if (credentialFactory.kind == 21) {
                        // Kind 21 uses the child's own hitTest. Any other kind converts the
                        // position into the child's inner coordinate space and runs a semantics
                        // hit test of type 1.
                        child.hitTest(j, hitTestResult, i, z);
                    } else {
                        NodeChain chain = child.nodes;
                        long position = ((LayoutNode) chain.innerCoordinator).fromParentPosition(j, true);
                        ((LayoutNode) chain.innerCoordinator).hitTest(LayoutNode.SEMANTICS_SOURCE, position, hitTestResult, 1, z);
                    }
                    long best = hitTestResult.findBestHitDistance();
                    // A negative best distance that lies in the layer and outside the expanded
                    // bounds is a direct hit. Only then does the walk look for a reason to go on
                    // to further siblings.
                    if (HitDistance.distance(best) < 0.0f && HitDistance.isInLayer(best) && !HitDistance.isInExpandedBounds(best)) {
                        LayoutNode coordinator = (LayoutNode) child.nodes.innerCoordinator;
                        coordinator.getClass();
                        AbstractCollector firstNode = coordinator.headNode(NodeKind.mask(16));
                        // A child with no attached kind-16 node ends the search at this child.
                        if (firstNode == null || !firstNode.isAttached) {
                            break;
                        }
                        if (!firstNode.head.isAttached) {
                            ThrowHelpers.throwIllegalState("visitLocalDescendants called on an unattached node");
                        }
                        AbstractCollector node = firstNode.head;
                        // Walks the child's node chain through the child links. For NodeHolder
                        // nodes it descends into delegates that carry the 16 bit. The first active
                        // ProgressListener found sends the loop on to the next sibling.
                        if ((node.kindMask & 16) != 0) {
                            for (; node != null; node = node.child) {
                                if ((node.aggregateMask & 16) != 0) {
                                    AbstractCollector current = node;
                                    ObjectList stack = null;
                                    while (current != null) {
                                        if (current instanceof ProgressListener) {
                                            if (((ProgressListener) current).isActive()) {
                                                // Let the next sibling take part in the hit test as well
                                                hitTestResult.hitDepth = hitTestResult.bounds.size - 1;
                                                continue siblings;
                                            }
                                        } else if ((current.aggregateMask & 16) != 0 && current instanceof NodeHolder) {
                                            // A single matching delegate is followed directly.
                                            // With two or more, the current node and each later
                                            // delegate are pushed onto a stack that is created on
                                            // first use with capacity 16.
                                            int count = 0;
                                            for (AbstractCollector delegate = ((NodeHolder) current).delegate; delegate != null; delegate = delegate.child) {
                                                if ((delegate.aggregateMask & 16) != 0) {
                                                    count++;
                                                    if (count == 1) {
                                                        current = delegate;
                                                    } else {
                                                        if (stack == null) {
                                                            stack = new ObjectList(new AbstractCollector[16]);
                                                        }
                                                        if (current != null) {
                                                            stack.add(current);
                                                            current = null;
                                                        }
                                                        stack.add(delegate);
                                                    }
                                                }
                                            }
                                            if (count == 1) {
                                                continue;
                                            }
                                        }
                                        current = NodeUtils.lastNode(stack);
                                    }
                                }
                            }
                        }
                        // No active listener was found, so the search ends at the directly hit
                        // child.
                        break;
                    }
                }
            }
            // The saved depth is restored on every path out of the child loop.
            hitTestResult.hitDepth = hitDepth;
            return;
        }
    }

    @Override
    public final void draw(Matrix2 matrix2, ClickHandler interactionSource) {
        DepthNode depthNode = this.depthNode;
        // The owner is required up front, because its show-layout-bounds setting is read after the
        // children are drawn.
        NodeOwner owner = OwnerLookup.requireOwner(depthNode);
        ObjectList sortedChildren = depthNode.zSortedChildren();
        Object[] objArr = sortedChildren.elements;
        int i = sortedChildren.count;
        // Children are drawn in ascending z order and unplaced ones are skipped, so higher
        // children paint over lower ones.
        for (int i2 = 0; i2 < i; i2++) {
            DepthNode child = (DepthNode) objArr[i2];
            if (child.isPlaced()) {
                child.draw(matrix2, interactionSource);
            }
        }
        if (((Locals) owner).getShowLayoutBounds()) {
            long j = this.measuredSize;
            // measuredSize packs width into the high 32 bits and height into the low 32. The
            // rectangle is inset by half a pixel so the 1 px stroke stays inside; for example,
            // 100x40 gives (0.5, 0.5)-(99.5, 39.5).
            matrix2.drawRect(0.5f, 0.5f, ((int) (j >> 32)) - 0.5f, ((int) (j & 4294967295L)) - 0.5f, boundsPaint);
        }
    }

    @Override
    public final void placeAtWithBlock(long j, float f, UnaryFunction unaryFunction) {
        // With usesLookaheadPosition set, the lookahead delegate must exist, and its position
        // replaces j.
        if (this.usesLookaheadPosition) {
            LayoutNodeDelegate delegate = getLookaheadDelegate();
            AppUtilsKt2.checkNotNullValue(delegate);
            placeSelf(delegate.position, f, unaryFunction, null);
        } else {
            placeSelf(j, f, unaryFunction, null);
        }
        // A shallow placement skips the placed notification to the measure pass delegate.
        if (!this.isShallowPlacing) {
            this.depthNode.layoutDelegate.measurePassDelegate.onNodePlaced();
        }
    }

    @Override
    public final void placeAtWithPaint(long j, float f, ClickHandler interactionSource) {
        // Same flow as the block variant, except the click handler is passed in place of a
        // placement block.
        if (this.usesLookaheadPosition) {
            LayoutNodeDelegate delegate = getLookaheadDelegate();
            AppUtilsKt2.checkNotNullValue(delegate);
            placeSelf(delegate.position, f, null, interactionSource);
        } else {
            placeSelf(j, f, null, interactionSource);
        }
        if (!this.isShallowPlacing) {
            this.depthNode.layoutDelegate.measurePassDelegate.onNodePlaced();
        }
    }
}
