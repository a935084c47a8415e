/*
 * Brush base that caches one shader per size. a calls createShader only when no shader is cached
 * or the size changed, and clears the cache for sizes that hg1.f flags. It then sets the paint to
 * black, to the cached shader and to the given alpha, changing each one only when it differs from
 * the current value.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.graphics.Color;

import app.core.Ll0;
import app.core.Ue;
import app.core.Yi1;
import app.core.hg1;
import app.core.kv;

import android.graphics.Paint;
import android.graphics.Shader;

public abstract class ShaderPainter extends kv {
    /**
     * lastSize starts at a fixed reset value that is restored whenever the cache is cleared;
     * because shaderHolder starts null, the first call builds a shader unless hg1.f(size) holds.
     */
    public long lastSize = 9205357640488583168L;
    public Yi1 shaderHolder;

    public abstract Shader createShader(long j);

    @Override
    public final void a(float alpha, long size, Ue brush) {
        Yi1 shaderHolder = this.shaderHolder;
        if (shaderHolder == null || !hg1.a(this.lastSize, size)) {
            if (hg1.f(size)) {
                this.shaderHolder = null;
                this.lastSize = 9205357640488583168L;
                shaderHolder = null;
            } else {
                shaderHolder = this.shaderHolder;
                if (shaderHolder == null) {
                    shaderHolder = new Yi1(9);
                    this.shaderHolder = shaderHolder;
                }
                shaderHolder.b = createShader(size);
                this.shaderHolder = shaderHolder;
                this.lastSize = size;
            }
        }
        long currentColor = Ll0.e(((Paint)brush.b).getColor());
        long color = Color2.black;
        if (!RH.d(currentColor, color)) {
            brush.m(color);
        }
        if (!Intrinsics.areEqual((Shader)brush.c, shaderHolder != null ? (Shader)shaderHolder.b : null)) {
            brush.q(shaderHolder != null ? (Shader)shaderHolder.b : null);
        }
        // The paint stores alpha as 0..255, so an alpha of 128 reads back as about 0.502, and a
        // requested 0.5 still calls k.
        if ((float)((Paint)brush.b).getAlpha() / 255.0f != alpha) {
            brush.k(alpha);
        }
    }
}
