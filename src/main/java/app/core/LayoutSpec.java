/*
 * Describes a layout item's index, bounds, gravity, scale, weight and measurement.
 */
package app.core;

public interface LayoutSpec {
    int getIndex();
    BoundsInfo getBounds();
    Object measure(int position, DeleteAtJob constraints);
    int getGravity();
    float getScale();
    float getWeight();
}
