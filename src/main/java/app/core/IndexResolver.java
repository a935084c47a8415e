package app.core;

/**
 * Contract with one method: it returns an index for a rect, packed constraints and a size value.
 */
public interface IndexResolver {

    int resolveIndex(BoundsRect rect, long constraints, int sizeDensity);
}
