/*
 * Converts FactRef to and from kotlinx.serialization formats as three elements: a required string
 * key, a required string value and an optional nullable string source. One shared INSTANCE uses
 * the single descriptor built in the static block. Decoding supports both sequential and indexed
 * formats and records which elements were read in a bitmask that is handed to FactRef. Encoding
 * always writes key and value, and writes source only when it is non-null or the format asks for
 * default values.
 */
package app.core;

public final class KeyValueSerializer implements kotlinx.serialization.internal.GeneratedSerializer {

    public static final KeyValueSerializer INSTANCE = new KeyValueSerializer();
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;
    public static final int $stable = 8;

    private KeyValueSerializer() {
    }

    static {
        // The order in which elements are added fixes their indices: key is 0, value is 1 and
        // source is 2. deserialize and serialize rely on these indices.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("a.j80", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.addElement("key", false);
        pluginGeneratedSerialDescriptor.addElement("value", false);
        // The true flag marks source as optional, so input without a source is still accepted.
        pluginGeneratedSerialDescriptor.addElement("source", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        kotlinx.serialization.internal.StringSerializer stringSerializer = kotlinx.serialization.internal.StringSerializer.INSTANCE;
        // The array order must match the descriptor indices. Only the serializer for source is
        // wrapped as nullable.
        return new kotlinx.serialization.KSerializer[]{stringSerializer, stringSerializer, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public final app.core.FactRef deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        String str;
        int i;
        String str2;
        String str3 = null;
        app.core.AppUtilsKt2.checkParameterNotNull(decoder, "decoder");
        kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder decoderBeginStructure = decoder.beginStructure(serialDescriptor);
        // In sequential mode the format supplies all three elements in order, so each is read
        // directly and the mask is 7, which is bits 1, 2 and 4 together.
        if (decoderBeginStructure.decodeSequentially()) {
            str3 = decoderBeginStructure.decodeStringElement(serialDescriptor, 0);
            String str4 = decoderBeginStructure.decodeStringElement(serialDescriptor, 1);
            str = decoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 2, kotlinx.serialization.internal.StringSerializer.INSTANCE, null);
            i = 7;
            str2 = str4;
        } else {
            boolean z = true;
            String str5 = null;
            str = null;
            int i2 = 0;
            // The loop ends when decodeElementIndex returns -1. Key sets bit 1, value sets bit 2
            // and source sets bit 4. For example, input holding only key and value gives a mask of
            // 3, and source stays null.
            while (z) {
                int iDecodeElementIndex = decoderBeginStructure.decodeElementIndex(serialDescriptor);
                if (iDecodeElementIndex == -1) {
                    z = false;
                } else if (iDecodeElementIndex == 0) {
                    str3 = decoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                    i2 |= 1;
                } else if (iDecodeElementIndex == 1) {
                    str5 = decoderBeginStructure.decodeStringElement(serialDescriptor, 1);
                    i2 |= 2;
                } else {
                    // Any index outside 0 to 2 fails the whole decode with UnknownFieldException.
                    if (iDecodeElementIndex != 2) {
                        throw new kotlinx.serialization.UnknownFieldException(iDecodeElementIndex);
                    }
                    // The value read so far is passed as the previous value, so a repeated source
                    // element is decoded against it.
                    str = decoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 2, kotlinx.serialization.internal.StringSerializer.INSTANCE, str);
                    i2 |= 4;
                }
            }
            i = i2;
            str2 = str5;
        }
        // The structure is closed before the result object is built.
        decoderBeginStructure.endStructure(serialDescriptor);
        // The strings for key (str3) and value (str2) stay null if their elements were never read.
        // The mask i travels with them into FactRef.
        return new app.core.FactRef(str3, i, str2, str);
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, app.core.FactRef factRef) {
        app.core.AppUtilsKt2.checkParameterNotNull(encoder, "encoder");
        app.core.AppUtilsKt2.checkParameterNotNull(factRef, "value");
        kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 0, factRef.key);
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 1, factRef.value);
        // With default settings, a null source is left out of the output, while a non-null source
        // is always written.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || factRef.source != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 2, kotlinx.serialization.internal.StringSerializer.INSTANCE, factRef.source);
        }
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }

    @Override
    public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        // This generic overload casts its argument, so any value that is not a FactRef throws
        // ClassCastException.
        serialize(encoder, (app.core.FactRef) obj);
    }
}
