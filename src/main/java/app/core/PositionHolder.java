/*
 * AnimatedVisibilityScope whose single state, created through ComposeSupport.createState, starts
 * at IntSize(0L).
 */
package app.core;

import androidx.compose.animation.AnimatedVisibilityScope;

import androidx.compose.ui.unit.IntSize;
import androidx.compose.runtime.MutableState;

public final class PositionHolder implements AnimatedVisibilityScope {
    public final MutableState positionState = ComposeSupport.createState(new IntSize(0L));
}
