/*
 * A layout node that measures its child either at the child's own size or at an animated size kept
 * in sizeState. measure records each new measured size, packed into a long, as the target in
 * sizeState.listeners and stores a start value in sizeState.buffer, so both measuring paths read
 * and write the same holder. When animateWidth is true, measureContent reads a float from
 * sizeSource, asks sizeState for the size at that point, and forces the child to exactly those
 * dimensions. Otherwise it lays the child out unchanged.
 */
package app.core;


import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.text.TextLayoutResult;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.IntRect;
import kotlin.collections.MapsKt;

import androidx.compose.animation.core.AnimationSpec;

import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.internal.Ref;

public final class AnimatedSizeModifier extends Modifier.Node implements MeasurePolicy {
    public boolean animateWidth;
    public SubtypingResolver animationScope;
    public UnaryFunction onSizeChanged;
    public Thunk sizeSource;
    public final ChatViewModel sizeState;

    /**
     * sizeState gets two fresh LongRefs, one for the start and one for the target. observers
     * starts as UNSPECIFIED, so the first size change seen in measure uses the measured size
     * itself as the start.
     */
    public AnimatedSizeModifier(Thunk thunk, AnimationSpec animationSpec, UnaryFunction unaryFunction, SubtypingResolver subtypingResolver, boolean z) {
        this.sizeSource = thunk;
        this.onSizeChanged = unaryFunction;
        this.animationScope = subtypingResolver;
        this.animateWidth = z;
        ChatViewModel chatViewModel = new ChatViewModel(0);
        chatViewModel.context = animationSpec;
        chatViewModel.buffer = new Ref.LongRef();
        chatViewModel.listeners = new Ref.LongRef();
        chatViewModel.observers = SizeConstants.UNSPECIFIED;
        this.sizeState = chatViewModel;
    }

    public final TextLayoutResult measureContent(ScopedInterceptor scope, Measurable measurable, long constraints) {
        // With animation off, the incoming constraints go straight to the child and the layout
        // takes the child's own size.
        if (!this.animateWidth) {
            Placeable measure = measurable.measure(constraints);
            return scope.layout(measure.availableWidth, measure.availableHeight, MapsKt.emptyMap(), new PlacementBlock(measure, 0));
        }
        // The animated size depends on the float that sizeSource returns at this moment, so two
        // measurements can give different sizes without any change in the child.
        IntRect animatedSize = this.sizeState.getAnimatedSize(((Number) this.sizeSource.invoke()).floatValue());
        int width = animatedSize.getWidth();
        int height = animatedSize.getHeight();
        boolean heightValid = true;
        boolean widthValid = width >= 0;
        if (height < 0) {
            heightValid = false;
        }
        // Negative dimensions are only logged here; measurement still goes ahead with those
        // values.
        if (!(widthValid & heightValid)) {
            Logger2.warn("width and height must be >= 0");
        }
        // Minimum and maximum match on both axes, so the child gets no choice: an animated 120 by
        // 48 fixes width at 120 and height at 48.
        Placeable measure2 = measurable.measure(ConstraintsFactory.of(width, width, height, height));
        // The layout reports the child's measured size and places it through LambdaDispatch2,
        // which also receives the animated rectangle.
        return scope.layout(measure2.availableWidth, measure2.availableHeight, MapsKt.emptyMap(), new LambdaDispatch2(this, animatedSize, measure2, 2));
    }

    @Override
    public final TextLayoutResult measure(LayoutMeasurer2 measureScope, Measurable measurable, long constraints) {
        Placeable measure = measurable.measure(constraints);
        int width = measure.availableWidth;
        // Width in the high 32 bits, height in the low 32 bits
        long measuredSize = measure.availableHeight & 0xffffffffL | (long) width << 32;
        ChatViewModel chatViewModel = this.sizeState;
        Ref.LongRef longBox = (Ref.LongRef) chatViewModel.listeners;
        // Start and target change only when the measured size differs from the stored target, so
        // repeated measures at one size leave both values as they were.
        if (!SizeUtils.equalsSize(longBox.element, measuredSize)) {
            // The start is the packed observers value when one is set, and otherwise the new size
            // itself. On a first change to 100 by 40, start and target therefore both become
            // packed 100 by 40.
            long startSize = !AppUtilsKt2.objectsEqual((IntRect) chatViewModel.observers, SizeConstants.UNSPECIFIED) ? ((IntRect) chatViewModel.observers).packedValue() : measuredSize;
            ((Ref.LongRef) chatViewModel.buffer).element = startSize;
            longBox.element = measuredSize;
        }
        int placedWidth = measure.availableWidth;
        int placedHeight = measure.availableHeight;
        LayoutPlacement placement = new LayoutPlacement(this, 2, measure);
        return measureScope.layout(placedWidth, placedHeight, MapsKt.emptyMap(), placement);
    }
}
