/*
 * A kotlinx.serialization serializer for FileNotContainsCriterion with three elements: the string
 * path, the string needle and the boolean required. It decodes in order when the decoder allows
 * that, and otherwise by element index. It records which elements were read in a bitmask that goes
 * to the constructor. When encoding, required is written only when it is false or the format asks
 * for defaults.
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

public final class FileNotContainsCriterionSerializer implements GeneratedSerializer {
    /**
     * The single shared instance, created in the static block together with the descriptor it
     * uses.
     */
    public static final FileNotContainsCriterionSerializer INSTANCE;
    public static final int $stable = 8;
    private static final SerialDescriptor descriptor;

    private FileNotContainsCriterionSerializer() {
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        // The order matches the element indices: 0 is path, 1 is needle, 2 is required.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override
    public final FileNotContainsCriterion deserialize(Decoder decoder) {
        AppUtilsKt2.checkParameterNotNull(decoder, "decoder");
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder decoderBeginStructure = decoder.beginStructure(descriptor2);
        String path = null;
        String needle = null;
        boolean required = false;
        // Bit 1 marks path, 2 marks needle and 4 marks required. The constructor receives the mask
        // and can tell which elements were read.
        int seen = 0;
        if (decoderBeginStructure.decodeSequentially()) {
            path = decoderBeginStructure.decodeStringElement(descriptor2, 0);
            needle = decoderBeginStructure.decodeStringElement(descriptor2, 1);
            required = decoderBeginStructure.decodeBooleanElement(descriptor2, 2);
            // Sequential decoding reads every element, so all three bits are set (1 | 2 | 4 = 7).
            seen = 7;
        } else {
            boolean running = true;
            while (running) {
                int index = decoderBeginStructure.decodeElementIndex(descriptor2);
                switch (index) {
                    // -1 means the decoder has no more elements. Elements the input never
                    // mentioned keep their null or false starting values and stay absent from the
                    // mask.
                    case -1:
                        running = false;
                        break;
                    case 0:
                        path = decoderBeginStructure.decodeStringElement(descriptor2, 0);
                        seen |= 1;
                        break;
                    case 1:
                        needle = decoderBeginStructure.decodeStringElement(descriptor2, 1);
                        seen |= 2;
                        break;
                    case 2:
                        required = decoderBeginStructure.decodeBooleanElement(descriptor2, 2);
                        seen |= 4;
                        break;
                    default:
                        // Any index outside 0..2 stops decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
        }
        // endStructure must pair with beginStructure before the object is built.
        decoderBeginStructure.endStructure(descriptor2);
        return new FileNotContainsCriterion(seen, path, needle, required);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, FileNotContainsCriterion value) {
        AppUtilsKt2.checkParameterNotNull(encoder, "encoder");
        AppUtilsKt2.checkParameterNotNull(value, "value");
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor2);
        output.encodeStringElement(descriptor2, 0, value.path);
        output.encodeStringElement(descriptor2, 1, value.needle);
        // "required" defaults to true, so only a false value is written
        if (output.shouldEncodeElementDefault(descriptor2, 2) || !value.required) {
            output.encodeBooleanElement(descriptor2, 2, value.required);
        }
        output.endStructure(descriptor2);
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        // The untyped bridge casts to FileNotContainsCriterion. Any other type raises
        // ClassCastException.
        serialize(encoder, (FileNotContainsCriterion) o);
    }

    static {
        FileNotContainsCriterionSerializer fileNotContainsCriterionSerializer = new FileNotContainsCriterionSerializer();
        INSTANCE = fileNotContainsCriterionSerializer;
        // Declares three elements under this serial name. The second argument of addElement marks
        // an element as optional, so only required may be missing from the input.
        PluginGeneratedSerialDescriptor plugin = new PluginGeneratedSerialDescriptor("com.priviren.app.agent.task.SuccessCriterion.FileNotContains", fileNotContainsCriterionSerializer, 3);
        plugin.addElement("path", false);
        plugin.addElement("needle", false);
        plugin.addElement("required", true);
        descriptor = plugin;
    }
}
