/*
 * Encodes and decodes an EnvVarSecret as a kotlinx.serialization structure of two string elements:
 * name at index 0 and value at index 1. The descriptor built in the static block fixes those
 * indices, so childSerializers, the values arrays and REQUIRED and DEFAULTS must list the elements
 * in the same order. Decoding accepts elements in any order the decoder yields and passes a
 * bitmask of the ones it saw to the EnvVarSecret constructor.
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
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Serializer for an environment variable secret of a backup: name and value, both required.
 */
public final class EnvVarSecretSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final EnvVarSecretSerializer INSTANCE = new EnvVarSecretSerializer();
    /** Per element: whether it must be present, and the default an optional one is left out at. */
    private static final boolean[] REQUIRED = {true, true};
    private static final Object[] DEFAULTS = {null, null};

    private EnvVarSecretSerializer() {
    }

    static {
        // Static initializers run in text order, so INSTANCE is already built when the descriptor
        // receives it here.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.priviren.app.backup.BackupSecrets.EnvVarSecret", INSTANCE, 2);
        // The false flag marks the element as not optional, and the order of addElement calls sets
        // the index each element is read and written under.
        serialDescriptor.addElement("name", false);
        serialDescriptor.addElement("value", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    /** Bit n of seen marks element n as read; the EnvVarSecret constructor checks the required ones. */
    @Override
    public final EnvVarSecret deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        KSerializer[] children = childSerializers();
        Object[] values = {null, null};
        CompositeDecoder in = decoder.beginStructure(desc);
        int seen = 0;
        while (true) {
            int index = in.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) break;
            // Any index outside 0..1 throws, so a decoder that reports an element the descriptor
            // lacks cannot write past the end of values.
            if (index < 0 || index >= 2) throw new UnknownFieldException(index);
            values[index] = in.decodeNullableSerializableElement(desc, index, children[index], values[index]);
            // Reading name and then value makes seen 1 and then 3; a missing value leaves it at 1,
            // and the constructor judges that mask.
            seen |= 1 << index;
        }
        in.endStructure(desc);
        return new EnvVarSecret(seen, (String) values[0], (String) values[1]);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        EnvVarSecret value = (EnvVarSecret) obj;
        SerialDescriptor desc = descriptor;
        KSerializer[] children = childSerializers();
        Object[] values = {value.name, value.value};
        CompositeEncoder out = encoder.beginStructure(desc);
        for (int i = 0; i < values.length; i++) {
            // Both REQUIRED entries are true, so every element is written here; the default checks
            // only matter for an element marked optional.
            if (REQUIRED[i] || out.shouldEncodeElementDefault(desc, i) || !Objects.equals(values[i], DEFAULTS[i])) {
                out.encodeNullableSerializableElement(desc, i, children[i], values[i]);
            }
        }
        out.endStructure(desc);
    }
}
