package app.core;

/** RootfsManager.archFlow state: the stored rootfs arch matches the device ABI. */
public final class ArchMatching {
    public static final ArchMatching INSTANCE = new ArchMatching();

    private ArchMatching() {
    }
}
