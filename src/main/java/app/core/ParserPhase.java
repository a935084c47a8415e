package app.core;

/** State of the terminal emulator's escape-sequence parser (the VT500 parser states). */
public enum ParserPhase {
    GROUND,
    ESCAPE,
    ESCAPE_INTERMEDIATE,
    CSI_ENTRY,
    CSI_PARAM,
    CSI_INTERMEDIATE,
    OSC_PARAM,
    OSC_STRING
}
