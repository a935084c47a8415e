/*
 * Converts WorkflowEdge values to and from kotlinx.serialization structures under the serial name
 * a.WO1, with elements from, to and branch at indices 0, 1 and 2. One shared descriptor, built
 * once in the static block, drives both directions. childSerializers lists the element serializers
 * in the same index order. Decoding records in a bit mask which elements arrived and hands the
 * mask to the WorkflowEdge constructor; encoding writes branch only when it is set.
 */
package app.core;

import app.core.Ll0;
import app.core.WorkflowEdge;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for WorkflowEdge with required string fields from and to, and an optional nullable string
 * branch.
 */
public final class WorkflowEdgeSerializer implements GeneratedSerializer {
    public static final WorkflowEdgeSerializer INSTANCE = new WorkflowEdgeSerializer();
    public static final int $stable;
    private static final SerialDescriptor descriptor;

    static {
        $stable = 8;
        WorkflowEdgeSerializer serializer = INSTANCE;
        // Three elements; the boolean marks an element as optional, so only branch may be missing
        // from the input.
        PluginGeneratedSerialDescriptor serialClassDescImpl = new PluginGeneratedSerialDescriptor("a.WO1", serializer, 3);
        serialClassDescImpl.addElement("from", false);
        serialClassDescImpl.addElement("to", false);
        serialClassDescImpl.addElement("branch", true);
        descriptor = serialClassDescImpl;
    }

    private WorkflowEdgeSerializer() {
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The order must match the element indices: two plain strings, then a nullable string for
        // branch.
        return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final WorkflowEdge deserialize(Decoder decoder) {
        Ll0.x(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        String from;
        String to;
        Object branch;
        int mask;
        // When the format promises the elements in declaration order, all three are read directly
        // and every mask bit is set.
        if (compositeDecoder.decodeSequentially()) {
            from = compositeDecoder.decodeStringElement(serialDescriptor, 0);
            to = compositeDecoder.decodeStringElement(serialDescriptor, 1);
            branch = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, (Object) null);
            mask = 7;
        } else {
            int loop = 1;
            from = null;
            to = null;
            branch = null;
            mask = 0;
            // Otherwise indices are read until -1 signals the end, so elements may arrive in any
            // order or be absent. An index outside 0 to 2 raises UnknownFieldException.
            while (loop != 0) {
                int decodeElementIndex = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex != 0) {
                        if (decodeElementIndex != 1) {
                            if (decodeElementIndex != 2) {
                                throw new UnknownFieldException(decodeElementIndex);
                            }
                            // The branch value read so far is passed as the previous value for
                            // this element.
                            branch = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, branch);
                            // Bits 1, 2 and 4 stand for from, to and branch. Input with only from
                            // and to yields mask 3 and a null branch.
                            mask |= 4;
                        } else {
                            to = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                            mask |= 2;
                        }
                    } else {
                        from = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                        mask |= 1;
                    }
                } else {
                    loop = 0;
                }
            }
        }
        // endStructure follows the last read, so the decoder can close the structure that
        // beginStructure opened.
        compositeDecoder.endStructure(serialDescriptor);
        return new WorkflowEdge(from, mask, to, (String) branch);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, WorkflowEdge value) {
        Ll0.x(encoder, "encoder");
        Ll0.x(value, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeStringElement(serialDescriptor, 0, value.from);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, value.to);
        String str = value.branch;
        // A null branch is left out entirely, which relies on the element being optional when it
        // is read back.
        if (str != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, str);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        // Untyped entry point that casts to WorkflowEdge, so any other type fails with
        // ClassCastException.
        serialize(encoder, (WorkflowEdge) obj);
    }
}
