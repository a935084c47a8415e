/*
 * Lazily creates a shader for a fixed index each time invoke is called. The reader must be a
 * ShaderPainter, or the cast fails.
 */
package app.core;

public final class DeferredValue implements Thunk {
    public final Brush2 reader;
    public final long index;

    public DeferredValue(Brush2 reader, long index) {
        this.reader = reader;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        return ((ShaderPainter) this.reader).createShader(this.index);
    }
}
