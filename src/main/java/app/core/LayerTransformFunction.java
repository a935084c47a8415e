/*
 * A Function1 with three modes over a DelegatingStyle owner. Mode 0 maps an fl0 packed offset
 * through the current layer's scale about a pivot. It returns the offset unchanged when there is
 * no layer state or the scaling is switched off. Modes 1 and 2 both report whether the cD1 lookup
 * of the owner's config differs from McpBridge.hiddenState.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.unit.IntSize;

import app.core.HE1;
import app.core.Ll0;
import kotlin.jvm.functions.Function1;
import app.core.XU;
import app.core.cD1;
import app.core.fl0;
import app.core.wy0;
import app.core.xg;

public final class LayerTransformFunction implements Function1 {
    public final int mode;
    public final DelegatingStyle owner;

    public LayerTransformFunction(DelegatingStyle owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                long packed = ((fl0) obj).a_4;
                LayerState layerState = this.owner.delegate.current();
                if (!(layerState instanceof LayerState)) {
                    layerState = null;
                }
                if (layerState != null) {
                    long packed2 = packed;
                    LayerScale layerScale = layerState.transform;
                    if ((Boolean) layerScale.enabled.invoke()) {
                        // Scale about the pivot given by the transform origin and the layer size, then map the offset.
                        long size = ((IntSize) layerScale.sizeProvider.invoke()).a;
                        long origin = layerScale.transformOrigin;
                        // The width sits in the high 32 bits of size and the height in the low 32
                        // bits. With HE1.b(origin) at 0.5 and a width of 200, pivotX is 100.
                        float pivotX = HE1.b(origin) * (int) (size >> 32);
                        float pivotY = HE1.c(origin) * (int) (size & 0xffffffffL);
                        xg scale = layerScale.scale;
                        float scaleX = ((Number) scale.d()).floatValue();
                        float scaleY = ((Number) scale.d()).floatValue();
                        // The matrix array belongs to layerScale and is overwritten on every call,
                        // so it holds only the latest transform.
                        float[] matrix = layerScale.matrix;
                        wy0.e(matrix, pivotX, pivotY, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, scaleX, scaleY, 1.0F);
                        // The offset's two 32-bit halves are rebuilt as float bit patterns in one
                        // long before wy0.b maps them through the matrix.
                        packed2 = XU.G(wy0.b((long) Float.floatToRawIntBits((int) (packed >> 32)) << 32
                                | Float.floatToRawIntBits((int) (packed & 0xffffffffL)) & 0xffffffffL, matrix));
                    }
                    return new fl0(packed2);
                }
                return new fl0(packed);
            case 1:
                return Boolean.valueOf(!Intrinsics.areEqual(((cD1) obj).a(this.owner.config), McpBridge.hiddenState));
            default:
                return Boolean.valueOf(!Intrinsics.areEqual(((cD1) obj).a(this.owner.config), McpBridge.hiddenState));
        }
    }
}
