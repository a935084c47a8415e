package app.core;

import androidx.compose.ui.unit.Density;

/**
 * Adds no members; a type-level marker over Cancellable3.
 */
public interface ComposableListener extends Density {
}
