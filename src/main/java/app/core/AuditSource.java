package app.core;

/** Where an audited change came from: the config store, the device file system or the GUI. */
public enum AuditSource {
    CONFIG,
    DEVICE_FS,
    GUI
}
