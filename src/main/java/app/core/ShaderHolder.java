/*
 * ShaderPainter that returns the one Shader given at construction for every createShader call. The
 * requested size is ignored, so the same instance serves every draw size.
 */
package app.core;

import android.graphics.Shader;

import androidx.annotation.NonNull;

public final class ShaderHolder extends ShaderPainter {
    public final Shader shader;

    public ShaderHolder(@NonNull Shader shader) {
        super();
        this.shader = shader;
    }

    @Override
    @NonNull
    public final Shader createShader(long size) {
        return this.shader;
    }
}
