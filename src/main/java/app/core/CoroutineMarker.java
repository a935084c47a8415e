/*
 * Declares no members of its own; it only extends UU.
 */
package app.core;

import app.core.UU;

public interface CoroutineMarker extends UU {
}
