/*
 * FileSource whose getFile hands out the wrapped file on the first call only; each later call
 * returns null.
 */
package app.core;

import java.io.File;

public final class OneShotFile extends FileSource {
    public boolean consumed;

    public OneShotFile(File file) {
        super(file);
    }

    @Override
    public final File getFile() {
        // Once consumed is set, the file is never handed out again by this object.
        if (this.consumed) {
            return null;
        }
        this.consumed = true;
        return this.file;
    }
}
