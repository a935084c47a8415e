package app.core;

/**
 * The continuation is passed last, as in the suspend-function calling convention.
 */
public interface SuspendAction2 {
    Object execute(ActionParams params, NodeContext context, ContinuationBase continuation);
}
