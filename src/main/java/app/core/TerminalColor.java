package app.core;

/**
 * A terminal cell colour as set by SGR: an entry of the 256-colour palette or an RGB value. A null
 * colour stands for the terminal's default foreground or background.
 */
public abstract class TerminalColor {
}
