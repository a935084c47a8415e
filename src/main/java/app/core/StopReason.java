package app.core;

/**
 * Why an agent run stopped, carried by its Finished event (ContextExhausted: the context is full and
 * could not be reduced further).
 */
public interface StopReason {
}
