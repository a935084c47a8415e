/*
 * Adapts a ComposeHost as the item provider of a lazy layout. The item count and content types
 * come from the host. Keys come first from the LazyLayoutKeyIndexMap cache and then from the host,
 * and indices come from the cache alone. renderItem draws one item through
 * ComposableScaffold.renderItemSlot inside a restartable group. Equality and hash depend only on
 * the host.
 */
package app.core;

import androidx.compose.foundation.lazy.layout.LazyLayoutKeyIndexMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;

public final class LazyItemProvider2 implements LazyItemProvider {
    public final LazyItemSource source;
    public final ComposeHost items;
    public final LazyLayoutKeyIndexMap cache;

    public LazyItemProvider2(LazyItemSource source, ComposeHost composeHost, LazyLayoutKeyIndexMap lifecycleHook2) {
        this.source = source;
        this.items = composeHost;
        this.cache = lifecycleHook2;
    }

    @Override
    public final int getItemCount() {
        return this.items.getItemProvider().itemCount;
    }

    @Override
    public final Object getKey(int i) {
        Object cachedKey = this.cache.getCachedKey(i);
        // A null cached key falls back to the host's key for the same index.
        return cachedKey == null ? this.items.getItemKey(i) : cachedKey;
    }

    @Override
    public final Object getContentType(int i) {
        return this.items.getContentType(i);
    }

    @Override
    public final int getItemIndex(Object obj) {
        return this.cache.indexOfItem(obj);
    }

    @Override
    public final void renderItem(int i, Object obj, Composer composer, int i2) {
        composer.startRestartGroup(1493551140);
        int changed;
        // When the caller left bits 1-3 unset, the flag for i is computed here: 4 if changed since
        // the last composition, 2 if the same. Bits 4-6 do the same for obj (32 or 16), and bits
        // 7-9 for this (256 or 128).
        if ((i2 & 6) == 0) {
            changed = (composer.changed(i) ? 4 : 2) | i2;
        } else {
            changed = i2;
        }
        if ((i2 & 0x30) == 0) {
            changed |= composer.changedInstance(obj) ? 32 : 16;
        }
        if ((i2 & 0x180) == 0) {
            changed |= composer.changed(this) ? 256 : 128;
        }
        // 0x93 keeps bit 0 and the three "same" bits (2, 16, 128 = 146). The body runs unless all
        // three inputs are the same and bit 0 is clear; otherwise the group is skipped.
        if (composer.shouldExecute((changed & 0x93) != 146, changed & 1)) {
            // The flags are re-packed for renderItemSlot's order (obj, then i). obj's bits 4-6
            // shift down to 1-3, i's bits 1-3 shift up to 4-6, and 0xc00 is ORed in. E.g. i
            // changed (4) and obj same (16) give 2 | 32 | 0xc00.
            ComposableScaffold.renderItemSlot(obj, i, this.source.state, ActionParser.rememberLambda(726189336, new ComposeLambda4(this, i, 2), composer), composer, changed >> 3 & 0xe | 0xc00 | changed << 3 & 0x70);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeStateEndRestartGroup = composer.endRestartGroup();
        if (scopeStateEndRestartGroup != null) {
            // The restart lambda keeps i, obj and the original i2, so this group can later be
            // recomposed alone with the same inputs.
            scopeStateEndRestartGroup.updateScope(new RestartItemLambda(this, i, obj, i2, 0));
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the items host is compared, so two providers with different sources or caches are
        // equal if their hosts are equal.
        LazyItemProvider2 other = obj instanceof LazyItemProvider2 ? (LazyItemProvider2) obj : null;
        if (other == null) {
            return false;
        }
        ComposeHost itemsProvider = other.items;
        return AppUtilsKt2.objectsEqual(this.items, itemsProvider);
    }

    @Override
    public int hashCode() {
        return this.items.hashCode();
    }
}
