/*
 * Interface for objects that can hand out a MapNode through getMapNode.
 */
package app.core;

public interface MapNodeProvider {
    MapNode getMapNode();
}
