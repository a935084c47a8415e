/*
 * A terminal color given as red, green and blue integers, compared by value and printed as
 * Rgb(r=1, g=2, b=3).
 */
package app.core;

import androidx.compose.ui.graphics.Color;

public final class RgbColor extends TerminalColor {
    public final int red;
    public final int green;
    public final int blue;

    public RgbColor(int i, int i2, int i3) {
        this.red = i;
        this.green = i2;
        this.blue = i3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RgbColor)) {
            return false;
        }
        RgbColor rgbColor = (RgbColor) obj;
        if (this.red != rgbColor.red) {
            return false;
        }
        if (this.green != rgbColor.green) {
            return false;
        }
        return this.blue == rgbColor.blue;
    }

    @Override
    public final int hashCode() {
        // Computes (red * 31 + green) * 31 + blue, so Rgb(1, 2, 3) hashes to (31 + 2) * 31 + 3 =
        // 1026.
        return Integer.hashCode(this.blue) + (Integer.hashCode(this.green) + Integer.hashCode(this.red) * 31) * 31;
    }

    @Override
    public final String toString() {
        return BuilderUtils.appendAndBuild(new StringBuilder("Rgb(r=").append(this.red).append(", g=").append(this.green).append(", b="), this.blue, ")");
    }
}
