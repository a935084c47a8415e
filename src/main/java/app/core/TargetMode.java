package app.core;

/**
 * What a scheduled task does when it fires: start a new chat, rerun the earlier one, or follow up
 * in it.
 */
public enum TargetMode {
    NEW,
    RERUN,
    FOLLOW_UP
}
