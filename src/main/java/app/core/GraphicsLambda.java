/*
 * Single-argument callback whose behaviour is chosen by id. Ids 0 to 3 read a progress value from
 * provider, pass it through mapRange with fixed bounds, and use the result to set layer alpha and
 * scale or to clip drawing to a shrinking circle. Ids 4 to 13 and the default mostly invoke
 * provider as a plain callback. Id 14 tests a directory for a symbolic link. The second
 * constructor always produces id 14 and ignores the lease manager.
 */
package app.core;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import androidx.compose.ui.graphics.GraphicsLayerScope;


import android.graphics.Path;
import android.graphics.RectF;

import java.io.File;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public final class GraphicsLambda implements UnaryFunction {
    public final int id;
    public final Thunk provider;

    public GraphicsLambda(Thunk thunk, int i) {
        this.id = i;
        this.provider = thunk;
    }

    public GraphicsLambda(Thunk thunk, WriteLeaseManager leaseManager) {
        this.id = 14;
        this.provider = thunk;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z = false;
        switch (this.id) {
            case 0:
                GraphicsLayerScope layerScope = (GraphicsLayerScope) obj;
                AppUtilsKt2.checkParameterNotNull(layerScope, "$this$graphicsLayer");
                // The layer alpha is the mapped value scaled by 0.85, so a mapped value of 1 gives
                // alpha 0.85.
                layerScope.setAlpha(ListFactory2.mapRange(((Number) this.provider.invoke()).floatValue(), 1260.0f, 500.0f) * 0.85f);
                return Unit.INSTANCE;
            case 1:
                GraphicsLayerScope layerScope2 = (GraphicsLayerScope) obj;
                AppUtilsKt2.checkParameterNotNull(layerScope2, "$this$graphicsLayer");
                float mapRange = ListFactory2.mapRange(((Number) this.provider.invoke()).floatValue(), 1380.0f, 420.0f);
                float mapRange2 = ListFactory2.mapRange(((Number) this.provider.invoke()).floatValue(), 2020.0f, 420.0f);
                // Two mapped values with different bounds drive this layer. For example, m = 0.5
                // and m2 = 0 give scale 1 - 0.03 = 0.97 and alpha 0.5. The second value grows the
                // scale and fades the layer out.
                float f = (1.0f - (0.06f * mapRange)) + (0.5f * mapRange2);
                layerScope2.setScaleX(f);
                layerScope2.setScaleY(f);
                layerScope2.setAlpha((1.0f - mapRange) * (1.0f - mapRange2));
                return Unit.INSTANCE;
            case 2:
                GraphicsLayerScope layerScope3 = (GraphicsLayerScope) obj;
                AppUtilsKt2.checkParameterNotNull(layerScope3, "$this$graphicsLayer");
                float mapRange3 = ListFactory2.mapRange(((Number) this.provider.invoke()).floatValue(), 2020.0f, 420.0f);
                // Alpha rises linearly from 0 to a peak of 0.92 at 0.18, then falls back to 0 at
                // 1. For example, 0.09 gives 0.46, 0.59 gives (1 - 0.5) * 0.92 = 0.46, and values
                // at or below 0 give 0.
                layerScope3.setAlpha(mapRange3 <= 0.0f ? 0.0f : mapRange3 <= 0.18f ? (mapRange3 / 0.18f) * 0.92f : (1.0f - ((mapRange3 - 0.18f) / 0.82f)) * 0.92f);
                return Unit.INSTANCE;
            case 3:
                ContentDrawScope drawScope = (ContentDrawScope) obj;
                AppUtilsKt2.checkParameterNotNull(drawScope, "$this$drawWithContent");
                float mapRange4 = ListFactory2.mapRange(((Number) this.provider.invoke()).floatValue(), 2020.0f, 420.0f);
                // Clipping applies only strictly inside the transition. Below 0.001 the content
                // draws unclipped, and at 0.999 or above nothing is drawn.
                if (0.001f <= mapRange4 && mapRange4 <= 0.999f) {
                    // clip the content to a circle around the centre that shrinks as the transition advances
                    DrawSize size = drawScope.drawSize;
                    // The radius factor is (1 - m³) * 0.85 of the larger dimension. For example, m
                    // = 0.5 gives 0.875 * 0.85 ≈ 0.744.
                    float maxDimension = SizeValue.getMaxDimension(size.getPackedSize()) * (1.0f - ((mapRange4 * mapRange4) * mapRange4)) * 0.85f;
                    PathHolder newPath = PathHelper.newPath();
                    long packedCenter = size.getPackedCenter();
                    // The packed centre keeps the float bits of x in the high 32 bits and of y in
                    // the low 32 bits.
                    int centerX = (int) (packedCenter >> 32);
                    float left = Float.intBitsToFloat(centerX) - maxDimension;
                    int centerY = (int) (packedCenter & 4294967295L);
                    float top = Float.intBitsToFloat(centerY) - maxDimension;
                    float right = Float.intBitsToFloat(centerX) + maxDimension;
                    float bottom = Float.intBitsToFloat(centerY) + maxDimension;
                    WindingOrder windingOrder = WindingOrder.CounterClockwise;
                    // The RectF is created lazily on the path holder and then reused.
                    if (newPath.rect == null) {
                        newPath.rect = new RectF();
                    }
                    RectF rect = newPath.rect;
                    AppUtilsKt2.checkNotNull(rect);
                    rect.set(left, top, right, bottom);
                    RectF ovalRect = newPath.rect;
                    AppUtilsKt2.checkNotNull(ovalRect);
                    Path.Direction direction = PathHelper.toDirection(windingOrder);
                    newPath.path.addOval(ovalRect, direction);
                    DrawRepository repository = size.repository;
                    long savedSize = repository.getSize();
                    // The canvas is saved before clipping and restored in finally, so an exception
                    // in drawContent does not leave the clip in place.
                    repository.getCanvas().save();
                    try {
                        ((DrawRepository) ((TransformHolder) repository.transform).owner).getCanvas().clipPath(newPath, 1);
                        drawScope.drawContent();
                    } finally {
                        CommonHelpers.restoreCanvas(repository, savedSize);
                    }
                } else if (!(mapRange4 >= 0.999f)) {
                    drawScope.drawContent();
                }
                return Unit.INSTANCE;
            case 4:
                // The provider runs only when the argument is true.
                if (((Boolean) obj).booleanValue()) {
                    this.provider.invoke();
                }
                return Unit.INSTANCE;
            case 5:
                AppUtilsKt2.checkParameterNotNull(obj, "$this$KeyboardActions");
                this.provider.invoke();
                return Unit.INSTANCE;
            case 6:
                this.provider.invoke();
                return Unit.INSTANCE;
            case 7:
                AppUtilsKt2.checkParameterNotNull(obj, "$this$DisposableEffect");
                this.provider.invoke();
                // Unlike the other callback ids, this case returns a new StateResetTask(5) rather
                // than Unit.
                return new StateResetTask(5);
            case 8:
                this.provider.invoke();
                return Unit.INSTANCE;
            case 9:
                ((Boolean) obj).booleanValue();
                // The argument is unboxed as a Boolean, so a non-Boolean fails the cast, but its
                // value is ignored.
                this.provider.invoke();
                return Unit.INSTANCE;
            case 10:
                // Ids 10 and default return the provider's own result.
                return this.provider.invoke();
            case 11:
                this.provider.invoke();
                return Unit.INSTANCE;
            case 12:
                this.provider.invoke();
                return Unit.INSTANCE;
            case 13:
                this.provider.invoke();
                return Unit.INSTANCE;
            case 14:
                File file = (File) obj;
                AppUtilsKt2.checkParameterNotNull(file, "dir");
                // Returns false when dir is a symlink, after running the provider if one is set,
                // and true otherwise. The provider is null-checked only here.
                if (WriteLeaseManager.isSymlink(file)) {
                    Thunk thunk = this.provider;
                    if (thunk != null) {
                        thunk.invoke();
                    }
                    z = true;
                }
                return Boolean.valueOf(!z);
            default:
                return this.provider.invoke();
        }
    }
}
