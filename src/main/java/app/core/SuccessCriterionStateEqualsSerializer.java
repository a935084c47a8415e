/*
 * Encodes and decodes the three-field state-equals success criterion (key, expected, required)
 * through kotlinx.serialization. The single instance and its descriptor are built once in the
 * static block. deserialize reads the fields either in fixed order or by index, and records which
 * ones arrived in a bit mask that the criterion's constructor receives. serialize always writes
 * key and expected, and writes required only when needed. Element order in the descriptor defines
 * the indices 0 to 2 used in both directions.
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

public final class SuccessCriterionStateEqualsSerializer implements GeneratedSerializer {

    public static final SuccessCriterionStateEqualsSerializer INSTANCE;
    public static final int $stable = 8;
    private static final SerialDescriptor descriptor;

    static {
        SuccessCriterionStateEqualsSerializer serializer = new SuccessCriterionStateEqualsSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor(
            "com.priviren.app.agent.task.SuccessCriterion.StateEquals", serializer, 3);
        // The second addElement argument marks an element as optional; only required is marked so.
        desc.addElement("key", false);
        desc.addElement("expected", false);
        desc.addElement("required", true);
        descriptor = desc;
    }

    private SuccessCriterionStateEqualsSerializer() {
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        StringSerializer str = StringSerializer.INSTANCE;
        // Order matches the descriptor indices: two strings, then a boolean.
        return new KSerializer[]{ str, str, BooleanSerializer.INSTANCE };
    }

    @Override
    public StateEqualsCriterion deserialize(Decoder decoder) {
        AppUtilsKt.checkParameterNotNull(decoder, "decoder");
        String key = null;
        String expected = null;
        boolean required = false;
        // Bit 1 marks key, bit 2 expected and bit 4 required.
        int seenFlags = 0;

        CompositeDecoder composite = decoder.beginStructure(descriptor);
        // In sequential mode the format supplies every element in index order, so each is read
        // directly and the mask is set to 7, meaning all three are present.
        if (composite.decodeSequentially()) {
            key = composite.decodeStringElement(descriptor, 0);
            expected = composite.decodeStringElement(descriptor, 1);
            required = composite.decodeBooleanElement(descriptor, 2);
            seenFlags = 7;
        } else {
            boolean decoding = true;
            while (true) {
                int index = composite.decodeElementIndex(descriptor);
                // -1 is CompositeDecoder.DECODE_DONE, meaning no elements remain.
                if (index == -1) {
                    decoding = false;
                } else if (index == 0) {
                    // A repeated index overwrites the earlier value and sets the same bit again.
                    key = composite.decodeStringElement(descriptor, 0);
                    seenFlags |= 1;
                } else if (index == 1) {
                    expected = composite.decodeStringElement(descriptor, 1);
                    seenFlags |= 2;
                } else if (index == 2) {
                    required = composite.decodeBooleanElement(descriptor, 2);
                    seenFlags |= 4;
                } else {
                    // Any index outside 0 to 2 stops decoding with UnknownFieldException before
                    // endStructure is reached.
                    throw new UnknownFieldException(index);
                }
                if (!decoding) break;
            }
        }
        composite.endStructure(descriptor);
        // The mask tells the constructor which fields are missing. For example, 3 means required
        // was absent.
        return new StateEqualsCriterion(seenFlags, key, expected, required);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, StateEqualsCriterion value) {
        AppUtilsKt.checkParameterNotNull(encoder, "encoder");
        AppUtilsKt.checkParameterNotNull(value, "value");

        CompositeEncoder composite = encoder.beginStructure(descriptor);
        // key and expected are written unconditionally.
        composite.encodeStringElement(descriptor, 0, value.key);
        composite.encodeStringElement(descriptor, 1, value.expected);
        // "required" defaults to true, so it is only written when false unless defaults are encoded.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || !value.required) {
            composite.encodeBooleanElement(descriptor, 2, value.required);
        }
        composite.endStructure(descriptor);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Bridges the untyped interface method to the typed one; a value of any other type fails
        // the cast with ClassCastException.
        serialize(encoder, (StateEqualsCriterion) value);
    }
}
