/*
 * Builder over a persistent map from composition locals to their values. The Object-typed lookup
 * and removal overrides first check that the key is a CompositionLocal (or the value a
 * LocalValue). Otherwise they return null, the default or false without touching the map. build
 * reuses the cached LocalsSnapshot while the root node is unchanged.
 */
package app.core;
import androidx.compose.runtime.CompositionLocal;

public final class MapBuilder extends HashMapSnapshotBuilder {
    public LocalsSnapshot build;

    public MapBuilder(HashMapSnapshot snapshot) {
        super(snapshot);
    }

    @Override
    public Object remove(Object obj) {
        // A non-CompositionLocal key returns null, so a foreign key looks the same as a missing
        // one.
        return !(obj instanceof CompositionLocal) ? null : (LocalValue) super.remove((CompositionLocal) obj);
    }

    @Override
    public Object getOrDefault(Object obj, Object obj2) {
        if (!(obj instanceof CompositionLocal)) {
            return obj2;
        }
        return (LocalValue) super.getOrDefault((CompositionLocal) obj, (LocalValue) obj2);
    }

    @Override
    public LocalsSnapshot build() {
        LocalsSnapshot snapshot;
        SnapshotNode node = this.node;
        snapshot = this.build;
        // A changed root node means the cached snapshot is stale.
        if (node != snapshot.node) {
            // The ownership token is replaced together with the new snapshot, so the builder and
            // that snapshot do not share one token.
            this.ownership = new CredentialFactory(18);
            snapshot = new LocalsSnapshot(this.node, this.size);
        }
        this.build = snapshot;
        return snapshot;
    }

    @Override
    public boolean containsKey(Object obj) {
        if (obj instanceof CompositionLocal) {
            return super.containsKey((CompositionLocal) obj);
        }
        return false;
    }

    @Override
    public boolean containsValue(Object obj) {
        if (obj instanceof LocalValue) {
            return super.containsValue((LocalValue) obj);
        }
        return false;
    }

    @Override
    public Object get(Object obj) {
        return !(obj instanceof CompositionLocal) ? null : (LocalValue) super.get((CompositionLocal) obj);
    }
}
