/*
 * Encodes and decodes a SkippedEntry with kotlinx.serialization as a two-element structure: path
 * (a String) at index 0 and size (a Long) at index 1. Decoding reads elements in whatever order
 * the format gives and records each index in a bitmask. It then hands the mask to SkippedEntry's
 * decoding constructor, which throws a missing-field error unless both bits are set.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Serializer for a skipped file of a backup history record: path and size are both required.
 */
public final class SkippedEntrySerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final SkippedEntrySerializer INSTANCE = new SkippedEntrySerializer();
    /** Per element: whether it must be present, and the default an optional one is left out at. */
    private static final boolean[] REQUIRED = {true, true};
    private static final Object[] DEFAULTS = {null, 0L};

    private SkippedEntrySerializer() {
    }

    static {
        // Static initializers run in textual order, so INSTANCE above is already set when the
        // descriptor is built here.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.priviren.app.backup.BackupHistory.SkippedEntry", INSTANCE, 2);
        // The false argument marks the element as not optional, which is why decoding needs both
        // elements.
        serialDescriptor.addElement("path", false);
        serialDescriptor.addElement("size", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The array order must match the descriptor's element indices: the string serializer for
        // path at 0, the long serializer for size at 1.
        return new KSerializer[]{StringSerializer.INSTANCE, LongSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    /** Bit n of seen marks element n as read; the SkippedEntry constructor checks the required ones. */
    @Override
    public final SkippedEntry deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        KSerializer[] children = childSerializers();
        Object[] values = {null, 0L};
        CompositeDecoder in = decoder.beginStructure(desc);
        int seen = 0;
        while (true) {
            int index = in.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) break;
            // Any index other than 0 or 1 is rejected as an unknown field.
            if (index < 0 || index >= 2) throw new UnknownFieldException(index);
            values[index] = in.decodeNullableSerializableElement(desc, index, children[index], values[index]);
            // If only path arrives, seen ends as 1, and 1 & 3 is not 3, so the constructor throws.
            seen |= 1 << index;
        }
        in.endStructure(desc);
        // A missing size stays at its initial 0L, so unboxing here cannot fail before the
        // constructor's check runs.
        return new SkippedEntry(seen, (String) values[0], (Long) values[1]);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        SkippedEntry value = (SkippedEntry) obj;
        SerialDescriptor desc = descriptor;
        KSerializer[] children = childSerializers();
        Object[] values = {value.path, value.size};
        CompositeEncoder out = encoder.beginStructure(desc);
        for (int i = 0; i < values.length; i++) {
            // Both REQUIRED flags are true, so each element is always written and the default
            // comparison never decides.
            if (REQUIRED[i] || out.shouldEncodeElementDefault(desc, i) || !Objects.equals(values[i], DEFAULTS[i])) {
                out.encodeNullableSerializableElement(desc, i, children[i], values[i]);
            }
        }
        out.endStructure(desc);
    }
}
