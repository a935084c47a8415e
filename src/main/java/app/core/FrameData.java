package app.core;

/**
 * Marker for the frame events a list collector receives (NoOpImpl, ProviderWrapper, ProviderWrapper2, Marker9).
 */
public interface FrameData {
}
