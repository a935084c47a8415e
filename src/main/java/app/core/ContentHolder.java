package app.core;

public final class ContentHolder extends NodeHolder implements ToolCallListener {
    /**
     * content is non-final, so it can be replaced after the holder is created.
     */
    public BinaryFunction content;
}
