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
 * Serializer for the encryption header of a backup manifest: kdf is required; scheme and verifier default to "".
 */
public final class EncryptionInfoSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final EncryptionInfoSerializer INSTANCE = new EncryptionInfoSerializer();
    /** Per element: whether it must be present, and the default an optional one is left out at. */
    private static final boolean[] REQUIRED = {false, true, false};
    private static final Object[] DEFAULTS = {"", null, ""};

    private EncryptionInfoSerializer() {
    }

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.priviren.app.backup.BackupManifest.Encryption", INSTANCE, 3);
        serialDescriptor.addElement("scheme", true);
        serialDescriptor.addElement("kdf", false);
        serialDescriptor.addElement("verifier", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, KDFSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    /** Bit n of seen marks element n as read; the BackupEncryption constructor checks the required ones. */
    @Override
    public final BackupEncryption deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        KSerializer[] children = childSerializers();
        Object[] values = {"", null, ""};
        CompositeDecoder in = decoder.beginStructure(desc);
        int seen = 0;
        while (true) {
            int index = in.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) break;
            if (index < 0 || index >= 3) throw new UnknownFieldException(index);
            values[index] = in.decodeNullableSerializableElement(desc, index, children[index], values[index]);
            seen |= 1 << index;
        }
        in.endStructure(desc);
        return new BackupEncryption(seen, (String) values[0], (KDF) values[1], (String) values[2]);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        BackupEncryption value = (BackupEncryption) obj;
        SerialDescriptor desc = descriptor;
        KSerializer[] children = childSerializers();
        Object[] values = {value.scheme, value.kdf, value.verifier};
        CompositeEncoder out = encoder.beginStructure(desc);
        for (int i = 0; i < values.length; i++) {
            if (REQUIRED[i] || out.shouldEncodeElementDefault(desc, i) || !Objects.equals(values[i], DEFAULTS[i])) {
                out.encodeNullableSerializableElement(desc, i, children[i], values[i]);
            }
        }
        out.endStructure(desc);
    }
}
