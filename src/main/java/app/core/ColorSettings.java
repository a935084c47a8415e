package app.core;

/**
 * The graphic rendition that newly written cells get: foreground, background (null is the
 * default colour) and the attribute flags (1 bold, 2 dim, 4 italic, 8 underline, 16 blink,
 * 32 inverse, 64 hidden, 128 strike-through).
 */
public final class ColorSettings {
    public TerminalColor foreground;
    public TerminalColor background;
    public int flags;

    public final void reset() {
        foreground = null;
        background = null;
        flags = 0;
    }
}
