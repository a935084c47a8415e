package app.core;

/**
 * Counters of one BackupScanner.scanDirectory call.
 */
public final class ScanStats {
    public int storedCount;
    public int sizeOnlyCount;
    public long storedBytes;
    public int directoryCount;
    public int skippedNewCount;
}
