/*
 * Converts one line of a backup run's log, BackupLogEntry, to and from kotlinx.serialization
 * formats. timestamp and message are required, and isProblem is optional and read as false when
 * absent. deserialize gathers element values plus a seen bitmask for the constructor. serialize
 * always writes the two required elements, and writes isProblem only when it is true or defaults
 * are encoded.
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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Serializer for a backup log line: timestamp and message required, isProblem optional (false).
 */
public final class BackupLogEntrySerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    /**
     * Kept above the static block so this instance exists when static initialization, which runs
     * top to bottom, builds the descriptor with it.
     */
    public static final BackupLogEntrySerializer INSTANCE = new BackupLogEntrySerializer();
    /** Per element: whether it must be present, and the default an optional one is left out at. */
    private static final boolean[] REQUIRED = {true, true, false};
    /**
     * The two nulls are never compared, because the REQUIRED check short-circuits and writes those
     * elements unconditionally. false is boxed as a Boolean, matching isProblem.
     */
    private static final Object[] DEFAULTS = {null, null, false};

    private BackupLogEntrySerializer() {
    }

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.priviren.app.backup.BackupHistory.LogEntry", INSTANCE, 3);
        serialDescriptor.addElement("timestamp", false);
        serialDescriptor.addElement("message", false);
        serialDescriptor.addElement("isProblem", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Index order matches the descriptor: a Long, a String and a Boolean.
        return new KSerializer[]{LongSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    /** Bit n of seen marks element n as read; the BackupLogEntry constructor checks the required ones. */
    @Override
    public final BackupLogEntry deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        KSerializer[] children = childSerializers();
        // A line without isProblem keeps false here; input holding only timestamp and message
        // gives seen = 3.
        Object[] values = {null, null, false};
        CompositeDecoder in = decoder.beginStructure(desc);
        int seen = 0;
        while (true) {
            int index = in.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) break;
            // Anything past index 2, or a negative index other than DECODE_DONE, is an unknown
            // field.
            if (index < 0 || index >= 3) throw new UnknownFieldException(index);
            values[index] = in.decodeNullableSerializableElement(desc, index, children[index], values[index]);
            seen |= 1 << index;
        }
        in.endStructure(desc);
        return new BackupLogEntry(seen, (Long) values[0], (String) values[1], (Boolean) values[2]);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        BackupLogEntry value = (BackupLogEntry) obj;
        SerialDescriptor desc = descriptor;
        KSerializer[] children = childSerializers();
        Object[] values = {value.timestamp, value.message, value.isProblem};
        CompositeEncoder out = encoder.beginStructure(desc);
        for (int i = 0; i < values.length; i++) {
            // For example, an entry whose isProblem is false is written as timestamp and message
            // only; true adds isProblem.
            if (REQUIRED[i] || out.shouldEncodeElementDefault(desc, i) || !Objects.equals(values[i], DEFAULTS[i])) {
                out.encodeNullableSerializableElement(desc, i, children[i], values[i]);
            }
        }
        out.endStructure(desc);
    }
}
