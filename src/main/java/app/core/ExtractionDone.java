package app.core;

/**
 * RootfsManager.archFlow state once the rootfs archive is extracted, while RootfsInstaller writes the arch marker, the
 * sandbox folders and resolv.conf (missing from the first commit, where RootfsInstaller names it DoneMarker.INSTANCE;
 * DoneMarker is another class, the bot-creation result).
 */
public final class ExtractionDone {
    public static final ExtractionDone INSTANCE = new ExtractionDone();

    private ExtractionDone() {
    }
}
