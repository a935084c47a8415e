/*
 * Builds settings keys of the form provider_health.<provider>.<suffix>, e.g. alpha and latency
 * give provider_health.alpha.latency.
 */
package app.core;

public final class ProviderHealthKeys {

    public final ScheduleStore store;

    public ProviderHealthKeys(ScheduleStore store) {
        this.store = store;
    }

    public static String providerHealthKey(String providerKey, String suffix) { return "provider_health." + providerKey + "." + suffix; }
}
