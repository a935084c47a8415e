/*
 * Appends JSON Lines records across numbered files in one directory, and starts a new file when
 * the current one would pass 64 MiB. writeRecord wraps its payload in an envelope and opens a
 * shard when none is open or the limit would be passed; it then writes the bytes and counts them.
 * close flushes and releases the current shard, so a later write opens the next one. shardNames
 * lists the file name of every shard opened, in order.
 */
package app.core;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import app.core.Ix;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;

public final class JsonlShardWriter implements AutoCloseable {
    public BufferedOutputStream stream;
    /**
     * Counts bytes in the open shard only and resets to 0 on each new shard; totalBytes keeps
     * growing across shards.
     */
    public int shardBytes;
    public long totalBytes;
    public final File directory;
    public final String baseName;
    public final int maxShardBytes;
    public int shardIndex;
    public final ArrayList shardNames;

    public JsonlShardWriter(File file, String baseName) {
        AppUtilsKt2.checkParameterNotNull(file, "directory");
        this.directory = file;
        this.baseName = baseName;
        // 67108864 is 64 × 1024 × 1024 bytes.
        this.maxShardBytes = 67108864;
        // Number of the next shard to open. It starts at 1 so that the first file gets the plain
        // name.
        this.shardIndex = 1;
        this.shardNames = new ArrayList();
    }

    /**
     * Each record becomes one line of the form {"t":type,"v":1,"d":payload}, followed by a
     * newline. Any throwable, checked or not, is rethrown unchanged.
     */
    public final void writeRecord(String type, JsonElement payload) throws FileNotFoundException {
        try {
            String format;
            AppUtilsKt2.checkParameterNotNull(payload, "payload");
            JsonObjectBuilder jsonObjectBuilder = new JsonObjectBuilder();
            jsonObjectBuilder.put("t", JsonElementKt.JsonPrimitive(type));
            jsonObjectBuilder.put("v", JsonElementKt.JsonPrimitive(1));
            jsonObjectBuilder.put("d", payload);
            byte[] bytes = ComposerUtils.concat(JsonConfig3.JSON.encodeToString((SerializationStrategy) JsonObject.Companion.serializer(), jsonObjectBuilder.build()), "\n").getBytes(Ix.a_4);
            AppUtilsKt2.requireNonNullNamed(bytes, "getBytes(...)");
            BufferedOutputStream bufferedOutputStream = this.stream;
            String name = this.baseName;
            // Rotation check: a 100-byte record with shardBytes at 67108800 makes 67108900, which
            // is over the limit, so a new shard opens. A single record larger than the limit is
            // still written whole to a fresh shard, because the check is not repeated after
            // opening.
            if (bufferedOutputStream == null || this.shardBytes + bytes.length > this.maxShardBytes) {
                close();
                int index = this.shardIndex;
                if (index == 1) {
                    // Shard 1 is named base.jsonl. Later shards are zero-padded, so index 12 gives
                    // base-0012.jsonl.
                    format = name.concat(".jsonl");
                } else {
                    format = String.format("%s-%04d.jsonl", Arrays.copyOf(new Object[]{name, Integer.valueOf(index)}, 2));
                }
                File file = this.directory;
                // The directory is created on every rotation, so it need not exist before the
                // first write.
                file.mkdirs();
                this.stream = new BufferedOutputStream(new FileOutputStream(new File(file, format)));
                this.shardBytes = 0;
                this.shardIndex++;
                this.shardNames.add(format);
            }
            OutputStream outputStream = this.stream;
            if (outputStream != null) {
                outputStream.write(bytes);
                this.shardBytes += bytes.length;
                this.totalBytes += bytes.length;
                return;
            }
            throw new RcloneException("no open shard for ".concat(name), 4);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void close() throws IOException {
        BufferedOutputStream bufferedOutputStream = this.stream;
        try {
            if (bufferedOutputStream != null) {
                bufferedOutputStream.flush();
            }
        } finally {
            OutputStream outputStream = this.stream;
            this.stream = null;
            if (outputStream != null) {
                outputStream.close();
            }
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the erased T is never checked at runtime. The return type only lets callers
        // write throw sneakyThrow(th); nothing is ever returned.
        throw (T) thrown;
    }
}
