/*
 * Modifier node that carries an Alignment and an active flag; its transform ignores both arguments
 * and returns the node itself.
 */
package app.core;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Density;

import androidx.compose.ui.Alignment;

public final class ActiveStateHolder extends Modifier.Node implements StateTransform {
    public Alignment state;
    public boolean active;

    @Override // app.core.StateTransform
    public final Object transform(Density scope, Object obj) {
        return this;
    }
}
