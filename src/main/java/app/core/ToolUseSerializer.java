/*
 * kotlinx.serialization serializer for ToolUseContentPart, a one-element structure whose required
 * value field is handled by a companion ToolUse serializer. The single instance and its descriptor
 * are created in the static block. deserialize reads the field in sequential or indexed mode and
 * hands a seen-fields mask with the value to the part's constructor. serialize writes the value on
 * every call.
 */
package app.core;

import com.priviren.app.data.model.ToolUse;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ToolUseSerializer implements GeneratedSerializer {
    public static final int $stable = 8;
    public static final ToolUseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ToolUseSerializer toolUse = new ToolUseSerializer();
        INSTANCE = toolUse;
        // Serial name "toolUse" with one element. The count must match the single addElement call,
        // and false marks value as required.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("toolUse", toolUse, 1);
        pluginDescriptor.addElement("value", false);
        descriptor = pluginDescriptor;
    }

    private ToolUseSerializer() {
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        return new KSerializer[]{ToolUseSerializer2.INSTANCE};
    }

    @Override
    public final ToolUseContentPart deserialize(Decoder decoder) {
        AppUtilsKt2.checkParameterNotNull(decoder, "decoder");
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
        ToolUse value = null;
        int i;
        if (compositeDecoder.decodeSequentially()) {
            value = (ToolUse) compositeDecoder.decodeSerializableElement(descriptor2, 0, ToolUseSerializer2.INSTANCE, null);
            // Sequential decoding supplies the one element, so the mask is 1.
            i = 1;
        } else {
            boolean reading = true;
            int seenFields = 0;
            while (reading) {
                int decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor2);
                // An empty structure ends the loop at once, leaving value null and the mask 0.
                // Both are passed on to the constructor unchanged.
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex != 0) {
                    // Any index other than 0 throws instead of being skipped.
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    value = (ToolUse) compositeDecoder.decodeSerializableElement(descriptor2, 0, ToolUseSerializer2.INSTANCE, value);
                    seenFields |= 1;
                }
            }
            i = seenFields;
        }
        compositeDecoder.endStructure(descriptor2);
        return new ToolUseContentPart(i, value);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, ToolUseContentPart value) {
        AppUtilsKt2.checkParameterNotNull(encoder, "encoder");
        AppUtilsKt2.checkParameterNotNull(value, "value");
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor2);
        // The value is written every time; as a required element, it has no default that could be
        // left out.
        compositeEncoder.encodeSerializableElement(descriptor2, 0, ToolUseSerializer2.INSTANCE, value.value);
        compositeEncoder.endStructure(descriptor2);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        // Untyped bridge that casts the argument and delegates to the typed overload.
        serialize(encoder, (ToolUseContentPart) o);
    }
}
