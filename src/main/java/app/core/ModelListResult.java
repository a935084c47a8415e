package app.core;

/**
 * ModelListFetcher's result: how a provider answered its model-list check (GET /models, or for the
 * cloud and lite kinds the gateway's session check) and how long that took. Made by the
 * ResultFactory members withTiming, fromStatus and fromError.
 */
public final class ModelListResult {
    /** The provider kind has no model-list check, or no base URL to send it to. */
    public static final ModelListResult unsupported = new ModelListResult(null, -1L);

    /**
     * The outcome in DeviceTokenManager.checkSession's terms: IdListOk (the list answered, with the
     * ids the gateway lists), TokenStates (the key or device token was refused), TokenRetryable or
     * FailureResult2 (another failure, with its message); null when unsupported.
     */
    public final TokenState state;
    public final long elapsedMillis;

    public ModelListResult(TokenState state, long elapsedMillis) {
        this.state = state;
        this.elapsedMillis = elapsedMillis;
    }

    public final String toString() {
        return "ModelListResult(state=" + this.state + ", elapsedMillis=" + this.elapsedMillis + ")";
    }
}
