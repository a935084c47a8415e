package app.core;

import androidx.compose.ui.graphics.SolidColor;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import kotlin.Unit;

/**
 * Draws a line with the captured brush, endpoints and path effect, then returns unit.
 */
public final class DrawRequest implements UnaryFunction {
    public final SolidColor $brush;
    public final long $end;
    public final DrawStyle $pathEffect;
    public final long $start;

    public DrawRequest(SolidColor brush, long start, long end, DrawStyle pathEffect) {
        this.$brush = brush;
        this.$start = start;
        this.$end = end;
        this.$pathEffect = pathEffect;
    }

    @Override
    public final Object invoke(Object obj) {
        ContentDrawScope drawScope = (ContentDrawScope) obj;
        drawScope.drawContent();
        DrawCalls.drawLineWithDefaults(drawScope, this.$brush, this.$start, this.$end, 0.0f, this.$pathEffect, 0, 104);
        return Unit.INSTANCE;
    }
}
