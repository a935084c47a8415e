/*
 * Pairs a ChannelSource with an atomically swappable latest value that starts out null.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public final class LatestValueHolder {

    public final ChannelSource source;
    public final AtomicReference latest = new AtomicReference<>(null);

    public LatestValueHolder(final ChannelSource source) {
        this.source = source;
    }
}
