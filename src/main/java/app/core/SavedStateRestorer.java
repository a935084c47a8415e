/*
 * Registers itself with the given registry under the key androidx.savedstate.Restarter. When asked
 * for a bundle, it returns one holding the collected class names under classes_to_restore.
 */
package app.core;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import kotlin.Pair;

public final class SavedStateRestorer implements BundleProvider {
    public final LinkedHashSet registeredClasses;

    public SavedStateRestorer(oP1 registry) {
        AppUtilsKt2.checkParameterNotNull(registry, "registry");
        // The LinkedHashSet keeps names in first-insertion order and drops duplicates, so the
        // saved list has each name once.
        this.registeredClasses = new LinkedHashSet<>();
        registry.q("androidx.savedstate.Restarter", this);
    }

    @Override
    public final Bundle getBundle() {
        Bundle bundle = ActionParser.createBundle(Arrays.copyOf(new Pair[0], 0));
        List list = CollectionUtils.toList(this.registeredClasses);
        bundle.putStringArrayList("classes_to_restore",
                list instanceof ArrayList ? (ArrayList) list : new ArrayList(list));
        return bundle;
    }
}
