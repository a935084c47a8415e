package app.core;

/**
 * Sizes read by StatusContent kind 0 (the expanded layout's empty detail pane). avatarSize is the soul avatar's
 * size in dp there, the bound of a decoded avatar bitmap and the base of the avatar text's font size; 40 dp is the
 * value the comments of its callers work with (StatusContent: "40 sp becomes 32.8 sp"; SoulAvatar: "40.dp gives
 * 8.8.dp"), the sources hold no other.
 */
public abstract class Dimens {
    public static final float avatarSize = 40.0F;
}
