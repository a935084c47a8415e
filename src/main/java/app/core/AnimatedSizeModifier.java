package app.core;

/**
 * Measures its child and, when animateWidth is set, forces the child to an animated size kept in
 * sizeState.
 */
public final class AnimatedSizeModifier extends NodeBase implements MeasurePolicy {
    public boolean animateWidth;
    public SubtypingResolver animationScope;
    public UnaryFunction onSizeChanged;
    public Thunk sizeSource;
    public final ChatViewModel sizeState;

    public AnimatedSizeModifier(Thunk thunk, AnimationSpec animationSpec, UnaryFunction unaryFunction, SubtypingResolver subtypingResolver, boolean z) {
        this.sizeSource = thunk;
        this.onSizeChanged = unaryFunction;
        this.animationScope = subtypingResolver;
        this.animateWidth = z;
        ChatViewModel chatViewModel = new ChatViewModel(0);
        chatViewModel.context = animationSpec;
        chatViewModel.buffer = new LongBox();
        chatViewModel.listeners = new LongBox();
        // observers starts as UNSPECIFIED, which measure treats as "no previous animated size".
        chatViewModel.observers = SizeConstants.UNSPECIFIED;
        this.sizeState = chatViewModel;
    }

    public final LayoutResult measureContent(ScopedInterceptor scope, ValueSource2 measurable, long constraints) {
        // Without animation, the child is measured with the incoming constraints and reported at
        // its own size.
        if (!this.animateWidth) {
            SizedLayoutNode measure = measurable.measure(constraints);
            return scope.layout(measure.availableWidth, measure.availableHeight, EmptyMap.INSTANCE, new PlacementBlock(measure, 0));
        }
        BoundsRect animatedSize = this.sizeState.getAnimatedSize(((Number) this.sizeSource.invoke()).floatValue());
        int width = animatedSize.getWidth();
        int height = animatedSize.getHeight();
        boolean heightValid = true;
        boolean widthValid = width >= 0;
        if (height < 0) {
            heightValid = false;
        }
        // Negative sizes are only logged; measuring still goes ahead with them.
        if (!(widthValid & heightValid)) {
            Logger2.warn("width and height must be >= 0");
        }
        // Min equals max on both axes, so the child must take exactly the animated size.
        SizedLayoutNode measure2 = measurable.measure(ConstraintsFactory.of(width, width, height, height));
        return scope.layout(measure2.availableWidth, measure2.availableHeight, EmptyMap.INSTANCE, new LambdaDispatch2(this, animatedSize, measure2, 2));
    }

    @Override
    public final LayoutResult measure(LayoutMeasurer2 measureScope, ValueSource2 measurable, long constraints) {
        SizedLayoutNode measure = measurable.measure(constraints);
        int width = measure.availableWidth;
        // Width in the high 32 bits, height in the low 32 bits
        long measuredSize = measure.availableHeight & 0xffffffffL | (long) width << 32;
        ChatViewModel chatViewModel = this.sizeState;
        LongBox longBox = (LongBox) chatViewModel.listeners;
        // Only a new target size resets the animation; the same size measured again leaves it
        // running.
        if (!SizeUtils.equalsSize(longBox.value, measuredSize)) {
            // The animation starts from the last animated size if there is one. Otherwise it
            // starts at the measured size, so the first layout does not animate.
            long startSize = !AppUtilsKt2.objectsEqual((BoundsRect) chatViewModel.observers, SizeConstants.UNSPECIFIED) ? ((BoundsRect) chatViewModel.observers).packedValue() : measuredSize;
            ((LongBox) chatViewModel.buffer).value = startSize;
            longBox.value = measuredSize;
        }
        int placedWidth = measure.availableWidth;
        int placedHeight = measure.availableHeight;
        LayoutPlacement placement = new LayoutPlacement(this, 2, measure);
        return measureScope.layout(placedWidth, placedHeight, EmptyMap.INSTANCE, placement);
    }
}
