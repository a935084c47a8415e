package app.core;

/**
 * One action produced by the terminal emulator's byte parser: a printable code point, a C0
 * control, an ESC final, a CSI sequence or an OSC string. The emulator's dispatcher applies it.
 */
public abstract class ParserAction {
}
