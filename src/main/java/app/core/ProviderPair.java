/*
 * Pairs a mutable provider state with an AppHub client. The constructor takes the state first.
 */
package app.core;
import androidx.compose.runtime.MutableState;

public final class ProviderPair {
    public final AppHub client;
    public final MutableState provider;

    public ProviderPair(MutableState mutableState3, AppHub appHub) {
        this.provider = mutableState3;
        this.client = appHub;
    }
}
