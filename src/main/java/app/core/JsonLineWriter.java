/*
 * Appends BackupIndexEntry records to a file, one JSON object per line. The constructor creates
 * any missing parent directories and opens the file, truncating existing content. Each writeRecord
 * encodes one entry with JsonConfig3.JSON, adds a newline, writes the UTF-8 bytes and flushes, and
 * close flushes and closes the stream.
 */
package app.core;
import kotlin.text.Charsets;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlinx.serialization.SerializationStrategy;

/**
 * Writes one JSON record per line to a file.
 */
public final class JsonLineWriter implements AutoCloseable {

    public final FileOutputStream stream;

    public JsonLineWriter(File file) throws FileNotFoundException {
        File parent = file.getParentFile();
        // A bare file name has no parent; if mkdirs cannot create the directories, the
        // FileOutputStream constructor below reports the failure with FileNotFoundException.
        if (parent != null) {
            parent.mkdirs();
        }
        stream = new FileOutputStream(file);
    }

    public final void writeRecord(BackupIndexEntry entry) throws IOException {
        String jsonLine = ComposerUtils.concat(JsonConfig3.JSON.encodeToString((SerializationStrategy) BackupIndexEntry.Companion.serializer(), entry), "\n");
        byte[] bytes = jsonLine.getBytes(Charsets.UTF_8);
        AppUtilsKt2.requireNonNullNamed(bytes, "getBytes(...)");
        stream.write(bytes);
        // Flushing after each record hands every complete line to the stream before the next
        // record is encoded.
        stream.flush();
    }

    @Override
    public final void close() throws IOException {
        stream.flush();
        stream.close();
    }
}
