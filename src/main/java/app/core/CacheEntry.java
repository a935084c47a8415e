/*
 * Holds one cached list of models together with the time it was saved, as an immutable value that
 * kotlinx serialization can read and write. Equality and hashing use both fields. The generated
 * serializer builds instances through the masked constructor, which refuses input that lacks
 * either field.
 */
package app.core;

import com.priviren.app.provider.anthropic.AnthropicModelsCache$CacheEntry$Companion;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class CacheEntry {

    public static final AnthropicModelsCache$CacheEntry$Companion Companion = new AnthropicModelsCache$CacheEntry$Companion();
    public final List models;
    public final long savedAt;

    public CacheEntry(long savedAt, List models) {
        this.models = models;
        this.savedAt = savedAt;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheEntry)) {
            return false;
        }
        CacheEntry cacheEntry = (CacheEntry) obj;
        return Intrinsics.areEqual(this.models, cacheEntry.models) && this.savedAt == cacheEntry.savedAt;
    }

    public final int hashCode() {
        // Kotlin data-class hash: models.hashCode() * 31 + Long.hashCode(savedAt); e.g. a list
        // hash of 2 and savedAt 5 give 62 + 5 = 67.
        return Long.hashCode(this.savedAt) + (this.models.hashCode() * 31);
    }

    public final String toString() {
        return "CacheEntry(models=" + this.models + ", savedAt=" + this.savedAt + ")";
    }

    /**
     * Element serializers in field order: models uses a list serializer of LLMModelSerializer, and
     * the savedAt slot holds null.
     */
    public static final KSerializer[] serializers = {new ArrayListSerializer(LLMModelSerializer.INSTANCE), null};

    // Used by the generated serializer; the bits of i mark which fields were read.
    public CacheEntry(int i, List models, long savedAt) {
        // Both low bits must be set; e.g. i = 1 gives 1 & 3 = 1, so input missing the second field
        // throws before any field is assigned.
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, AnthropicCacheEntrySerializer.INSTANCE.getDescriptor());
        }
        this.models = models;
        this.savedAt = savedAt;
    }
}
