/*
 * A named task that passes the stored flags and delayMillis to the owning connection writer's
 * updateWindow. If that call throws IOException, the task closes the connection through
 * closeWithError(2, 2, e). It returns -1 on both paths.
 */
package app.core;

import java.io.IOException;

public final class FlushTask extends NamedSetting {
    public final int flags;
    public final StreamConnection owner3;
    public final long delayMillis;

    public FlushTask(String name, StreamConnection owner, int flags, long delayMillis) {
        super(name, true);
        this.owner3 = owner;
        this.flags = flags;
        this.delayMillis = delayMillis;
    }

    @Override
    public final long computeTimestamp() {
        StreamConnection owner = this.owner3;
        try {
            owner.writer.updateWindow(this.flags, this.delayMillis);
        }
        catch(IOException e) {
            owner.closeWithError(2, 2, e);
        }
        return -1L;
    }
}
