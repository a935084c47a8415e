package app.core;

/**
 * State of a local model; ReadyState2 names the model that is ready.
 */
public interface ModelState extends InitialModelState {
}
