/*
 * Resolves some value from a SemanticsOwner; the result type is left as Object.
 */
package app.core;

import androidx.compose.ui.semantics.SemanticsOwner;

public interface ValueProvider {
    Object resolve(SemanticsOwner node);
}
