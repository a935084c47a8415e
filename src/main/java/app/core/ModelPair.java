package app.core;

/**
 * Pairs an input source with its active job.
 */
public final class ModelPair {

    public final InputSource first;

    public final ActiveJob second;

    /**
     * Both values are stored as given, with no null check.
     */
    public ModelPair(InputSource first, ActiveJob second) {
        this.first = first;
        this.second = second;
    }
}
