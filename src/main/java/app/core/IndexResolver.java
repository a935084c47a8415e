/*
 * Single-method callback that computes an int index from an IntRect, a packed long and an int.
 */
package app.core;

import androidx.compose.ui.unit.IntRect;

public interface IndexResolver {

    int resolveIndex(IntRect rect, long constraints, int sizeDensity);
}
