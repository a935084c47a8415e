/*
 * Cache key that pairs any key object with a ServiceController scope. When the key is a
 * ServiceConfig, equals and hashCode compare and hash it field by field instead of calling the
 * config's own methods. Any other key falls back to AppUtilsKt2.objectsEqual and the key's own
 * hashCode. The scope always takes part in both results, so the same key under two unequal scopes
 * gives two distinct entries.
 */
package app.core;

import java.util.Arrays;

/** 由 key 与 scopeKey 组成的缓存键；key 为 ServiceConfig 时按字段比较与求哈希。 */
public final class CacheKey {
    public final Object key;
    /**
     * Takes no part in comparisons. Both equals and hashCode only call getClass on it, which
     * throws NullPointerException when it is null.
     */
    public final AppServices3 keyEquality;
    public final ServiceController scopeKey;

    public CacheKey(Object key, AppServices3 keyEquality, ServiceController scopeKey) {
        this.key = key;
        this.keyEquality = keyEquality;
        this.scopeKey = scopeKey;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CacheKey)) return false;
        CacheKey that = (CacheKey) other;
        keyEquality.getClass();
        Object thisKey = key;
        Object thatKey = that.key;
        boolean keysEqual;
        // Identical references, including two null keys, skip the field-by-field walk.
        if (thisKey == thatKey) {
            keysEqual = true;
        } else if (thisKey instanceof ServiceConfig && thatKey instanceof ServiceConfig) {
            ServiceConfig a = (ServiceConfig) thisKey;
            ServiceConfig b = (ServiceConfig) thatKey;
            keysEqual = AppUtilsKt2.objectsEqual(a.context, b.context)
                    && a.data.equals(b.data)
                    && AppUtilsKt2.objectsEqual(null, null)
                    && AppUtilsKt2.objectsEqual(a.target, b.target)
                    && AppUtilsKt2.objectsEqual(a.cacheKey, b.cacheKey)
                    && a.mode == b.mode
                    && AppUtilsKt2.objectsEqual(null, null)
                    && AppUtilsKt2.objectsEqual(a.resolver, b.resolver)
                    && AppUtilsKt2.objectsEqual(a.header, b.header)
                    && a.hardwareAllowed == b.hardwareAllowed
                    && a.reducedFormatAllowed == b.reducedFormatAllowed
                    && a.alphaPremultiplied == b.alphaPremultiplied
                    && a.conversionAllowed == b.conversionAllowed
                    && a.memoryPolicy == b.memoryPolicy
                    && a.diskPolicy == b.diskPolicy
                    && a.networkPolicy == b.networkPolicy
                    && a.transforms.equals(b.transforms)
                    && a.sizeMode == b.sizeMode
                    && a.precision == b.precision
                    && a.extras.equals(b.extras);
        } else {
            // Any other pair, such as one ServiceConfig and one String, goes to
            // AppUtilsKt2.objectsEqual.
            keysEqual = AppUtilsKt2.objectsEqual(thisKey, thatKey);
        }
        // scopeKey is called without a null check, so it must be non-null on the receiving key.
        return keysEqual && scopeKey.equals(that.scopeKey);
    }

    @Override
    public int hashCode() {
        keyEquality.getClass();
        Object k = key;
        int h = 0;
        // A null key that is not a config hashes to 0, so the result is just scopeKey.hashCode().
        // A String key "a" gives 97 * 31 + scopeKey.hashCode().
        if (!(k instanceof ServiceConfig)) {
            if (k != null) {
                h = k.hashCode();
            }
        } else {
            ServiceConfig c = (ServiceConfig) k;
            int base = BackupUtils.combineObjectHash(c.context.hashCode() * 31, 961, c.data);
            int withTarget = (base + (c.target != null ? c.target.hashCode() : 0)) * 31;
            // h also carries the cacheKey hash and stays 0 when cacheKey is null.
            if (c.cacheKey != null) {
                h = c.cacheKey.hashCode();
            }
            int withKey = (withTarget + h) * 31;
            int withMode = (c.mode.hashCode() + withKey) * 961;
            // resolver is checked for null but not mixed into the hash. equals still compares it,
            // so configs that differ only in resolver share a hash.
            c.resolver.getClass();
            int flags = BackupUtils.combineBooleanHash(
                    BackupUtils.combineBooleanHash(
                            BackupUtils.combineBooleanHash(
                                    BackupUtils.combineBooleanHash(
                                            ((1 + withMode) * 31 + Arrays.hashCode(c.header.values)) * 31,
                                            31, c.hardwareAllowed),
                                    31, c.reducedFormatAllowed),
                            31, c.alphaPremultiplied),
                    31, c.conversionAllowed);
            int acc = (c.memoryPolicy.hashCode() + flags) * 31;
            acc = (c.diskPolicy.hashCode() + acc) * 31;
            acc = (c.networkPolicy.hashCode() + acc) * 31;
            acc = (c.transforms.hashCode() + acc) * 31;
            acc = (c.sizeMode.hashCode() + acc) * 31;
            acc = (c.precision.hashCode() + acc) * 31;
            h = c.extras.values.hashCode() + acc;
        }
        return h * 31 + scopeKey.hashCode();
    }
}
