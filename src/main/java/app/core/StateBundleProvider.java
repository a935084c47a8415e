/*
 * Builds a Bundle of saved state for one owner, with kind choosing how owner is cast and read.
 * Kind 0 writes an ActivityResultRegistry's request codes, keys, launched keys and pending
 * results. Kind 1 writes each registration list under its key. Any other kind first pushes a
 * ChatViewModel's observed values and nested providers' bundles into it through putValue, then
 * converts its context map into a Bundle.
 */
package app.core;

import androidx.activity.result.ActivityResultRegistry;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Pair;

public final class StateBundleProvider implements BundleProvider {
    // Selects which owner type this provider saves state for.
    public final int kind;
    /**
     * Must match kind: a SavedStateHandler for 0, a RegistrationStore for 1, a ChatViewModel
     * otherwise; any other type makes getBundle throw ClassCastException.
     */
    public final Object owner;

    public StateBundleProvider(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Bundle getBundle() {
        switch (this.kind) {
            case 0:
                Bundle state = new Bundle();
                ActivityResultRegistry registry = ((SavedStateHandler) this.owner).registry;
                LinkedHashMap keyToCode = registry.mRequestCodeToContractToken;
                // Codes and keys are both read from the same LinkedHashMap, so index i in each
                // list belongs to the same entry.
                ArrayList codes = new ArrayList(keyToCode.values());
                state.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", codes);
                ArrayList keys = new ArrayList(keyToCode.keySet());
                state.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", keys);
                ArrayList launchedKeys = new ArrayList(registry.mLaunchedKeys);
                state.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", launchedKeys);
                Bundle pendingResults = new Bundle(registry.mParsedLaunchOptions);
                state.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", pendingResults);
                return state;
            case 1:
                Map registrations = ((RegistrationStore) this.owner).getRegistrations();
                Bundle bundle = new Bundle();
                Iterator entries = registrations.entrySet().iterator();

                while (entries.hasNext()) {
                    Map.Entry entry = (Map.Entry) entries.next();
                    String key = (String) entry.getKey();
                    List values = (List) entry.getValue();
                    // putParcelableArrayList needs an ArrayList, so any other List type is copied
                    // into one first.
                    if (!(values instanceof ArrayList)) {
                        values = new ArrayList(values);
                    }

                    bundle.putParcelableArrayList(key, (ArrayList) values);
                }

                return bundle;
            default:
                ChatViewModel viewModel = (ChatViewModel) this.owner;
                // Stores each observer's current value under its key through putValue.
                Iterator iterator = MapUtils.snapshotOf((LinkedHashMap) viewModel.observers).entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    String key = (String) entry.getKey();
                    viewModel.putValue(((ValueHolder) (SignalSource) entry.getValue()).getValue(), key);
                }

                // Then asks each buffered BundleProvider for its bundle and stores it the same
                // way. Both loops run before context is read below, so the result includes
                // whatever putValue leaves there.
                iterator = MapUtils.snapshotOf((LinkedHashMap) viewModel.buffer).entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    String key = (String) entry.getKey();
                    viewModel.putValue(((BundleProvider) entry.getValue()).getBundle(), key);
                }

                LinkedHashMap savedValues = (LinkedHashMap) viewModel.context;
                Pair[] pairs;
                // An empty context gives a zero-length pair array, so the bundle is built from no
                // pairs.
                if (savedValues.isEmpty()) {
                    pairs = new Pair[0];
                } else {
                    ArrayList pairList = new ArrayList(savedValues.size());
                    Iterator valueEntries = savedValues.entrySet().iterator();

                    while (valueEntries.hasNext()) {
                        Map.Entry entry = (Map.Entry) valueEntries.next();
                        pairList.add(new Pair((String) entry.getKey(), entry.getValue()));
                    }

                    pairs = (Pair[]) pairList.toArray(new Pair[0]);
                }

                Pair[] pairsCopy = (Pair[]) Arrays.copyOf(pairs, pairs.length);
                Bundle result = ActionParser.toBundle(pairsCopy);
                return result;
        }
    }
}
