/*
 * Converts Observation objects to and from any kotlinx.serialization format using six elements at
 * fixed indices: id, source, summary, a nullable rawReference, executionSucceeded and confidence.
 * The static block builds one INSTANCE and its descriptor, and every call shares them. serialize
 * writes the six elements in index order. deserialize reads them either in one sequential pass or
 * through an index loop, and records which indices arrived in a bit mask that it passes to the
 * Observation constructor. childSerializers, the descriptor and both methods must keep the same
 * index order.
 */
package app.core;

import app.core.Ll0;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class EvidenceItemSerializer implements GeneratedSerializer {
    public static final EvidenceItemSerializer INSTANCE;
    public static final int $stable;
    private static final SerialDescriptor descriptor;

    static {
        EvidenceItemSerializer instance = new EvidenceItemSerializer();
        INSTANCE = instance;
        $stable = 8;
        // All six elements are added as non-optional, so the descriptor lists each one as
        // required.
        PluginGeneratedSerialDescriptor descriptor1 = new PluginGeneratedSerialDescriptor("a.nK0", instance, 6);
        descriptor1.addElement("id", false);
        descriptor1.addElement("source", false);
        descriptor1.addElement("summary", false);
        descriptor1.addElement("rawReference", false);
        descriptor1.addElement("executionSucceeded", false);
        descriptor1.addElement("confidence", false);
        descriptor = descriptor1;
    }

    private EvidenceItemSerializer() {}

    @Override
    public final KSerializer[] childSerializers() {
        // Array position is the element index. Only index 3 is wrapped as nullable, which matches
        // the nullable decode and encode calls for rawReference.
        StringSerializer string = StringSerializer.INSTANCE;
        return new KSerializer[]{
                string,
                string,
                string,
                BuiltinSerializersKt.getNullable(string),
                BooleanSerializer.INSTANCE,
                DoubleSerializer.INSTANCE
        };
    }

    @Override
    public final Observation deserialize(Decoder decoder) {
        String id;
        String source;
        String summary;
        String rawRef;
        boolean success;
        double conf;
        int mask;

        Ll0.x(decoder, "decoder");
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder decoder2 = decoder.beginStructure(serialDescriptor);
        // Sequential decoding is offered by formats that deliver every element in order. All six
        // are therefore read directly, and the mask is 63, binary 111111, one bit per index.
        if (decoder2.decodeSequentially()) {
            id = decoder2.decodeStringElement(serialDescriptor, 0);
            source = decoder2.decodeStringElement(serialDescriptor, 1);
            summary = decoder2.decodeStringElement(serialDescriptor, 2);
            rawRef = (String) decoder2.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, null);
            success = decoder2.decodeBooleanElement(serialDescriptor, 4);
            conf = decoder2.decodeDoubleElement(serialDescriptor, 5);
            mask = 63;
        } else {
            String idValue = null;
            String sourceValue = null;
            String summaryValue = null;
            String rawRefValue = null;
            boolean successValue = false;
            double confidenceValue = 0.0;
            // Each decoded index sets bit 1 << index. Example: input holding only id, summary and
            // confidence gives 1 | 4 | 0x20 = 37, and the fields not read keep null, false and
            // 0.0.
            int mask2 = 0;
            boolean done = true;
            while (done) {
                int index = decoder2.decodeElementIndex(serialDescriptor);
                switch (index) {
                    // -1 is the decoder's signal that no elements remain.
                    case -1:
                        done = false;
                        break;
                    case 0:
                        idValue = decoder2.decodeStringElement(serialDescriptor, 0);
                        mask2 |= 1;
                        break;
                    case 1:
                        sourceValue = decoder2.decodeStringElement(serialDescriptor, 1);
                        mask2 |= 2;
                        break;
                    case 2:
                        summaryValue = decoder2.decodeStringElement(serialDescriptor, 2);
                        mask2 |= 4;
                        break;
                    case 3:
                        rawRefValue = (String) decoder2.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, rawRefValue);
                        mask2 |= 8;
                        break;
                    case 4:
                        successValue = decoder2.decodeBooleanElement(serialDescriptor, 4);
                        mask2 |= 0x10;
                        break;
                    case 5:
                        confidenceValue = decoder2.decodeDoubleElement(serialDescriptor, 5);
                        mask2 |= 0x20;
                        break;
                    default:
                        // An index outside 0 to 5 stops decoding with UnknownFieldException; it is
                        // not skipped.
                        throw new UnknownFieldException(index);
                }
            }
            id = idValue;
            source = sourceValue;
            summary = summaryValue;
            rawRef = rawRefValue;
            success = successValue;
            conf = confidenceValue;
            mask = mask2;
        }
        // endStructure runs only after every element has been read, and it closes the structure
        // that beginStructure opened.
        decoder2.endStructure(serialDescriptor);
        return new Observation(mask, id, source, summary, rawRef, success, conf);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Writes all six elements every time. A null rawReference still goes through the nullable path
     * and is not left out.
     */
    public final void serialize(Encoder encoder, Observation value) {
        Ll0.x(encoder, "encoder");
        Ll0.x(value, "value");
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder encoder2 = encoder.beginStructure(serialDescriptor);
        encoder2.encodeStringElement(serialDescriptor, 0, value.id);
        encoder2.encodeStringElement(serialDescriptor, 1, value.source);
        encoder2.encodeStringElement(serialDescriptor, 2, value.summary);
        encoder2.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, value.rawReference);
        encoder2.encodeBooleanElement(serialDescriptor, 4, value.executionSucceeded);
        encoder2.encodeDoubleElement(serialDescriptor, 5, value.confidence);
        encoder2.endStructure(serialDescriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        serialize(encoder, (Observation) value);
    }
}
