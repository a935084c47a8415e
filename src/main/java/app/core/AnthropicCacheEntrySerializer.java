/*
 * Converts a cache entry to and from a two-element kotlinx.serialization structure, through one
 * shared INSTANCE and a descriptor built once in the static block. serialize writes the list with
 * CacheEntry's own element serializer, then the timestamp as a long. deserialize reads elements in
 * whatever order the decoder reports them and records which arrived before building the entry.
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

/**
 * Serializer for the Anthropic models cache entry (CacheEntry): models at index 0 and savedAt at
 * index 1, both required.
 */
public final class AnthropicCacheEntrySerializer implements GeneratedSerializer {
    public static final AnthropicCacheEntrySerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    private AnthropicCacheEntrySerializer() {
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        // The order must match the descriptor's element indexes: index 0 takes CacheEntry's list
        // serializer and index 1 a plain long.
        return new KSerializer[]{CacheEntry.serializers[0], LongSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    /** Bit 0 of the mask marks models as read and bit 1 savedAt; the CacheEntry constructor checks both. */
    @Override
    public final CacheEntry deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder in = decoder.beginStructure(serialDescriptor);
        KSerializer[] serializers = CacheEntry.serializers;
        // Placeholders until an element arrives; input holding only savedAt gives seenMask 2 and a
        // null list.
        List list = null;
        long savedAt = 0;
        int seenMask = 0;
        while (true) {
            // A repeated index 0 hands the list read so far back to the decoder as its previous
            // value.
            int index = in.decodeElementIndex(serialDescriptor);
            if (index == CompositeDecoder.DECODE_DONE) {
                break;
            } else if (index == 0) {
                list = (List) in.decodeSerializableElement(serialDescriptor, 0, (DeserializationStrategy) serializers[0], list);
                seenMask |= 1;
            } else if (index == 1) {
                savedAt = in.decodeLongElement(serialDescriptor, 1);
                seenMask |= 2;
            } else {
                // Any index other than 0, 1 or DECODE_DONE stops decoding here.
                throw new UnknownFieldException(index);
            }
        }
        // The structure is closed before the entry is built, so the decoder finishes the object
        // even if the constructor then rejects it.
        in.endStructure(serialDescriptor);
        return new CacheEntry(seenMask, list, savedAt);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CacheEntry value = (CacheEntry) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder out = encoder.beginStructure(serialDescriptor);
        out.encodeSerializableElement(serialDescriptor, 0, (SerializationStrategy) CacheEntry.serializers[0], value.models);
        out.encodeLongElement(serialDescriptor, 1, value.savedAt);
        out.endStructure(serialDescriptor);
    }

    static {
        // The descriptor takes this instance, so the serializer is created first.
        AnthropicCacheEntrySerializer serializer = new AnthropicCacheEntrySerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.priviren.app.provider.anthropic.AnthropicModelsCache.CacheEntry", serializer, 2);
        // false marks each element as not optional.
        serialDescriptor.addElement("models", false);
        serialDescriptor.addElement("savedAt", false);
        descriptor = serialDescriptor;
    }
}
