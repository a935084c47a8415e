package app.core;

/**
 * Immutable pair of an enabled flag and its content function.
 */
public final class ContentHolder2 {
    public final BinaryFunction content;
    public final boolean enabled;

    public ContentHolder2(boolean enabled, BinaryFunction content) {
        this.enabled = enabled;
        this.content = content;
    }
}
