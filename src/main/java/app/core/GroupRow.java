package app.core;

/** One row of a usage grouping (by bot, task or room): how many records it holds, their summed cost, the group's id and its label. */
public final class GroupRow {
    public final int count;
    public final long cost;
    public final String id;
    public final String label;

    public GroupRow(int count, long cost, String id, String label) {
        this.count = count;
        this.cost = cost;
        this.id = id;
        this.label = label;
    }

    @Override
    public final String toString() {
        return "GroupRow(count=" + this.count + ", cost=" + this.cost + ", id=" + this.id + ", label=" + this.label + ")";
    }
}
