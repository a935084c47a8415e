/*
 * kotlinx.serialization serializer for Plan, a structure with a required steps list at index 0 and
 * an optional int revision at index 1. The single instance and its descriptor are built in the
 * static block. deserialize reads both fields in sequential or indexed mode and passes a bitmask
 * of the fields seen to Plan's constructor. serialize always writes steps but writes revision only
 * when it differs from 1 or the format asks for defaults.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class StepsSerializer implements GeneratedSerializer {
    public static final int $stable = 8;
    public static final StepsSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        StepsSerializer steps = new StepsSerializer();
        INSTANCE = steps;
        // The second argument links the descriptor back to this serializer. The element count 2
        // must match the two addElement calls, and each boolean marks whether that element is
        // optional.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("a.RR0", steps, 2);
        pluginDescriptor.addElement("steps", false);
        pluginDescriptor.addElement("revision", true);
        descriptor = pluginDescriptor;
    }

    private StepsSerializer() {
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        // The order matches the element indices: Plan's own steps serializer first, then the int
        // serializer for revision.
        return new KSerializer[]{Plan.childSerializers[0], IntSerializer.INSTANCE};
    }

    @Override
    public final Plan deserialize(Decoder decoder) {
        AppUtilsKt2.checkParameterNotNull(decoder, "decoder");
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
        KSerializer[] childSerializers = Plan.childSerializers;
        List steps = null;
        int revision = 0;
        // Bit 0 records steps and bit 1 revision; the mask is handed to Plan's constructor
        // together with the decoded values.
        int seenFields = 0;
        if (compositeDecoder.decodeSequentially()) {
            steps = (List) compositeDecoder.decodeSerializableElement(descriptor2, 0, (DeserializationStrategy) childSerializers[0], null);
            revision = compositeDecoder.decodeIntElement(descriptor2, 1);
            // Sequential mode means the format supplies every element in order, so both bits are
            // set: 3 = 1 | 2.
            seenFields = 3;
        } else {
            boolean reading = true;
            while (reading) {
                // -1 ends the structure. For example, input carrying only steps leaves seenFields
                // at 1 and revision at 0.
                int decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor2);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    // The steps read so far are passed back as the previous value, so a repeated
                    // key goes through the list serializer again instead of starting from null.
                    steps = (List) compositeDecoder.decodeSerializableElement(descriptor2, 0, (DeserializationStrategy) childSerializers[0], steps);
                    seenFields |= 1;
                } else if (decodeElementIndex != 1) {
                    // Any index beyond 1 is rejected rather than skipped.
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    revision = compositeDecoder.decodeIntElement(descriptor2, 1);
                    seenFields |= 2;
                }
            }
        }
        compositeDecoder.endStructure(descriptor2);
        return new Plan(seenFields, revision, steps);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, Plan value) {
        AppUtilsKt2.checkParameterNotNull(encoder, "encoder");
        AppUtilsKt2.checkParameterNotNull(value, "value");
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor2);
        compositeEncoder.encodeSerializableElement(descriptor2, 0, (SerializationStrategy) Plan.childSerializers[0], value.steps);
        // Revision is omitted when it equals 1, the value this serializer treats as default,
        // unless the encoder is set to write defaults. For example, revision 1 writes only steps,
        // while revision 2 writes both fields.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 1) || value.revision != 1) {
            compositeEncoder.encodeIntElement(descriptor2, 1, value.revision);
        }
        compositeEncoder.endStructure(descriptor2);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        // Bridge for the untyped interface method; an argument that is not a Plan fails the cast.
        serialize(encoder, (Plan) o);
    }
}
