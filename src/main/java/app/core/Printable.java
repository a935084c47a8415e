/*
 * A parser action that carries one printable character as its Unicode code point. Equality,
 * hashing and toString all use that single int, so two instances with the same code point compare
 * equal.
 */
package app.core;

import androidx.compose.ui.input.key.KeyEvent;

public final class Printable extends ParserAction {
    public final int codePoint;

    public Printable(final int codePoint) {
        this.codePoint = codePoint;
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof Printable && this.codePoint == ((Printable)o).codePoint);
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.codePoint);
    }

    @Override
    public final String toString() {
        return "Printable(codePoint=" + this.codePoint + ")";
    }
}
