/*
 * Function that draws one line from $start to $end with the stored brush and path effect when
 * invoked on an Op0, then returns uG1.a.
 */
package app.core;

public final class DrawRequest implements UnaryFunction {
    public final SolidColorBrush $brush;
    public final long $end;
    public final OpaqueBase $pathEffect;
    public final long $start;

    public DrawRequest(SolidColorBrush brush, long start, long end, OpaqueBase pathEffect) {
        this.$brush = brush;
        this.$start = start;
        this.$end = end;
        this.$pathEffect = pathEffect;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be an Op0; anything else throws ClassCastException.
        Op0 drawScope = (Op0) obj;
        drawScope.a();
        // Stroke width is 0.0f; the remaining 0 and 104 are passed unchanged to
        // drawLineWithDefaults.
        DrawCommands.drawLineWithDefaults(drawScope, this.$brush, this.$start, this.$end, 0.0f, this.$pathEffect, 0, 104);
        return uG1.a;
    }
}
