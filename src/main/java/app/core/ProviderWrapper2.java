/*
 * Frame data that only holds a NoOpImpl provider, stored without any check.
 */
package app.core;

public final class ProviderWrapper2 implements FrameData {
    public final NoOpImpl provider;

    public ProviderWrapper2(NoOpImpl noOpImpl) {
        this.provider = noOpImpl;
    }
}
