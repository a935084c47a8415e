// Stand-in for org.vosk.Model (Vosk offline speech recognition, com.alphacephei:vosk-android, not served by any registry here): opens a model folder; fails with IOException like the native loader when the folder is missing.
package org.vosk;

import java.io.File;
import java.io.IOException;

public class Model implements AutoCloseable {
    private boolean closed;

    public Model(String path) throws IOException {
        // The real constructor throws this when vosk_model_new cannot open the folder.
        if (path == null || !new File(path).isDirectory()) {
            throw new IOException("Failed to create a model");
        }
    }

    boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        closed = true;
    }
}
