package app.core;

import app.core.wp0;
import app.core.y00;

/**
 * Horizontal sizes, unlike vertical ones, also depend on a direction.
 */
public interface EdgeSizes {
    int firstVertical(y00 source);

    int firstHorizontal(y00 source, wp0 direction);

    int secondVertical(y00 source);

    int secondHorizontal(y00 source, wp0 direction);
}
