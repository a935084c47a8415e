package app.core;

/**
 * Result of EmojiAvatarUtils.encodeAvatar: ImageOk with the data URI, or ImageError with its kind.
 */
public interface ImageResult {
}
