/*
 * Reads and writes a KDF as a structure of three elements: algorithm, salt and iterations, with
 * string, string and int child serializers in that index order. Decoding collects values by
 * element index and records which ones were seen, then leaves the KDF decoding constructor to
 * reject any that are missing. Encoding writes each element through the same index-keyed tables.
 * The descriptor is built once in the static block and shared by both directions.
 */
package app.core;

import java.util.Objects;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Serializer for the key derivation settings of an encrypted backup: all three elements are required.
 */
public final class KDFSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final KDFSerializer INSTANCE = new KDFSerializer();
    /** Per element: whether it must be present, and the default an optional one is left out at. */
    private static final boolean[] REQUIRED = {true, true, true};
    private static final Object[] DEFAULTS = {null, null, 0};

    private KDFSerializer() {
    }

    static {
        // The element count 3 must match the decode range check and the arrays below, and the
        // element names are the keys in the encoded form.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.priviren.app.backup.BackupManifest.Encryption.KDF", INSTANCE, 3);
        serialDescriptor.addElement("algorithm", false);
        serialDescriptor.addElement("salt", false);
        serialDescriptor.addElement("iterations", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    /** Bit n of seen marks element n as read; the KDF constructor checks the required ones. */
    @Override
    public final KDF deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        KSerializer[] children = childSerializers();
        // Starts from the same values as DEFAULTS, so an element absent from the input keeps null
        // or 0, and the seen mask then reports it.
        Object[] values = {null, null, 0};
        CompositeDecoder in = decoder.beginStructure(desc);
        int seen = 0;
        while (true) {
            int index = in.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) break;
            if (index < 0 || index >= 3) throw new UnknownFieldException(index);
            // Each decoded value lands in its index's slot, so a repeated element replaces the
            // earlier value there.
            values[index] = in.decodeNullableSerializableElement(desc, index, children[index], values[index]);
            seen |= 1 << index;
        }
        in.endStructure(desc);
        // values[2] is unboxed into the int parameter. A missing iterations element still carries
        // its 0 here, and the constructor rejects the mask before using it.
        return new KDF(seen, (String) values[0], (String) values[1], (Integer) values[2]);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        KDF value = (KDF) obj;
        SerialDescriptor desc = descriptor;
        KSerializer[] children = childSerializers();
        Object[] values = {value.algorithm, value.salt, value.iterations};
        CompositeEncoder out = encoder.beginStructure(desc);
        for (int i = 0; i < values.length; i++) {
            // An element is written if it is required, if the format asks for defaults, or if it
            // differs from its default. With REQUIRED all true, the first test always decides.
            if (REQUIRED[i] || out.shouldEncodeElementDefault(desc, i) || !Objects.equals(values[i], DEFAULTS[i])) {
                out.encodeNullableSerializableElement(desc, i, children[i], values[i]);
            }
        }
        out.endStructure(desc);
    }
}
