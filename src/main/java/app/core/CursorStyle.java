package app.core;

/** Cursor shape chosen with DECSCUSR (CSI Ps SP q); TerminalView draws them by ordinal. */
public enum CursorStyle {
    BLOCK,
    UNDERLINE,
    BAR
}
