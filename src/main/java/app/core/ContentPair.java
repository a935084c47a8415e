/*
 * Immutable holder that pairs a DataSource3 content value with K61 metadata, both fixed at
 * construction.
 */
package app.core;

import app.core.K61;

public final class ContentPair {
    public final DataSource3 content;
    public final K61 metadata;

    public ContentPair(DataSource3 outgoing, K61 metadata) {
        this.content = outgoing;
        this.metadata = metadata;
    }
}
