/*
 * Presents a ProviderSource as FrameData by holding it in source.
 */
package app.core;

public final class ProviderWrapper implements FrameData {
    public final ProviderSource source;

    public ProviderWrapper(ProviderSource a1) {
        this.source = a1;
    }
}
