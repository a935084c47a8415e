package app.core;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/**
 * Reads an unpacked backup package rooted at root.
 */
public final class BackupReader {
    public static final String MANIFEST_FILE = "manifest.json";
    public final File root;

    public BackupReader(File root) {
        this.root = root;
    }

    /**
     * Decodes root/manifest.json. A missing manifest means the file is not a backup package.
     */
    public final BackupManifest readManifest() {
        File file = new File(this.root, MANIFEST_FILE);
        if (!file.isFile()) {
            throw new IllegalStateException("Not a backup package: manifest.json is missing.");
        }
        String text = FilesKt.readText(file, Charsets.UTF_8);
        return JsonConfig3.JSON.decodeFromString(BackupManifest.Companion.serializer(), text);
    }
}
