package app.core;

public final class ProviderPair {
    public final AppHub client;
    public final MutableState3 provider;

    /**
     * Takes the provider first and the client second.
     */
    public ProviderPair(MutableState3 mutableState3, AppHub appHub) {
        this.provider = mutableState3;
        this.client = appHub;
    }
}
