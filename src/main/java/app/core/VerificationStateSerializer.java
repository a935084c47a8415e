/*
 * Generated kotlinx.serialization serializer for VerificationState, with two optional elements: a
 * results map, whose serializer comes from VerificationState.serializers[0], and an activeReplan
 * boolean. Encoding omits values equal to their defaults unless the format asks for defaults.
 * Decoding accepts elements in any order and hands the constructor a bitmask of which ones were
 * read. The single INSTANCE owns the shared descriptor.
 */
package app.core;
import kotlin.collections.MapsKt;

import app.core.VerificationState$Companion;

import java.util.Map;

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

public final class VerificationStateSerializer implements GeneratedSerializer {
    public static final VerificationStateSerializer INSTANCE;
    private static final SerialDescriptor descriptor;
    public static final int $stable;

    static {
        $stable = 8;
        VerificationStateSerializer verificationStateSerializer = new VerificationStateSerializer();
        INSTANCE = verificationStateSerializer;
        // The element count of 2 must match the two addElement calls. The true flag marks each
        // element optional, so input may omit it.
        PluginGeneratedSerialDescriptor plugin = new PluginGeneratedSerialDescriptor("a.jK1", verificationStateSerializer, 2);
        plugin.addElement("results", true);
        plugin.addElement("activeReplan", true);
        descriptor = plugin;
    }

    private VerificationStateSerializer() {
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order must follow the descriptor indices: 0 for results and 1 for activeReplan.
        return new KSerializer[]{VerificationState.serializers[0], BooleanSerializer.INSTANCE};
    }

    @Override
    public final VerificationState deserialize(Decoder decoder) {
        AppUtilsKt2.checkParameterNotNull(decoder, "decoder");
        SerialDescriptor descriptor2 = VerificationStateSerializer.descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        KSerializer[] serializers = VerificationState.serializers;
        Map map2 = null;
        boolean activeReplan = false;
        int presenceMask = 0;
        // Sequential formats deliver every element in index order, so both are read and the mask
        // is 3 (bits 0 and 1).
        if (beginStructure.decodeSequentially()) {
            map2 = (Map) beginStructure.decodeSerializableElement(descriptor2, 0, serializers[0], null);
            activeReplan = beginStructure.decodeBooleanElement(descriptor2, 1);
            presenceMask = 3;
        } else {
            boolean reading = true;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                // -1 is the decoder's end-of-structure signal, which stops the loop.
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    // Passing the earlier map as the previous value makes a repeated field decode
                    // against what was already read.
                    map2 = (Map) beginStructure.decodeSerializableElement(descriptor2, 0, serializers[0], map2);
                    presenceMask |= 1;
                } else if (decodeElementIndex != 1) {
                    // Any index other than 0 or 1 is rejected.
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    activeReplan = beginStructure.decodeBooleanElement(descriptor2, 1);
                    presenceMask |= 2;
                }
            }
        }
        beginStructure.endStructure(descriptor2);
        // Bit 0 records results and bit 1 records activeReplan. With only activeReplan in the
        // input the mask is 2 and map2 stays null.
        return new VerificationState(presenceMask, map2, activeReplan);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, VerificationState value) {
        AppUtilsKt2.checkParameterNotNull(encoder, "encoder");
        AppUtilsKt2.checkParameterNotNull(value, "value");
        SerialDescriptor descriptor2 = VerificationStateSerializer.descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        VerificationState$Companion companion = VerificationState.Companion;
        // An empty results map is written only when the format requests defaults.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 0) || !AppUtilsKt2.objectsEqual(value.results, MapsKt.emptyMap())) {
            beginStructure.encodeSerializableElement(descriptor2, 0, VerificationState.serializers[0], value.results);
        }
        // A false activeReplan is omitted unless defaults are requested.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 1) || value.activeReplan) {
            beginStructure.encodeBooleanElement(descriptor2, 1, value.activeReplan);
        }
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // An untyped bridge: any value that is not a VerificationState fails the cast with
        // ClassCastException.
        serialize(encoder, (VerificationState) value);
    }
}
