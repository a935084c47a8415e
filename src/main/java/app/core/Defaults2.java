/*
 * Exposes the shared ViewHolderFactory.FACTORY instance as the default spec.
 */
package app.core;

public abstract class Defaults2 {
    public static final ViewHolderFactory defaultSpec = ViewHolderFactory.FACTORY;
}
