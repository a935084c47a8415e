package app.core;

public interface Measurer {
    /**
     * Receives bounds, a long constraints value, an index and the layout direction, and returns an
     * int.
     */
    int measure(BoundsRect bounds, long constraints, int index, LayoutDirection layoutDirection);
}
