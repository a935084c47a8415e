package app.core;

/** RootfsManager.archFlow state: no rootfs, or its .arch marker names another ABI. */
public final class ArchMismatch {
    public static final ArchMismatch INSTANCE = new ArchMismatch();

    private ArchMismatch() {
    }
}
