package app.core;

/**
 * A tier. Two groups of callers share this name: the rule tiers of a search hit (S and E are the
 * ones Result2 counts) and the age tiers of a cached entitlement (FRESH up to 7 days, GRACE up to
 * 10, STALE after).
 */
public enum Tier {
    S,
    E,
    FRESH,
    GRACE,
    STALE
}
