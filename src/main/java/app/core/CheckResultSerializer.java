/*
 * Serializes and deserializes CriterionVerification values with kotlinx.serialization as a
 * five-element structure whose indices 0 to 4 are key, status, reason, evidenceRef and confidence.
 * One descriptor is built once in the static block and shared by getDescriptor, serialize and
 * deserialize. childSerializers lists the element serializers in the same index order. When
 * deserialize reads an element, it sets that element's bit in a mask, and the mask goes to the
 * CriterionVerification constructor along with the decoded values.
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
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class CheckResultSerializer implements GeneratedSerializer {

    /**
     * INSTANCE is declared above the static block, and Java runs static initializers in text
     * order. So INSTANCE is already set when the block passes it to the descriptor.
     */
    public static final CheckResultSerializer INSTANCE = new CheckResultSerializer();

    private static final SerialDescriptor descriptor;

    static {
        // The element count of 5 must match the number of addElement calls below. The order of
        // those calls fixes the element indices that serialize and deserialize use.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("a.cW", INSTANCE, 5);
        pluginDescriptor.addElement("key", false);
        pluginDescriptor.addElement("status", false);
        pluginDescriptor.addElement("reason", false);
        pluginDescriptor.addElement("evidenceRef", false);
        // Every element is added as non-optional, including evidenceRef. So evidenceRef is
        // expected to be present, but its value may be null.
        pluginDescriptor.addElement("confidence", false);
        descriptor = pluginDescriptor;
    }

    private CheckResultSerializer() {
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The status serializer is taken from CriterionVerification.childSerializers[1], so
        // encoding and decoding use that same instance. Only evidenceRef is wrapped as nullable.
        return new KSerializer[]{StringSerializer.INSTANCE,
            CriterionVerification.childSerializers[1], StringSerializer.INSTANCE,
            BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), DoubleSerializer.INSTANCE};
    }

    @Override
    public final CriterionVerification deserialize(Decoder decoder) {
        AppUtilsKt2.checkParameterNotNull(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder structureDecoder = decoder.beginStructure(serialDescriptor);
        KSerializer[] serializers = CriterionVerification.childSerializers;
        CriterionStatus status = null;
        double confidence = 0.0d;
        int seenMask = 0;
        String key = null;
        String reason = null;
        String evidenceRef = null;
        // In sequential mode the format supplies all elements in index order, so each one is read
        // directly. The mask becomes 31 (binary 11111), meaning all five were seen.
        if (structureDecoder.decodeSequentially()) {
            key = structureDecoder.decodeStringElement(serialDescriptor, 0);
            status = (CriterionStatus) structureDecoder.decodeSerializableElement(serialDescriptor, 1, serializers[1], null);
            reason = structureDecoder.decodeStringElement(serialDescriptor, 2);
            evidenceRef = (String) structureDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, null);
            confidence = structureDecoder.decodeDoubleElement(serialDescriptor, 4);
            seenMask = 31;
        } else {
            boolean decoding = true;
            while (decoding) {
                // decodeElementIndex returns -1 once there are no more elements, which ends the
                // loop. Each element ORs in bit 1 << index: key 1, status 2, reason 4, evidenceRef
                // 8, confidence 16. For example, input with only key and confidence gives a mask
                // of 17.
                int elementIndex = structureDecoder.decodeElementIndex(serialDescriptor);
                if (elementIndex != -1) {
                    if (elementIndex != 0) {
                        if (elementIndex == 1) {
                            // The status decoded so far is passed as the previous value, so a
                            // repeated status element is decoded with the earlier result
                            // available.
                            status = (CriterionStatus) structureDecoder.decodeSerializableElement(serialDescriptor, 1, serializers[1], status);
                            seenMask |= 2;
                        } else if (elementIndex != 2) {
                            if (elementIndex != 3) {
                                if (elementIndex == 4) {
                                    confidence = structureDecoder.decodeDoubleElement(serialDescriptor, 4);
                                    seenMask |= 16;
                                } else {
                                    // Any index outside 0 to 4 stops decoding with an
                                    // UnknownFieldException.
                                    throw new UnknownFieldException(elementIndex);
                                }
                            } else {
                                evidenceRef = (String) structureDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, evidenceRef);
                                seenMask |= 8;
                            }
                        } else {
                            reason = structureDecoder.decodeStringElement(serialDescriptor, 2);
                            seenMask |= 4;
                        }
                    } else {
                        key = structureDecoder.decodeStringElement(serialDescriptor, 0);
                        seenMask |= 1;
                    }
                } else {
                    decoding = false;
                }
            }
        }
        // The structure is closed only after every element has been consumed, in both the
        // sequential and the indexed paths.
        structureDecoder.endStructure(serialDescriptor);
        // Values for elements that were never read stay null, or 0.0 for confidence. The mask is
        // passed along with them.
        return new CriterionVerification(seenMask, key, status, reason, evidenceRef, confidence);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Writes all five elements in index order. evidenceRef goes through the nullable encoder, so a
     * null reference is still written as an element.
     */
    public final void serialize(Encoder encoder, CriterionVerification value) {
        AppUtilsKt2.checkParameterNotNull(encoder, "encoder");
        AppUtilsKt2.checkParameterNotNull(value, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder structureEncoder = encoder.beginStructure(serialDescriptor);
        structureEncoder.encodeStringElement(serialDescriptor, 0, value.key);
        structureEncoder.encodeSerializableElement(serialDescriptor, 1, CriterionVerification.childSerializers[1], value.status);
        structureEncoder.encodeStringElement(serialDescriptor, 2, value.reason);
        structureEncoder.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, value.evidenceRef);
        structureEncoder.encodeDoubleElement(serialDescriptor, 4, value.confidence);
        structureEncoder.endStructure(serialDescriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    /**
     * Bridges the untyped interface method to the typed overload. A value that is not a
     * CriterionVerification fails at the cast.
     */
    @Override
    public void serialize(Encoder encoder, Object value) {
        serialize(encoder, (CriterionVerification) value);
    }
}
