package app.core;

/**
 * An avatar that could not be encoded, and why.
 */
public final class ImageError implements ImageResult {
    public final ImageErrorKind kind;

    public ImageError(ImageErrorKind kind) {
        this.kind = kind;
    }
}
