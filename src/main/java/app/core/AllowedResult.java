package app.core;

/**
 * Gate outcome: the tool call may run.
 */
public final class AllowedResult implements GateResult {
    public static final AllowedResult INSTANCE = new AllowedResult();

    private AllowedResult() {
    }

    @Override
    public final String toString() {
        return "Allowed";
    }
}
