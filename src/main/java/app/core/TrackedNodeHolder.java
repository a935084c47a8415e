package app.core;

/**
 * Node holder that also keeps a node reference assigned from outside.
 */
public final class TrackedNodeHolder extends NodeHolder {
    public NodeRef reference;
}
