/*
 * Holds one palette index as a TerminalColor; equals and hashCode read only that index, so any two
 * instances with the same index count as the same colour in maps and sets.
 */
package app.core;

/** A colour of the 256-colour palette: 0..7 normal, 8..15 bright, 16..231 cube, 232..255 grey. */
public final class IndexedColor extends TerminalColor {
    public final int index;

    public IndexedColor(int index) {
        this.index = index;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || (o instanceof IndexedColor && this.index == ((IndexedColor) o).index);
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.index);
    }

    @Override
    public final String toString() {
        return "Indexed(index=" + this.index + ")";
    }
}
