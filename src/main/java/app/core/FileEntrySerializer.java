/*
 * Converts a backup blob index entry to a five-element structure and back. The descriptor fixes
 * the element order, and the child serializers and the REQUIRED and DEFAULTS arrays use the same
 * indices, so all four must change together. Decoding records which elements arrived in a bitmask
 * that the entry's constructor checks; encoding always writes the three required elements and
 * writes the two optional ones only when needed.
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
 * Serializer for a blob index entry of a backup: sha256, size and path are required; sessionId and mime default to null.
 */
public final class FileEntrySerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    /**
     * Fields initialize in textual order, so INSTANCE is assigned before the static block builds a
     * descriptor that refers to it.
     */
    public static final FileEntrySerializer INSTANCE = new FileEntrySerializer();
    /** Per element: whether it must be present, and the default an optional one is left out at. */
    private static final boolean[] REQUIRED = {true, true, true, false, false};
    /**
     * Index 1 holds 0L so that a comparison sees a Long; the optional sessionId and mime default
     * to null.
     */
    private static final Object[] DEFAULTS = {null, 0L, null, null, null};

    private FileEntrySerializer() {
    }

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.priviren.app.backup.BackupBlobIndexEntry", INSTANCE, 5);
        // The second argument marks an element optional; false here means required.
        serialDescriptor.addElement("sha256", false);
        serialDescriptor.addElement("size", false);
        serialDescriptor.addElement("path", false);
        serialDescriptor.addElement("sessionId", true);
        serialDescriptor.addElement("mime", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Index 1 is a Long, and only the last two accept null.
        return new KSerializer[]{StringSerializer.INSTANCE, LongSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    /** Bit n of seen marks element n as read; the BackupBlobIndexEntry constructor checks the required ones. */
    @Override
    public final BackupBlobIndexEntry deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        KSerializer[] children = childSerializers();
        Object[] values = {null, 0L, null, null, null};
        CompositeDecoder in = decoder.beginStructure(desc);
        int seen = 0;
        while (true) {
            // Elements may arrive in any order; any index outside 0..4 other than DECODE_DONE
            // throws.
            int index = in.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) break;
            if (index < 0 || index >= 5) throw new UnknownFieldException(index);
            values[index] = in.decodeNullableSerializableElement(desc, index, children[index], values[index]);
            // Example: reading sha256, size and path gives seen 7 (bits 0, 1 and 2); a repeated
            // key overwrites its value and sets the same bit again.
            seen |= 1 << index;
        }
        in.endStructure(desc);
        return new BackupBlobIndexEntry(seen, (String) values[0], (Long) values[1], (String) values[2], (String) values[3], (String) values[4]);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        BackupBlobIndexEntry value = (BackupBlobIndexEntry) obj;
        SerialDescriptor desc = descriptor;
        KSerializer[] children = childSerializers();
        Object[] values = {value.sha256, value.size, value.path, value.sessionId, value.mime};
        CompositeEncoder out = encoder.beginStructure(desc);
        for (int i = 0; i < values.length; i++) {
            // Example: with sessionId null and mime "text/plain", elements 0, 1, 2 and 4 are
            // written, unless the format asks for defaults as well.
            if (REQUIRED[i] || out.shouldEncodeElementDefault(desc, i) || !Objects.equals(values[i], DEFAULTS[i])) {
                out.encodeNullableSerializableElement(desc, i, children[i], values[i]);
            }
        }
        out.endStructure(desc);
    }
}
