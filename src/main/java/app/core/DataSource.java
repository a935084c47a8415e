package app.core;

/**
 * Extends ActiveJob. loadWith takes the caller's continuation, while load takes no arguments.
 */
public interface DataSource extends ActiveJob {
    Object load();

    Object loadWith(ContinuationBase continuation);
}
