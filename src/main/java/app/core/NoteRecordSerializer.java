/*
 * A kotlinx.serialization serializer for NoteRecord with four elements: id, key, note and
 * createdAt. The first three are strings, and createdAt is a long that passes through
 * Iso8601MillisSerializer2. Decoding either reads all four in order or loops over element indices.
 * It builds a bitmask of the elements read and hands it to the NoteRecord constructor. Encoding
 * always writes id and key. It leaves out note when it is "" and createdAt when it is 0, unless
 * the format asks for defaults.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class NoteRecordSerializer implements GeneratedSerializer {
    public static final NoteRecordSerializer INSTANCE;
    public static final int $stable = 8;
    private static final SerialDescriptor descriptor;

    private NoteRecordSerializer() {
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        KSerializer stringSerializer = StringSerializer.INSTANCE;
        // The positions match the element indices: 0 is id, 1 is key, 2 is note and 3 is
        // createdAt.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, Iso8601MillisSerializer2.INSTANCE};
    }

    @Override
    public final NoteRecord deserialize(Decoder decoder) {
        AppUtilsKt2.checkParameterNotNull(decoder, "decoder");
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder decoderBeginStructure = decoder.beginStructure(descriptor2);
        String id = null;
        String key = null;
        String note = null;
        long createdAt = 0;
        // Bits 1, 2, 4 and 8 mark id, key, note and createdAt.
        int seen = 0;
        if (decoderBeginStructure.decodeSequentially()) {
            id = decoderBeginStructure.decodeStringElement(descriptor2, 0);
            key = decoderBeginStructure.decodeStringElement(descriptor2, 1);
            note = decoderBeginStructure.decodeStringElement(descriptor2, 2);
            createdAt = ((Number) decoderBeginStructure.decodeSerializableElement(descriptor2, 3, Iso8601MillisSerializer2.INSTANCE, 0L)).longValue();
            // Sequential decoding reads all four elements, so every bit is set (1 | 2 | 4 | 8 =
            // 15).
            seen = 15;
        } else {
            boolean running = true;
            // Holds createdAt across loop passes. Each decode of index 3 gets the previous value
            // as its old value, and the result is copied to createdAt after the loop.
            long cached = 0;
            while (running) {
                int index = decoderBeginStructure.decodeElementIndex(descriptor2);
                switch (index) {
                    case -1:
                        running = false;
                        break;
                    case 0:
                        id = decoderBeginStructure.decodeStringElement(descriptor2, 0);
                        seen |= 1;
                        break;
                    case 1:
                        key = decoderBeginStructure.decodeStringElement(descriptor2, 1);
                        seen |= 2;
                        break;
                    case 2:
                        note = decoderBeginStructure.decodeStringElement(descriptor2, 2);
                        seen |= 4;
                        break;
                    case 3:
                        cached = ((Number) decoderBeginStructure.decodeSerializableElement(descriptor2, 3, Iso8601MillisSerializer2.INSTANCE, cached)).longValue();
                        seen |= 8;
                        break;
                    default:
                        // Any index outside 0..3 stops decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
            createdAt = cached;
        }
        decoderBeginStructure.endStructure(descriptor2);
        // An element never read keeps its null or 0 start value, and its bit stays clear in seen.
        return new NoteRecord(seen, id, key, note, createdAt);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, NoteRecord value) {
        AppUtilsKt2.checkParameterNotNull(encoder, "encoder");
        AppUtilsKt2.checkParameterNotNull(value, "value");
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor2);
        output.encodeStringElement(descriptor2, 0, value.id);
        output.encodeStringElement(descriptor2, 1, value.key);
        // An empty note is the default and is skipped. Example: note "" writes only id, key and
        // createdAt, if createdAt is nonzero.
        if (output.shouldEncodeElementDefault(descriptor2, 2) || !AppUtilsKt2.objectsEqual(value.note, "")) {
            output.encodeStringElement(descriptor2, 2, value.note);
        }
        // A createdAt of 0 is treated as the default and is not written, unless the format forces
        // defaults.
        if (output.shouldEncodeElementDefault(descriptor2, 3) || value.createdAt != 0) {
            output.encodeSerializableElement(descriptor2, 3, Iso8601MillisSerializer2.INSTANCE, Long.valueOf(value.createdAt));
        }
        output.endStructure(descriptor2);
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        // The untyped bridge casts to NoteRecord. Any other type raises ClassCastException.
        serialize(encoder, (NoteRecord) o);
    }

    static {
        NoteRecordSerializer noteRecordSerializer = new NoteRecordSerializer();
        INSTANCE = noteRecordSerializer;
        // Four elements: id and key are required, and note and createdAt may be missing from the
        // input.
        PluginGeneratedSerialDescriptor plugin = new PluginGeneratedSerialDescriptor("a.Vn", noteRecordSerializer, 4);
        plugin.addElement("id", false);
        plugin.addElement("key", false);
        plugin.addElement("note", true);
        plugin.addElement("createdAt", true);
        descriptor = plugin;
    }
}
