package app.core;

/** The lookup found no entry: the key has no value to read. */
public final class LookupMissing extends LookupResult {
    public static final LookupMissing INSTANCE = new LookupMissing();

    private LookupMissing() {
    }

    @Override
    public final String toString() {
        return "Missing";
    }
}
