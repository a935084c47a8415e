package app.core;

/**
 * Companion object of LiteEntitlement; formattedPrice touches INSTANCE before formatting.
 */
public final class LiteEntitlementCompanion {
    public static final LiteEntitlementCompanion INSTANCE = new LiteEntitlementCompanion();

    private LiteEntitlementCompanion() {
    }
}
