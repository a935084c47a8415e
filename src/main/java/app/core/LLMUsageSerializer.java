/*
 * Reads and writes LLMUsage token counts as a six-element structure. inputTokens and outputTokens
 * are plain ints, latestContextTokens is an int with default 0, and the two cache counts and the
 * reasoning count are nullable ints. Decoding fills typed locals by element index and hands the
 * seen mask to LLMUsage's decoding constructor. Encoding always writes the two required counts and
 * writes each optional one only when the format asks for defaults or the value differs from its
 * default.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Serializer for LLMUsage. inputTokens and outputTokens are required; the four others are optional
 * and are left out while they hold their defaults (null, or 0 for latestContextTokens).
 */
public final class LLMUsageSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final LLMUsageSerializer INSTANCE = new LLMUsageSerializer();

    private LLMUsageSerializer() {
    }

    static {
        // This element order fixes the indices used by childSerializers, the decode switch and
        // serialize. The true flag marks elements 2 to 5 as optional.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.priviren.app.data.model.LLMUsage", INSTANCE, 6);
        serialDescriptor.addElement("inputTokens", false);
        serialDescriptor.addElement("outputTokens", false);
        serialDescriptor.addElement("cacheCreationInputTokens", true);
        serialDescriptor.addElement("cacheReadInputTokens", true);
        serialDescriptor.addElement("latestContextTokens", true);
        serialDescriptor.addElement("reasoningTokens", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One nullable wrapper serves the three nullable counts, while positions 0, 1 and 4 stay
        // plain non-null ints.
        KSerializer nullableInt = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
        return new KSerializer[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE, nullableInt, nullableInt, IntSerializer.INSTANCE, nullableInt};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    /** Bit n of seen marks element n as read; the LLMUsage constructor checks the two required ones. */
    @Override
    public final LLMUsage deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder in = decoder.beginStructure(desc);
        // The locals start at the defaults, so an optional element absent from the input comes out
        // as 0 or null, and an absent required count stays 0 with its bit unset.
        int seen = 0, inputTokens = 0, outputTokens = 0, latestContextTokens = 0;
        Integer cacheCreation = null, cacheRead = null, reasoning = null;
        while (true) {
            int index = in.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) break;
            switch (index) {
                case 0: inputTokens = in.decodeIntElement(desc, 0); break;
                case 1: outputTokens = in.decodeIntElement(desc, 1); break;
                case 2: cacheCreation = (Integer) in.decodeNullableSerializableElement(desc, 2, IntSerializer.INSTANCE, cacheCreation); break;
                case 3: cacheRead = (Integer) in.decodeNullableSerializableElement(desc, 3, IntSerializer.INSTANCE, cacheRead); break;
                case 4: latestContextTokens = in.decodeIntElement(desc, 4); break;
                case 5: reasoning = (Integer) in.decodeNullableSerializableElement(desc, 5, IntSerializer.INSTANCE, reasoning); break;
                default: throw new UnknownFieldException(index);
            }
            // This runs only for a known index, because the default branch throws. For example,
            // reading inputTokens and reasoningTokens gives seen = 1 | 32 = 33.
            seen |= 1 << index;
        }
        in.endStructure(desc);
        return new LLMUsage(seen, inputTokens, outputTokens, cacheCreation, cacheRead, latestContextTokens, reasoning);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        LLMUsage value = (LLMUsage) obj;
        SerialDescriptor desc = descriptor;
        CompositeEncoder out = encoder.beginStructure(desc);
        // Indices 0 and 1 are written unconditionally, so even a zero count appears in the output.
        out.encodeIntElement(desc, 0, value.inputTokens);
        out.encodeIntElement(desc, 1, value.outputTokens);
        if (out.shouldEncodeElementDefault(desc, 2) || value.cacheCreationInputTokens != null) {
            out.encodeNullableSerializableElement(desc, 2, IntSerializer.INSTANCE, value.cacheCreationInputTokens);
        }
        if (out.shouldEncodeElementDefault(desc, 3) || value.cacheReadInputTokens != null) {
            out.encodeNullableSerializableElement(desc, 3, IntSerializer.INSTANCE, value.cacheReadInputTokens);
        }
        // latestContextTokens is compared with 0 rather than null, matching its non-nullable int
        // serializer: a value of 0 is left out unless defaults are encoded.
        if (out.shouldEncodeElementDefault(desc, 4) || value.latestContextTokens != 0) {
            out.encodeIntElement(desc, 4, value.latestContextTokens);
        }
        if (out.shouldEncodeElementDefault(desc, 5) || value.reasoningTokens != null) {
            out.encodeNullableSerializableElement(desc, 5, IntSerializer.INSTANCE, value.reasoningTokens);
        }
        out.endStructure(desc);
    }
}
