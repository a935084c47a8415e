package app.core;

public interface ValueProvider {
    /**
     * Returns the value for the given semantics node.
     */
    Object resolve(SemanticsOwner node);
}
