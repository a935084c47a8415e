/*
 * Wraps a layout node with a measure policy and adds lookahead handling. When the policy's node
 * carries flag 0x200 it is driven through an ApproachDelegate; otherwise measuring and intrinsic
 * queries go straight to the policy. remeasure and updateLookaheadState each raise a flag on the
 * wrapped node only around their call into it, and this node's own remeasure and place methods
 * read the same flags when an outer wrapper sets them. layoutDelegate holds the lookahead sizes,
 * position and alignment lines that these comparisons use.
 */
package app.core;


import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.AlignmentLine;
import androidx.collection.IntList;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;
public final class LookaheadWrapper extends LayoutNode {
    /**
     * Shared by every instance to outline layout bounds in drawLayoutBounds. It is built once in
     * the static block with colour Colors.boundsColor and a stroke width of 1.
     */
    public static final OpenHelperDelegate layoutBoundsPaint;
    /**
     * remeasure uses these constraints instead of its argument when
     * measureWithLookaheadConstraints is set, and throws if they are null at that point.
     */
    public LookaheadConstraints lookaheadConstraints;
    public MeasurePolicy modifier;
    /**
     * Null until the node has a lookahead root at construction or attachLayoutDelegate runs.
     * Approach-mode measuring and placing expect it to be present.
     */
    public LayoutDelegate layoutDelegate;
    /**
     * Set by the constructor and by setModifier from the 0x200 flag of the policy's node.
     */
    public ApproachDelegate approachDelegate;

    static {
        OpenHelperDelegate paint = Paints.create();
        int index = Colors.index;
        paint.setColor(Colors.boundsColor);
        paint.setStrokeWidth(1.0f);
        paint.setStyle(1);
        layoutBoundsPaint = paint;
    }

    public LookaheadWrapper(DepthNode node, MeasurePolicy measurePolicy) {
        super(node);
        this.modifier = measurePolicy;
        // Without a lookahead root no delegate is made here; attachLayoutDelegate can add one
        // later.
        this.layoutDelegate = node.lookaheadRoot != null ? new LayoutDelegate(this) : null;
        // flag 0x200 marks a modifier that is an AnimatedSizeModifier
        this.approachDelegate = (((NodeBase) measurePolicy).node.flags & 0x200) != 0
                ? new ApproachDelegate(this, (AnimatedSizeModifier) measurePolicy) : null;
    }

    @Override
    public final int calculateAlignmentLine(AlignmentLine alignmentLine) {
        int position;
        LayoutNodeDelegate delegate = layoutDelegate;
        // With a lookahead delegate, the position comes from its stored alignment lines, and a
        // line it does not hold yields Integer.MIN_VALUE. Without one, the shared helper computes
        // it.
        if (delegate != null) {
            IntList alignmentLines = delegate.alignmentLines;
            int index = alignmentLines.indexOf(alignmentLine);
            position = index >= 0 ? alignmentLines.values[index] : Integer.MIN_VALUE;
        } else {
            position = AppUtilsKt2.alignmentLinePosition(this, alignmentLine);
        }
        return position;
    }

    /**
     * Runs after placing and does nothing while shallowPlacing is set. With an approach it decides
     * whether the wrapped node goes to its lookahead position. That happens only if width is not
     * animating (or sizeSource reads exactly 1.0), no remeasure is forced, and both this node's
     * and the wrapped node's lookahead sizes equal their current sizes. For example, lookahead
     * 200x80 against a current 180x80 gives false.
     */
    public final void updateLookaheadState() {
        boolean shouldShow;
        if (!shallowPlacing) {
            onPlaced();
            ApproachDelegate approach = this.approachDelegate;
            if (approach != null) {
                AnimatedSizeModifier modifier = approach.modifier;
                Checks.requireNotNull(this.layoutDelegate);
                if ((!modifier.animateWidth || ((Number) modifier.sizeSource.invoke()).floatValue() == 1.0f) && !approach.forceRemeasure) {
                    long lookaheadSize = this.size;
                    LayoutNodeDelegate delegate = this.layoutDelegate;
                    IntSize wrappedLookaheadSize = null;
                    IntSize ownLookaheadSize = delegate != null ? new IntSize(delegate.getPackedSize()) : null;
                    if (IntSize.sameAs(ownLookaheadSize, lookaheadSize)) {
                        Placeable wrappedPlaceable = this.wrapped;
                        Checks.requireNotNull(wrappedPlaceable);
                        long size = wrappedPlaceable.size;
                        LayoutNode wrappedNode = this.wrapped;
                        Checks.requireNotNull(wrappedNode);
                        LayoutNodeDelegate wrappedDelegate = wrappedNode.getLookaheadDelegate();
                        if (wrappedDelegate != null) {
                            wrappedLookaheadSize = new IntSize(wrappedDelegate.getPackedSize());
                        }
                        if (IntSize.sameAs(wrappedLookaheadSize, size)) {
                            shouldShow = true;
                        } else {
                            shouldShow = false;
                        }
                    } else {
                        shouldShow = false;
                    }
                } else {
                    shouldShow = false;
                }
                LayoutNode flaggedNode = this.wrapped;
                Checks.requireNotNull(flaggedNode);
                // The flag is raised on the wrapped node only for the duration of reset() and
                // cleared right after. The wrapped node's place methods see it during this
                // placement, and later placements start from false.
                flaggedNode.placeWithLookaheadOffset = shouldShow;
            }
            getMeasureResult().reset();
            LayoutNode resetNode = this.wrapped;
            Checks.requireNotNull(resetNode);
            resetNode.placeWithLookaheadOffset = false;
        }
    }

    /**
     * Keeps approachDelegate in step with the policy. A policy equal to the current one leaves it
     * alone. A flagged policy reuses the existing delegate by swapping its modifier, so its
     * forceRemeasure value carries over. Any other policy drops the delegate.
     */
    public final void setModifier(MeasurePolicy measurePolicy) {
        if (!measurePolicy.equals(this.modifier)) {
            if ((((NodeBase) measurePolicy).node.flags & 0x200) != 0) {
                AnimatedSizeModifier sizeModifier = (AnimatedSizeModifier) measurePolicy;
                ApproachDelegate approach = this.approachDelegate;
                if (approach != null) {
                    approach.modifier = sizeModifier;
                } else {
                    approach = new ApproachDelegate(this, sizeModifier);
                }
                this.approachDelegate = approach;
            } else {
                this.approachDelegate = null;
            }
        }
        this.modifier = measurePolicy;
    }

    @Override
    public final void attachLayoutDelegate() {
        // Repeated calls keep the first delegate object instead of replacing it.
        if (this.layoutDelegate == null) {
            this.layoutDelegate = new LayoutDelegate(this);
        }
    }

    /**
     * Shared with the three intrinsic methods below. If an approach exists and its coordinator's
     * lookahead delegate reports isApproachActive(), the modifier's measureContent runs on a
     * MeasureWrapper tagged Min and Width, and the result is read with getFlags(). If the approach
     * is inactive, the wrapped node answers directly. With no approach, the policy's intrinsic
     * method is used.
     */
    @Override
    public final int minIntrinsicWidth(int height) {
        int width;
        ApproachDelegate approach = this.approachDelegate;
        if (approach != null) {
            AnimatedSizeModifier modifier = approach.modifier;
            Measurable measurable = this.wrapped;
            Checks.requireNotNull(measurable);
            // The modifier must already have a coordinator with a lookahead delegate, or the
            // requireNotNull checks fail.
            LayoutNode coordinator = ((NodeBase) modifier).node.coordinator;
            Checks.requireNotNull(coordinator);
            LayoutNodeDelegate delegate = coordinator.getLookaheadDelegate();
            Checks.requireNotNull(delegate);
            if (delegate.isApproachActive()) {
                MeasureWrapper wrapper = new MeasureWrapper(measurable, IntrinsicBound.Min, IntrinsicDimension.Width, 2);
                // Width queries pass the height as third argument with 7; height queries below
                // pass the width as second argument with 13.
                long constraints = ConstraintUtils.makeConstraints(0, 0, height, 7);
                width = modifier.measureContent(new ApproachScope(approach, approach.getLayoutDirection()), wrapper, constraints).getFlags();
            } else {
                width = measurable.minIntrinsicWidth(height);
            }
        } else {
            MeasurePolicy policy = this.modifier;
            LayoutNode wrappedNode = this.wrapped;
            Checks.requireNotNull(wrappedNode);
            width = policy.minIntrinsicWidthOf(this, wrappedNode, height);
        }
        return width;
    }

    @Override
    public final LayoutNodeDelegate getLookaheadDelegate() {
        return this.layoutDelegate;
    }

    @Override
    public final Placeable remeasure(long constraints) {
        long packed;
        MeasureResult measureResult;
        // When an outer wrapper sets this flag, the constraints passed in are ignored in favour of
        // the stored lookahead constraints.
        if (this.measureWithLookaheadConstraints) {
            LookaheadConstraints lookahead = this.lookaheadConstraints;
            if (lookahead != null) {
                packed = lookahead.packed;
            } else {
                throw new IllegalArgumentException("Lookahead constraints cannot be null in approach pass.");
            }
        } else {
            packed = constraints;
        }
        setMeasurementConstraints(packed);
        ApproachDelegate approach = this.approachDelegate;
        if (approach != null) {
            AnimatedSizeModifier modifier = approach.modifier;
            LayoutNodeDelegate delegate = approach.wrapper.layoutDelegate;
            Checks.requireNotNull(delegate);
            MeasureResult lookaheadResult = delegate.getMeasureResult();
            lookaheadResult.getFlags();
            lookaheadResult.getPriority();
            boolean isAnimationSizeActive = true;
            // forceRemeasure stays false only when width is not animating (or sizeSource reads
            // exactly 1.0) and the constraints equal the lookahead ones. Any other case, such as
            // animateWidth with sizeSource 0.5, forces it true.
            if ((!modifier.animateWidth || ((Number) modifier.sizeSource.invoke()).floatValue() == 1.0f) && lookaheadConstraints != null && packed == lookaheadConstraints.packed) {
                isAnimationSizeActive = false;
            }
            approach.forceRemeasure = isAnimationSizeActive;
            // When no remeasure is forced, the wrapped node is told to measure with its own
            // lookahead constraints. The flag is cleared right after measureContent so it does not
            // reach later passes.
            if (!isAnimationSizeActive) {
                LayoutNode flaggedNode = this.wrapped;
                Checks.requireNotNull(flaggedNode);
                flaggedNode.measureWithLookaheadConstraints = true;
            }
            LayoutNode measuredNode = this.wrapped;
            Checks.requireNotNull(measuredNode);
            measureResult = modifier.measureContent(approach, measuredNode, packed);
            LayoutNode resetNode = this.wrapped;
            Checks.requireNotNull(resetNode);
            resetNode.measureWithLookaheadConstraints = false;
            boolean isMeasuredSizeEqualToLookahead = false;
            // The result's getFlags() and getPriority() are compared with
            // layoutDelegate.availableWidth and availableHeight, so layoutDelegate must be set
            // whenever an approach delegate is.
            if (measureResult.getFlags() == layoutDelegate.availableWidth && measureResult.getPriority() == layoutDelegate.availableHeight) {
                isMeasuredSizeEqualToLookahead = true;
            }
            if (!approach.forceRemeasure) {
                Placeable wrappedPlaceable = this.wrapped;
                Checks.requireNotNull(wrappedPlaceable);
                long size = wrappedPlaceable.size;
                LayoutNode wrappedNode = this.wrapped;
                Checks.requireNotNull(wrappedNode);
                LayoutNodeDelegate wrappedDelegate = wrappedNode.getLookaheadDelegate();
                IntSize wrappedLookaheadSize = null;
                if (wrappedDelegate != null) {
                    IntSize delegateSize = new IntSize(wrappedDelegate.getPackedSize());
                    wrappedLookaheadSize = delegateSize;
                }
                // Wrapping happens only when the wrapped node already sits at its lookahead size
                // but this node's result differs from layoutDelegate. For example, a result of
                // 120x40 against an available 100x40 gets wrapped.
                if (IntSize.sameAs(wrappedLookaheadSize, size) && !isMeasuredSizeEqualToLookahead) {
                    measureResult = new PlacementWrapper(measureResult, this);
                }
            }
        } else {
            MeasurePolicy policy = this.modifier;
            LayoutNode wrappedNode = this.wrapped;
            Checks.requireNotNull(wrappedNode);
            measureResult = policy.measure(this, wrappedNode, packed);
        }
        setMeasureResult(measureResult);
        onMeasured();
        return this;
    }

    @Override
    public final NodeBase getTailNode() {
        return ((NodeBase) this.modifier).node;
    }

    @Override
    public final int maxIntrinsicHeight(int width) {
        int height;
        ApproachDelegate approach = this.approachDelegate;
        if (approach != null) {
            AnimatedSizeModifier modifier = approach.modifier;
            Measurable measurable = this.wrapped;
            Checks.requireNotNull(measurable);
            LayoutNode coordinator = ((NodeBase) modifier).node.coordinator;
            Checks.requireNotNull(coordinator);
            LayoutNodeDelegate delegate = coordinator.getLookaheadDelegate();
            Checks.requireNotNull(delegate);
            if (delegate.isApproachActive()) {
                MeasureWrapper wrapper = new MeasureWrapper(measurable, IntrinsicBound.Max, IntrinsicDimension.Height, 2);
                long constraints = ConstraintUtils.makeConstraints(0, width, 0, 13);
                height = modifier.measureContent(new ApproachScope(approach, approach.getLayoutDirection()), wrapper, constraints).getPriority();
            } else {
                height = measurable.maxIntrinsicHeight(width);
            }
        } else {
            MeasurePolicy policy = this.modifier;
            LayoutNode wrappedNode = this.wrapped;
            Checks.requireNotNull(wrappedNode);
            height = policy.maxIntrinsicHeightOf(this, wrappedNode, width);
        }
        return height;
    }

    @Override
    public final int maxIntrinsicWidth(int height) {
        int width;
        ApproachDelegate approach = this.approachDelegate;
        if (approach != null) {
            AnimatedSizeModifier modifier = approach.modifier;
            Measurable measurable = this.wrapped;
            Checks.requireNotNull(measurable);
            LayoutNode coordinator = ((NodeBase) modifier).node.coordinator;
            Checks.requireNotNull(coordinator);
            LayoutNodeDelegate delegate = coordinator.getLookaheadDelegate();
            Checks.requireNotNull(delegate);
            if (delegate.isApproachActive()) {
                MeasureWrapper wrapper = new MeasureWrapper(measurable, IntrinsicBound.Max, IntrinsicDimension.Width, 2);
                long constraints = ConstraintUtils.makeConstraints(0, 0, height, 7);
                width = modifier.measureContent(new ApproachScope(approach, approach.getLayoutDirection()), wrapper, constraints).getFlags();
            } else {
                width = measurable.maxIntrinsicWidth(height);
            }
        } else {
            MeasurePolicy policy = this.modifier;
            LayoutNode wrappedNode = this.wrapped;
            Checks.requireNotNull(wrappedNode);
            width = policy.maxIntrinsicWidthOf(this, wrappedNode, height);
        }
        return width;
    }

    @Override
    public final int minIntrinsicHeight(int width) {
        int height;
        ApproachDelegate approach = this.approachDelegate;
        if (approach != null) {
            AnimatedSizeModifier modifier = approach.modifier;
            Measurable measurable = this.wrapped;
            Checks.requireNotNull(measurable);
            LayoutNode coordinator = ((NodeBase) modifier).node.coordinator;
            Checks.requireNotNull(coordinator);
            LayoutNodeDelegate delegate = coordinator.getLookaheadDelegate();
            Checks.requireNotNull(delegate);
            if (delegate.isApproachActive()) {
                MeasureWrapper wrapper = new MeasureWrapper(measurable, IntrinsicBound.Min, IntrinsicDimension.Height, 2);
                long constraints = ConstraintUtils.makeConstraints(0, width, 0, 13);
                height = modifier.measureContent(new ApproachScope(approach, approach.getLayoutDirection()), wrapper, constraints).getPriority();
            } else {
                height = measurable.minIntrinsicHeight(width);
            }
        } else {
            MeasurePolicy policy = this.modifier;
            LayoutNode wrappedNode = this.wrapped;
            Checks.requireNotNull(wrappedNode);
            height = policy.minIntrinsicHeightOf(this, wrappedNode, width);
        }
        return height;
    }

    @Override
    public final void drawLayoutBounds(Matrix2 canvas, ClickHandler locals) {
        LayoutNode wrappedNode = this.wrapped;
        Checks.requireNotNull(wrappedNode);
        wrappedNode.draw(canvas, locals);
        if (((Locals) Owners.requireOwner(layoutNode)).getShowLayoutBounds()) {
            LayoutNode boundsNode = this.wrapped;
            // outline only when size or offset differs from the wrapped node
            if (boundsNode != null && (!IntSize.equal(this.size, boundsNode.size) || !IntPair2.equal(boundsNode.position, 0L))) {
                long size = this.size;
                // size packs width in the high 32 bits and height in the low 32. The 0.5 inset
                // keeps the 1-pixel line inside the edges, so 100x40 gives a rectangle from (0.5,
                // 0.5) to (99.5, 39.5).
                canvas.drawRect(0.5f, 0.5f, ((float) ((int) (size >> 32))) - 0.5f, ((float) ((int) (4294967295L & size))) - 0.5f, layoutBoundsPaint);
            }
        }
    }

    @Override
    public final void placeWithLayer(long position, float zIndex, UnaryFunction layerBlock) {
        // An outer wrapper's updateLookaheadState sets this flag. While it is set, the given
        // position is replaced by the stored lookahead position.
        if (this.placeWithLookaheadOffset) {
            LayoutNodeDelegate delegate = getLookaheadDelegate();
            Checks.requireNotNull(delegate);
            position = delegate.lookaheadPosition;
        }
        placeSelf(position, zIndex, layerBlock, null);
        // Runs after placeSelf so that onPlaced and the placement it triggers see this node's new
        // position.
        updateLookaheadState();
    }

    @Override
    public final void placeWithPaint(long position, float zIndex, ClickHandler clickHandler) {
        // Same as placeWithLayer, but places with a paint handler instead of a layer block.
        if (this.placeWithLookaheadOffset) {
            LayoutNodeDelegate delegate = getLookaheadDelegate();
            Checks.requireNotNull(delegate);
            position = delegate.lookaheadPosition;
        }
        placeSelf(position, zIndex, null, clickHandler);
        updateLookaheadState();
    }
}
