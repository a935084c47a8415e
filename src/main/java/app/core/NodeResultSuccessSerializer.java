/*
 * Converts Success values for kotlinx.serialization using one optional element, outputs, a map
 * whose serializer comes from Success.SERIALIZERS[0] in childSerializers, deserialize and
 * serialize alike. Decoding records whether outputs arrived in bit 0 of a mask given to the
 * Success constructor. Encoding leaves the element out when it holds an empty map, unless the
 * format asks for defaults.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;

import app.core.Ll0;

import com.priviren.app.workflow.NodeResult$Success$Companion;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class NodeResultSuccessSerializer implements GeneratedSerializer {
    public static final NodeResultSuccessSerializer INSTANCE;
    public static final int $stable;
    private static final SerialDescriptor descriptor;

    static {
        NodeResultSuccessSerializer instance = new NodeResultSuccessSerializer();
        INSTANCE = instance;
        $stable = 8;
        PluginGeneratedSerialDescriptor descriptor1 = new PluginGeneratedSerialDescriptor("com.priviren.app.workflow.NodeResult.Success", instance, 1);
        // Marked optional, so input without an outputs entry decodes without error.
        descriptor1.addElement("outputs", true);
        descriptor = descriptor1;
    }

    private NodeResultSuccessSerializer() {}

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{Success.SERIALIZERS[0]};
    }

    @Override
    public final Success deserialize(Decoder decoder) {
        Ll0.x(decoder, "decoder");
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder decoder2 = decoder.beginStructure(serialDescriptor);
        KSerializer[] arr = Success.SERIALIZERS;
        boolean decodeSequentially = decoder2.decodeSequentially();
        int bit = 0;
        Map outputs = null;
        if (decodeSequentially) {
            // Sequential formats deliver the single element directly, so bit 0 is set without a
            // loop.
            outputs = (Map) decoder2.decodeSerializableElement(serialDescriptor, 0, arr[0], null);
            bit = 1;
        } else {
            boolean done = true;
            while (done) {
                int index = decoder2.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    done = false;
                } else if (index != 0) {
                    throw new UnknownFieldException(index);
                } else {
                    // The outputs decoded so far are passed as the previous value for this
                    // element.
                    outputs = (Map) decoder2.decodeSerializableElement(serialDescriptor, 0, arr[0], outputs);
                    bit |= 1;
                }
            }
        }
        decoder2.endStructure(serialDescriptor);
        // If outputs never appeared, bit stays 0 and outputs is null when passed to Success.
        return new Success(bit, outputs);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, Success value) {
        Ll0.x(encoder, "encoder");
        Ll0.x(value, "value");
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder encoder2 = encoder.beginStructure(serialDescriptor);
        NodeResult$Success$Companion companion = Success.Companion;

        // Example: an empty outputs map on a format that does not encode defaults is skipped, so
        // the written structure has no elements. A non-empty map is always written.
        if (encoder2.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(value.outputs, MapsKt.emptyMap())) {
            encoder2.encodeSerializableElement(serialDescriptor, 0, Success.SERIALIZERS[0], value.outputs);
        }

        encoder2.endStructure(serialDescriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        serialize(encoder, (Success) value);
    }
}
