package app.core;

/**
 * State of a model extraction; Extracting names the model being extracted.
 */
public interface ExtractionState extends InitialModelState {
}
