package app.core;

/**
 * A context element that exposes a key through getKey.
 */
public interface Keyed extends ContextElement {
    Closeable2 getKey();
}
