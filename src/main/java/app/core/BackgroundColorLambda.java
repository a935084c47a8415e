package app.core;

/**
 * Composable body that draws two identical backgrounds in the captured color.
 */
public final class BackgroundColorLambda implements Td0 {
    public final long color;

    public BackgroundColorLambda(long color) {
        this.color = color;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int i;
        // When the low two bits of changed equal 2 and D() holds, drawing is skipped through U().
        if ((((Number) changed).intValue() & 3) != 2 || !((SM) composer).D()) {
            EmptyModifier base = EmptyModifier.INSTANCE;
            i = 1;
            xs.a(androidx.compose.foundation.layout.c.g(androidx.compose.foundation.a_2.b(base, this.color, ActionParser.DEFAULT), i), (SM) composer, 0);
            xs.a(androidx.compose.foundation.layout.c.g(androidx.compose.foundation.a_2.b(base, this.color, ActionParser.DEFAULT), i), (SM) composer, 0);
        } else {
            ((SM) composer).U();
        }
        return uG1.a;
    }
}
