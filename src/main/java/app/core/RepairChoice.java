package app.core;

/**
 * What the user chose in the repair dialog: repair, handle it inline, open the settings, or
 * cancel.
 */
public enum RepairChoice {
    REPAIR,
    INLINE,
    OPEN_SETTINGS,
    CANCEL
}
