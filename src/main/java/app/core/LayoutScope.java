package app.core;

/**
 * Gives layout code its density, dimensions and layout direction.
 */
public interface LayoutScope {
    DensityScope getDensity();

    long getDimensions();

    LayoutDirection getLayoutDirection();
}
