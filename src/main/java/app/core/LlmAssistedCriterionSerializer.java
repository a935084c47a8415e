/*
 * kotlinx.serialization serializer for a criterion with a string prompt and a boolean required
 * flag. One shared instance owns a two-element descriptor that deserialize and serialize both walk
 * by index (0 prompt, 1 required); deserialize tracks which elements it read in a bitmask and
 * passes it, with the values, to the LlmAssistedCriterion constructor.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class LlmAssistedCriterionSerializer implements GeneratedSerializer {
    public static final LlmAssistedCriterionSerializer INSTANCE;
    public static final int $stable = 8;
    private static final SerialDescriptor descriptor;

    static {
        // The descriptor is built once: prompt is added as non-optional and required as optional,
        // and the string is the serial name identifying this type.
        LlmAssistedCriterionSerializer serializer = new LlmAssistedCriterionSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.priviren.app.agent.task.SuccessCriterion.LlmAssisted", serializer, 2);
        pluginDescriptor.addElement("prompt", false);
        pluginDescriptor.addElement("required", true);
        descriptor = (SerialDescriptor)pluginDescriptor;
    }

    private LlmAssistedCriterionSerializer() {
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        // Order must match the element indices: String for prompt at 0, Boolean for required at 1.
        return new KSerializer[]{(KSerializer)StringSerializer.INSTANCE, (KSerializer)BooleanSerializer.INSTANCE};
    }

    @Override
    public final LlmAssistedCriterion deserialize(Decoder decoder) {
        AppUtilsKt2.checkParameterNotNull(decoder, "decoder");
        SerialDescriptor serialDesc = descriptor;
        String string = null;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDesc);
        int mask = 0;
        boolean required = false;
        // Sequential formats supply each element in order, so both are read directly and the mask
        // is 3, with both bits set.
        if (compositeDecoder.decodeSequentially()) {
            string = compositeDecoder.decodeStringElement(serialDesc, 0);
            required = compositeDecoder.decodeBooleanElement(serialDesc, 1);
            mask = 3;
        } else {
            String prompt = null;
            boolean required2 = false;
            int bitMask = 0;
            boolean reading = true;
            while (reading) {
                // Index -1 means no more elements; any index other than 0 or 1 throws
                // UnknownFieldException.
                int index = compositeDecoder.decodeElementIndex(serialDesc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        prompt = compositeDecoder.decodeStringElement(serialDesc, 0);
                        // Bit 0 marks prompt as seen and bit 1 marks required; for input holding
                        // only prompt the loop ends with mask 1 and required left false.
                        bitMask |= 0x1;
                        break;
                    case 1:
                        required2 = compositeDecoder.decodeBooleanElement(serialDesc, 1);
                        bitMask |= 0x2;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
                string = prompt;
                required = required2;
                mask = bitMask;
            }
        }
        // endStructure follows the last read so the decoder closes the object before the result is
        // built.
        compositeDecoder.endStructure(serialDesc);
        return new LlmAssistedCriterion(mask, string, required);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, LlmAssistedCriterion value) {
        AppUtilsKt2.checkParameterNotNull(encoder, "encoder");
        AppUtilsKt2.checkParameterNotNull(value, "value");
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDesc);
        // prompt has no default and is written on every call.
        compositeEncoder.encodeStringElement(serialDesc, 0, value.prompt);
        // "required" defaults to true, so it is only written when false unless defaults are encoded.
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 1) || !value.required) {
            compositeEncoder.encodeBooleanElement(serialDesc, 1, value.required);
        }
        compositeEncoder.endStructure(serialDesc);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        // There are no type parameters, so the library default is used.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        // Untyped bridge; a value of another type makes the cast throw ClassCastException.
        serialize(encoder, (LlmAssistedCriterion) o);
    }
}
