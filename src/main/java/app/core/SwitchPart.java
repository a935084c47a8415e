/*
 * Names the two parts of a switch: its thumb and its track.
 */
package app.core;

public enum SwitchPart {
    THUMB,
    TRACK;

    private SwitchPart() {}
}
