/*
 * Holds a three-argument content function as a node in the BaseNode hierarchy.
 */
package app.core;

public final class ContentWrapper extends BaseNode implements ContentNode {
    public final TriFunction content;

    public ContentWrapper(TriFunction content) {
        this.content = content;
    }
}
