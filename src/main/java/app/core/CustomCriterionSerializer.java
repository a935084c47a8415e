/*
 * Converts a custom success criterion, made of a string id and a required flag, to and from
 * kotlinx.serialization structures. The descriptor marks id as mandatory and required as optional.
 * serialize omits required when it is true unless the encoder asks for defaults, so true acts as
 * its default. Decoding builds a two-bit presence mask and passes it to the constructor along with
 * the values.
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

public final class CustomCriterionSerializer implements GeneratedSerializer {

    public static final CustomCriterionSerializer INSTANCE = new CustomCriterionSerializer();

    public static final int $stable = 8;

    /**
     * Two elements: index 0 is id and index 1 is required; childSerializers and both decode paths
     * follow that order.
     */
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.priviren.app.agent.task.SuccessCriterion.Custom", INSTANCE, 2);
        // false marks id as non-optional, while required, marked true, may be absent.
        serialDescriptor.addElement("id", false);
        serialDescriptor.addElement("required", true);
        descriptor = serialDescriptor;
    }

    private CustomCriterionSerializer() {
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer<?>[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final CustomCriterion deserialize(Decoder decoder) {
        String id;
        boolean required;
        int mask;
        AppUtilsKt2.checkParameterNotNull(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        String decodedId = null;
        // A sequential decoder supplies both fields in order, so the mask is 3, with bits 0 and 1
        // set.
        if (beginStructure.decodeSequentially()) {
            id = beginStructure.decodeStringElement(serialDescriptor, 0);
            required = beginStructure.decodeBooleanElement(serialDescriptor, 1);
            mask = 3;
        } else {
            required = false;
            boolean reading = true;
            // Bit 0 records id and bit 1 records required; input carrying only the id ends with
            // mask 1, and required stays at its false placeholder.
            int seenMask = 0;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    decodedId = beginStructure.decodeStringElement(serialDescriptor, 0);
                    seenMask |= 1;
                } else {
                    if (decodeElementIndex != 1) {
                        // This descriptor has only indices 0 and 1, so any other index is an
                        // unknown field.
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    required = beginStructure.decodeBooleanElement(serialDescriptor, 1);
                    seenMask |= 2;
                }
            }
            id = decodedId;
            mask = seenMask;
        }
        beginStructure.endStructure(serialDescriptor);
        // The mask goes to the constructor with the values; an id that never appeared is passed as
        // null with bit 0 clear.
        return new CustomCriterion(mask, id, required);
    }

    @Override // kotlinx.serialization.KSerializer
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, CustomCriterion customCriterion) {
        AppUtilsKt2.checkParameterNotNull(encoder, "encoder");
        AppUtilsKt2.checkParameterNotNull(customCriterion, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // id has no default, so it is written unconditionally.
        beginStructure.encodeStringElement(serialDescriptor, 0, customCriterion.id);
        boolean shouldEncodeElementDefault = beginStructure.shouldEncodeElementDefault(serialDescriptor, 1);
        boolean z = customCriterion.required;
        // required is skipped only when it is true and defaults are not requested, so a false
        // value is always written.
        if (shouldEncodeElementDefault || !z) {
            beginStructure.encodeBooleanElement(serialDescriptor, 1, z);
        }
        beginStructure.endStructure(serialDescriptor);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public void serialize(Encoder encoder, Object obj) {
        // Bridge for the untyped strategy interface; a non-CustomCriterion argument fails the cast
        // with ClassCastException.
        serialize(encoder, (CustomCriterion) obj);
    }
}
