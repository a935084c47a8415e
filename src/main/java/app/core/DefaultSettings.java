/*
 * Holds one shared PolicyPair built from ContentPolicy.INSTANCE and TeamUtils.REFERENTIAL_POLICY.
 */
package app.core;

public abstract class DefaultSettings {
    public static final PolicyPair settings = new PolicyPair(
            ContentPolicy.INSTANCE,
            TeamUtils.REFERENTIAL_POLICY
    );
}
