/*
 * Holds five lists side by side. The constructor stores the given references as they are, with no
 * copying or null checks.
 */
package app.core;

import java.util.List;

public final class ListGroups {
    public final List nodes;
    public final List edges;
    public final List tags;
    public final List labels;
    public final List notes;

    public ListGroups(List nodes, List edges, List tags, List labels, List notes) {
        this.nodes = nodes;
        this.edges = edges;
        this.tags = tags;
        this.labels = labels;
        this.notes = notes;
    }
}
