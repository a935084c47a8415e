/*
 * Writes and reads a ModelOverrides as a seven-element structure through kotlinx.serialization,
 * with each element nullable and optional. The static block builds one shared descriptor.
 * childSerializers supplies one nullable serializer per element index, and deserialize and
 * serialize both walk the elements by that same index, so the descriptor's names, the child
 * serializers and the value arrays must stay in the same order. Reading records which indices
 * arrived in a bit mask that is handed to the ModelOverrides constructor. Writing skips null
 * elements unless the format asks for defaults.
 */
package app.core;

import java.util.List;

import com.priviren.app.data.model.ThinkingLevel;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for ModelOverrides. Every element is optional and null by default, so only the
 * overrides that are set are written.
 */
public final class ModelOverridesSerializer implements GeneratedSerializer {
    /**
     * Built once when the class loads and shared by every call.
     */
    private static final SerialDescriptor descriptor;
    public static final ModelOverridesSerializer INSTANCE = new ModelOverridesSerializer();

    /**
     * Private, so INSTANCE is the only instance.
     */
    private ModelOverridesSerializer() {
    }

    static {
        // Static initializers run in textual order, so INSTANCE is already assigned here and the
        // descriptor gets a non-null serializer.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.priviren.app.data.model.ModelOverrides", INSTANCE, 7);
        // The order of these names fixes each element's index, 0 to 6. Reordering them without
        // childSerializers and the value arrays would put values in the wrong fields.
        for (String name : new String[]{"displayName", "maxOutputTokens", "contextWindow", "supportsReasoning", "inputModalities", "outputModalities", "maxThinkingLevel"}) {
            // true marks the element optional, so input that leaves it out still decodes, with its
            // slot left null.
            serialDescriptor.addElement(name, true);
        }
        descriptor = serialDescriptor;
    }

    /** One nullable serializer per element, in element order. */
    @Override
    public final KSerializer[] childSerializers() {
        // Indices 4 to 6 reuse the element serializers that ModelOverrides holds for the two lists
        // and the thinking level.
        KSerializer[] children = ModelOverrides.$childSerializers;
        // Each serializer is wrapped in getNullable, so an explicit null reads and writes as null.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(children[4]), BuiltinSerializersKt.getNullable(children[5]), BuiltinSerializersKt.getNullable(children[6])};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public final ModelOverrides deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        KSerializer[] children = childSerializers();
        // One slot per element; any index the input never sends stays null.
        Object[] values = new Object[7];
        CompositeDecoder in = decoder.beginStructure(desc);
        int seen = 0;
        while (true) {
            int index = in.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) break;
            // DECODE_DONE is the only negative index accepted. Any other negative index, or any
            // index past 6, throws UnknownFieldException.
            if (index < 0 || index > 6) throw new UnknownFieldException(index);
            // The slot's current value is passed as the old value, so a repeated key is decoded
            // again over what was read first.
            values[index] = in.decodeNullableSerializableElement(desc, index, children[index], values[index]);
            // For example, input holding displayName and contextWindow sets bits 0 and 2, giving
            // seen = 5.
            seen |= 1 << index;
        }
        in.endStructure(desc);
        // The casts follow element order, and the mask goes first so the constructor receives
        // which fields were present.
        return new ModelOverrides(seen, (String) values[0], (Integer) values[1], (Integer) values[2], (Boolean) values[3], (List) values[4], (List) values[5], (ThinkingLevel) values[6]);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ModelOverrides value = (ModelOverrides) obj;
        SerialDescriptor desc = descriptor;
        KSerializer[] children = childSerializers();
        // This array must follow the descriptor's name order.
        Object[] values = {value.displayName, value.maxOutputTokens, value.contextWindow, value.supportsReasoning, value.inputModalities, value.outputModalities, value.maxThinkingLevel};
        CompositeEncoder out = encoder.beginStructure(desc);
        for (int i = 0; i < values.length; i++) {
            // With defaults off and only maxOutputTokens set, only element 1 is written.
            if (out.shouldEncodeElementDefault(desc, i) || values[i] != null) {
                out.encodeNullableSerializableElement(desc, i, children[i], values[i]);
            }
        }
        out.endStructure(desc);
    }
}
