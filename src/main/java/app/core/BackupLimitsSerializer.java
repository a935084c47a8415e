/*
 * Converts the manifest's limits block, BackupManifestLimits, to and from kotlinx.serialization
 * formats. Its three elements (maxFileBytes, skippedFiles and skippedBytes) are all optional, so
 * an empty object decodes with every bit of the seen mask clear and the defaults in place.
 * deserialize and serialize walk the same index order as the descriptor, childSerializers and the
 * DEFAULTS table.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Serializer for the backup manifest limits: all three elements optional, defaults null, 0 and 0.
 */
public final class BackupLimitsSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    /**
     * Must stay above the static block, since static fields initialize in textual order and the
     * descriptor is created with this instance.
     */
    public static final BackupLimitsSerializer INSTANCE = new BackupLimitsSerializer();
    /** Per element: whether it must be present, and the default an optional one is left out at. */
    private static final boolean[] REQUIRED = {false, false, false};
    /**
     * skippedFiles is an Int, so its default is the Integer 0, while skippedBytes' default is the
     * Long 0L. Because Objects.equals(0, 0L) is false, a wrongly boxed default would make
     * serialize write the element every time.
     */
    private static final Object[] DEFAULTS = {null, 0, 0L};

    private BackupLimitsSerializer() {
    }

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.priviren.app.backup.BackupManifest.Limits", INSTANCE, 3);
        serialDescriptor.addElement("maxFileBytes", true);
        serialDescriptor.addElement("skippedFiles", true);
        serialDescriptor.addElement("skippedBytes", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Only maxFileBytes accepts null; element 1 is read and written as an Int, element 2 as a
        // Long.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), IntSerializer.INSTANCE, LongSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    /** Bit n of seen marks element n as read; the BackupManifestLimits constructor checks the required ones. */
    @Override
    public final BackupManifestLimits deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        KSerializer[] children = childSerializers();
        // Absent elements keep these defaults, so an empty object yields null, 0 and 0 with seen =
        // 0.
        Object[] values = {null, 0, 0L};
        CompositeDecoder in = decoder.beginStructure(desc);
        int seen = 0;
        while (true) {
            int index = in.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) break;
            if (index < 0 || index >= 3) throw new UnknownFieldException(index);
            values[index] = in.decodeNullableSerializableElement(desc, index, children[index], values[index]);
            // seen ranges from 0 to 7; input carrying all three elements gives 7.
            seen |= 1 << index;
        }
        in.endStructure(desc);
        return new BackupManifestLimits(seen, (Long) values[0], (Integer) values[1], (Long) values[2]);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        BackupManifestLimits value = (BackupManifestLimits) obj;
        SerialDescriptor desc = descriptor;
        KSerializer[] children = childSerializers();
        Object[] values = {value.maxFileBytes, value.skippedFiles, value.skippedBytes};
        CompositeEncoder out = encoder.beginStructure(desc);
        for (int i = 0; i < values.length; i++) {
            // For example, limits of null, 2 and 0 are written as skippedFiles alone, unless the
            // format encodes defaults.
            if (REQUIRED[i] || out.shouldEncodeElementDefault(desc, i) || !Objects.equals(values[i], DEFAULTS[i])) {
                out.encodeNullableSerializableElement(desc, i, children[i], values[i]);
            }
        }
        out.endStructure(desc);
    }
}
