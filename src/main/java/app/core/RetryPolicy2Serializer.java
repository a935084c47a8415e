/*
 * Converts a workflow node's retry policy to and from kotlinx.serialization's structured form
 * under the serial name given in the static block, with one int element, maxAttempts, at index 0.
 * The static block builds the descriptor once, and getDescriptor, deserialize and serialize all
 * share it. deserialize reads elements until DECODE_DONE and records in a bit mask which ones were
 * present. It hands that mask to the RetryPolicy2 constructor. serialize always writes
 * maxAttempts.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Serializer for a workflow node's retry policy: one required element, maxAttempts.
 */
public final class RetryPolicy2Serializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    /**
     * This must be assigned before the static block below runs, because the block passes INSTANCE
     * to the descriptor; with the order swapped the descriptor would get null.
     */
    public static final RetryPolicy2Serializer INSTANCE = new RetryPolicy2Serializer();

    private RetryPolicy2Serializer() {
    }

    static {
        // The element count 1 must match the number of addElement calls that follow.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.priviren.app.workflow.RetryPolicy", INSTANCE, 1);
        // false marks the element as not optional, so the decoder does not treat an absent key as
        // defaulted.
        serialDescriptor.addElement("maxAttempts", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Child serializers line up with element indices: index 0, maxAttempts, is an int.
        return new KSerializer[]{IntSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // The class has no type parameters, so the default returns an empty array.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    /** Bit 0 of seen marks maxAttempts as read; the RetryPolicy2 constructor checks it. */
    @Override
    public final RetryPolicy2 deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder in = decoder.beginStructure(desc);
        int seen = 0;
        int maxAttempts = 0;
        while (true) {
            int index = in.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) break;
            // Index 0 is the only known element; any other index aborts decoding.
            if (index != 0) throw new UnknownFieldException(index);
            maxAttempts = in.decodeIntElement(desc, 0);
            seen |= 1;
        }
        in.endStructure(desc);
        // For example, {"maxAttempts":3} gives seen 1 and maxAttempts 3, while {} gives seen 0
        // with maxAttempts left at 0, so the constructor can tell the field was absent.
        return new RetryPolicy2(seen, maxAttempts);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RetryPolicy2 value = (RetryPolicy2) obj;
        SerialDescriptor desc = descriptor;
        CompositeEncoder out = encoder.beginStructure(desc);
        // The element is always written because it is required; no default value is skipped.
        out.encodeIntElement(desc, 0, value.maxAttempts);
        out.endStructure(desc);
    }
}
