package app.core;

import com.priviren.app.provider.ProviderModelsCache$Entry$Companion;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * A provider's cached model list with the time it was saved (the provider models cache entry,
 * serialized by EntrySerializer).
 */
public final class ProviderModelsCacheEntry {
    public static final ProviderModelsCache$Entry$Companion Companion = new ProviderModelsCache$Entry$Companion();
    /** Slot 0 serializes models as a list of LLM models; savedAt is a primitive, so its slot stays null. */
    public static final KSerializer[] childSerializers = {new ArrayListSerializer(LLMModelSerializer.INSTANCE), null};
    public final List models;
    public final long savedAt;

    public ProviderModelsCacheEntry(List models, long savedAt) {
        AppUtilsKt2.checkParameterNotNull(models, "models");
        this.models = models;
        this.savedAt = savedAt;
    }

    /** Decoding constructor: bits 0 and 1 of seen mark models and savedAt, both required. */
    public ProviderModelsCacheEntry(int seen, List models, long savedAt) {
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, EntrySerializer.INSTANCE.getDescriptor());
        }
        this.models = models;
        this.savedAt = savedAt;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProviderModelsCacheEntry)) {
            return false;
        }
        ProviderModelsCacheEntry other = (ProviderModelsCacheEntry) obj;
        return AppUtilsKt2.objectsEqual(this.models, other.models) && this.savedAt == other.savedAt;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.savedAt) + (this.models.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "Entry(models=" + this.models + ", savedAt=" + this.savedAt + ")";
    }
}
