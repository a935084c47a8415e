/*
 * Converts ProviderModelsCacheEntry values to and from any kotlinx.serialization format as a
 * two-element structure, with models at index 0 and savedAt at index 1. The static block builds
 * one shared instance and the descriptor that names both elements. serialize and deserialize each
 * open a structure on that descriptor, handle the elements by index, and close it. Reading records
 * which elements arrived in a bitmask, which goes to the entry constructor together with the
 * values.
 */
package app.core;

import java.util.List;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class EntrySerializer implements GeneratedSerializer {
    /**
     * This is the only instance, since the constructor is private; formats reach the serializer
     * through this field.
     */
    public static final EntrySerializer INSTANCE;
    private static final SerialDescriptor descriptor;
    public static final int $stable;

    private EntrySerializer() {
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer<?>[] childSerializers() {
        // The order must match the element indices: first the models serializer taken from
        // ProviderModelsCacheEntry.childSerializers[0], then LongSerializer for savedAt.
        return new KSerializer[]{ProviderModelsCacheEntry.childSerializers[0], LongSerializer.INSTANCE};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        // Bridge for the untyped interface; a value that is not a ProviderModelsCacheEntry throws
        // ClassCastException here.
        serialize(encoder, (ProviderModelsCacheEntry) obj);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final ProviderModelsCacheEntry deserialize(Decoder decoder) {
        AppUtilsKt2.checkParameterNotNull(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        KSerializer[] serializers = ProviderModelsCacheEntry.childSerializers;
        List list = null;
        long savedAt;
        int seenMask;
        // Formats that promise every element in index order take this path and read both elements
        // directly, so the mask is 3, binary 11, meaning both were seen.
        if (beginStructure.decodeSequentially()) {
            list = (List) beginStructure.decodeSerializableElement(serialDescriptor, 0, (DeserializationStrategy) serializers[0], null);
            savedAt = beginStructure.decodeLongElement(serialDescriptor, 1);
            seenMask = 3;
        } else {
            // A missing element keeps its default here: savedAt stays 0 and models stays null.
            savedAt = 0;
            seenMask = 0;
            boolean reading = true;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                // -1 is CompositeDecoder.DECODE_DONE, which marks the end of the structure.
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    savedAt = beginStructure.decodeLongElement(serialDescriptor, 1);
                    seenMask |= 2;
                } else {
                    // The list read so far is passed as the previous value, and a repeated models
                    // element sets the same bit again.
                    list = (List) beginStructure.decodeSerializableElement(serialDescriptor, 0, (DeserializationStrategy) serializers[0], list);
                    seenMask |= 1;
                }
            }
        }
        // endStructure must follow the last element read so the decoder can finish the structure.
        beginStructure.endStructure(serialDescriptor);
        // For example, input with only savedAt gives mask 2 and a null list, and the constructor
        // receives both.
        return new ProviderModelsCacheEntry(seenMask, list, savedAt);
    }

    public final void serialize(Encoder encoder, ProviderModelsCacheEntry providerModelsCacheEntry) {
        AppUtilsKt2.checkParameterNotNull(encoder, "encoder");
        AppUtilsKt2.checkParameterNotNull(providerModelsCacheEntry, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // Elements are written in index order, using the same descriptor as reading.
        beginStructure.encodeSerializableElement(serialDescriptor, 0, (SerializationStrategy) ProviderModelsCacheEntry.childSerializers[0], providerModelsCacheEntry.models);
        beginStructure.encodeLongElement(serialDescriptor, 1, providerModelsCacheEntry.savedAt);
        beginStructure.endStructure(serialDescriptor);
    }

    static {
        EntrySerializer entrySerializer = new EntrySerializer();
        INSTANCE = entrySerializer;
        $stable = 8;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.priviren.app.provider.ProviderModelsCache.Entry", entrySerializer, 2);
        // The second argument, false, marks the element as not optional.
        pluginGeneratedSerialDescriptor.addElement("models", false);
        pluginGeneratedSerialDescriptor.addElement("savedAt", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
