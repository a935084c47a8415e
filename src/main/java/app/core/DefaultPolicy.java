package app.core;

import app.core.pJ;

/**
 * Abstract, so it is never instantiated. It only holds one shared policy.
 */
public abstract class DefaultPolicy {

    public static final pJ policy = new pJ(-813980923, ActionButtons.INSTANCE, false);
}
