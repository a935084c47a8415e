/*
 * Implements AnimatedVisibilityScope and adds no members of its own.
 */
package app.core;

import androidx.compose.animation.AnimatedVisibilityScope;

public final class ChAdapter implements AnimatedVisibilityScope {
}
