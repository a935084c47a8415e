/*
 * Converts app.core.ToolResult to and from a structure with one required element named value,
 * whose content ToolResultSerializer2.INSTANCE handles. Decoding reads that element into a model
 * ToolResult and wraps it with a bit mask of the elements seen. Encoding writes the wrapper's
 * value field. The static initializer sets up the single instance and its descriptor.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ToolResultSerializer implements GeneratedSerializer<ToolResult> {
    public static final ToolResultSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // INSTANCE is created first because the descriptor's constructor takes the serializer
        // itself.
        ToolResultSerializer serializer = new ToolResultSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("toolResult", serializer, 1);
        // false marks the element as not optional.
        generatedDescriptor.addElement("value", false);
        descriptor = generatedDescriptor;
    }

    private ToolResultSerializer() {
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public KSerializer<?>[] childSerializers() {
        return new KSerializer[]{ToolResultSerializer2.INSTANCE};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public ToolResult deserialize(Decoder decoder) {
        com.priviren.app.data.model.ToolResult result;
        AppUtilsKt2.checkParameterNotNull(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // In sequential mode the decoder supplies element 0 directly, so it counts as seen from
        // the start.
        int seenMask = 1;
        if (compositeDecoder.decodeSequentially()) {
            result = (com.priviren.app.data.model.ToolResult) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, ToolResultSerializer2.INSTANCE, null);
        } else {
            seenMask = 0;
            result = null;
            boolean decoding = true;
            while (decoding) {
                // Reads indexes until -1 marks the end, and any index other than 0 is rejected. A
                // repeated value element gets the previous result passed back in as the old value.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    decoding = false;
                } else {
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    result = (com.priviren.app.data.model.ToolResult) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, ToolResultSerializer2.INSTANCE, result);
                    seenMask |= 1;
                }
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The mask is 1 when value was read and 0 when the input held no elements; the ToolResult
        // constructor receives both the mask and the result.
        return new ToolResult(seenMask, result);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public void serialize(Encoder encoder, ToolResult toolResult) {
        AppUtilsKt2.checkParameterNotNull(encoder, "encoder");
        AppUtilsKt2.checkParameterNotNull(toolResult, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Writes value as element 0, the one element the descriptor declares.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, ToolResultSerializer2.INSTANCE, toolResult.value);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
