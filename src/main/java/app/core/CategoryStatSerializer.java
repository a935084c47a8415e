/*
 * A kotlinx.serialization serializer for CategoryStat with seven optional elements: entries,
 * bytes, encrypted, messages, files, includes_credentials and thinking_rules. deserialize reads in
 * one pass when the decoder supports sequential reading, and otherwise loops over element indices.
 * Either way it builds a bitmask of the elements it saw and passes it to the CategoryStat
 * constructor with the values. serialize writes an element only when the format asks for defaults
 * or the value differs from its default (0, 0L, false or null). The descriptor built in the static
 * initializer fixes the names, the element order and that every element is optional.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class CategoryStatSerializer implements GeneratedSerializer {
    public final static CategoryStatSerializer INSTANCE;
    public final static int $stable;
    private final static SerialDescriptor descriptor;

    private CategoryStatSerializer() {
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        // Positions 0 to 6 must match the descriptor's element indices: int, long, boolean,
        // nullable int, nullable int, nullable boolean, nullable int.
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        return new KSerializer[]{intSerializer, LongSerializer.INSTANCE, booleanSerializer, BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(intSerializer)};
    }

    @Override
    public CategoryStat deserialize(Decoder decoder) {
        AppUtilsKt2.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor k_descriptor = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(k_descriptor);
        int seen;
        int entries;
        long bytes;
        boolean encrypted;
        Integer messages;
        Integer files;
        Boolean includesCredentials;
        Integer thinkingRules;
        // In sequential mode the decoder supplies every element in index order. Each one is read
        // once and seen becomes 127, all seven low bits set.
        if(compositeDecoder.decodeSequentially()){
            entries = compositeDecoder.decodeIntElement(k_descriptor, 0);
            bytes = compositeDecoder.decodeLongElement(k_descriptor, 1);
            encrypted = compositeDecoder.decodeBooleanElement(k_descriptor, 2);
            messages = compositeDecoder.decodeNullableSerializableElement(k_descriptor, 3, IntSerializer.INSTANCE, null);
            files = compositeDecoder.decodeNullableSerializableElement(k_descriptor, 4, IntSerializer.INSTANCE, null);
            includesCredentials = compositeDecoder.decodeNullableSerializableElement(k_descriptor, 5, BooleanSerializer.INSTANCE, null);
            thinkingRules = compositeDecoder.decodeNullableSerializableElement(k_descriptor, 6, IntSerializer.INSTANCE, null);
            seen = 127;
        } else {
            // Elements missing from the input keep these defaults. The seen mask records which
            // ones were present.
            seen = 0;
            entries = 0;
            bytes = 0L;
            encrypted = false;
            messages = null;
            files = null;
            includesCredentials = null;
            thinkingRules = null;
            boolean decoding = true;
            while (decoding) {
                // decodeElementIndex returns -1 when the structure ends, and each element sets bit
                // 1 << index. Input with only entries and files gives seen = 1 | 16 = 17.
                int index = compositeDecoder.decodeElementIndex(k_descriptor);
                switch (index) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        entries = compositeDecoder.decodeIntElement(k_descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        bytes = compositeDecoder.decodeLongElement(k_descriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        encrypted = compositeDecoder.decodeBooleanElement(k_descriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        // The current value is passed as the previous value, so if a key repeats,
                        // its later occurrence is decoded with the earlier one available.
                        messages = compositeDecoder.decodeNullableSerializableElement(k_descriptor, 3, IntSerializer.INSTANCE, messages);
                        seen |= 8;
                        break;
                    case 4:
                        files = compositeDecoder.decodeNullableSerializableElement(k_descriptor, 4, IntSerializer.INSTANCE, files);
                        seen |= 16;
                        break;
                    case 5:
                        includesCredentials = compositeDecoder.decodeNullableSerializableElement(k_descriptor, 5, BooleanSerializer.INSTANCE, includesCredentials);
                        seen |= 32;
                        break;
                    case 6:
                        thinkingRules = compositeDecoder.decodeNullableSerializableElement(k_descriptor, 6, IntSerializer.INSTANCE, thinkingRules);
                        seen |= 64;
                        break;
                    default:
                        // Any index outside 0 to 6 stops decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
        }
        // endStructure runs before the object is built, so the decoder finishes the structure even
        // when fields were left at their defaults.
        compositeDecoder.endStructure(k_descriptor);
        return new CategoryStat(seen, entries, bytes, encrypted, messages, files, includesCredentials, thinkingRules);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * With the default configuration, a stat with entries 0, bytes 1024, encrypted false and all
     * nullable fields null writes only bytes. The other six elements equal their defaults and are
     * left out.
     */
    public void serialize(Encoder encoder, CategoryStat value) {
        AppUtilsKt2.checkNotNullParameter(encoder, "encoder");
        AppUtilsKt2.checkNotNullParameter(value, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        boolean shouldEncode;
        // This check is repeated for every element with its own index and default.
        // shouldEncodeElementDefault returning true forces the element to be written even when it
        // equals the default.
        if (!output.shouldEncodeElementDefault(serialDescriptor, 0) && value.entries == 0) {
            shouldEncode = false;
        } else {
            shouldEncode = true;
        }

        if (shouldEncode) {
            output.encodeIntElement(serialDescriptor, 0, value.entries);
        }

        if (!output.shouldEncodeElementDefault(serialDescriptor, 1) && value.bytes == 0L) {
            shouldEncode = false;
        } else {
            shouldEncode = true;
        }

        if (shouldEncode) {
            output.encodeLongElement(serialDescriptor, 1, value.bytes);
        }

        if (!output.shouldEncodeElementDefault(serialDescriptor, 2) && !value.encrypted) {
            shouldEncode = false;
        } else {
            shouldEncode = true;
        }

        if (shouldEncode) {
            output.encodeBooleanElement(serialDescriptor, 2, value.encrypted);
        }

        if (!output.shouldEncodeElementDefault(serialDescriptor, 3) && value.messages == null) {
            shouldEncode = false;
        } else {
            shouldEncode = true;
        }

        if (shouldEncode) {
            output.encodeNullableSerializableElement(serialDescriptor, 3, IntSerializer.INSTANCE, value.messages);
        }

        if (!output.shouldEncodeElementDefault(serialDescriptor, 4) && value.files == null) {
            shouldEncode = false;
        } else {
            shouldEncode = true;
        }

        if (shouldEncode) {
            output.encodeNullableSerializableElement(serialDescriptor, 4, IntSerializer.INSTANCE, value.files);
        }

        if (!output.shouldEncodeElementDefault(serialDescriptor, 5) && value.includesCredentials == null) {
            shouldEncode = false;
        } else {
            shouldEncode = true;
        }

        if (shouldEncode) {
            output.encodeNullableSerializableElement(serialDescriptor, 5, BooleanSerializer.INSTANCE, value.includesCredentials);
        }

        if (!output.shouldEncodeElementDefault(serialDescriptor, 6) && value.thinkingRules == null) {
            shouldEncode = false;
        } else {
            shouldEncode = true;
        }

        if (shouldEncode) {
            output.encodeNullableSerializableElement(serialDescriptor, 6, IntSerializer.INSTANCE, value.thinkingRules);
        }

        output.endStructure(serialDescriptor);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        // CategoryStat has no type parameters, so the default implementation is used as is.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    /**
     * A bridge for the untyped interface: a value that is not a CategoryStat throws
     * ClassCastException at the cast.
     */
    @Override
    public void serialize(Encoder encoder, Object value) {
        serialize(encoder, (CategoryStat) value);
    }

    static {
        INSTANCE = new CategoryStatSerializer();
        $stable = 8;
        // Passing true to each addElement marks the element optional. This matches the defaults in
        // deserialize and the omissions in serialize. The order of the addElement calls sets each
        // index.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.priviren.app.backup.BackupManifest.CategoryStat", INSTANCE, 7);
        serialDescriptor.addElement("entries", true);
        serialDescriptor.addElement("bytes", true);
        serialDescriptor.addElement("encrypted", true);
        serialDescriptor.addElement("messages", true);
        serialDescriptor.addElement("files", true);
        serialDescriptor.addElement("includes_credentials", true);
        serialDescriptor.addElement("thinking_rules", true);
        descriptor = serialDescriptor;
    }
}
