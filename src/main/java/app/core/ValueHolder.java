/*
 * Extends ToolMarker with a single getValue method returning Object.
 */
package app.core;

public interface ValueHolder
extends ToolMarker {
    public Object getValue();
}
