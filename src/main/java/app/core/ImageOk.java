package app.core;

/**
 * An encoded avatar: value is the PNG data URI.
 */
public final class ImageOk implements ImageResult {
    public final String value;

    public ImageOk(String value) {
        this.value = value;
    }
}
