/*
 * Serializes a BackupRecordEnvelope as a two-element structure: element 0 is the string tag and
 * element 1 is the data, handled by a serializer supplied for the data type. Encoding always
 * writes both elements in order. Decoding accepts them in order or by index and records which ones
 * arrived in a bit mask. The descriptor is built by the private constructor, which the public one
 * calls before storing the data serializer.
 */
package app.core;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class TaggedValueSerializer implements GeneratedSerializer {
    public static final int $stable = 8;
    private final SerialDescriptor descriptor;
    /**
     * This is the serializer for element 1. It is set once by the public constructor and is also
     * reported as the type parameter serializer.
     */
    private KSerializer<?> typeSerial0;

    public TaggedValueSerializer(KSerializer<?> kSerializer) {
        this();
        // A null data serializer is rejected before it is stored.
        AppUtilsKt2.checkParameterNotNull(kSerializer, "typeSerial0");
        this.typeSerial0 = kSerializer;
    }

    private final KSerializer getTypeSerial0() {
        return typeSerial0;
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        KSerializer<?> kSerializer = this.typeSerial0;
        // The order matches the element indices: the string serializer for the tag, then the data
        // serializer.
        return new KSerializer[]{StringSerializer.INSTANCE, kSerializer};
    }

    @Override
    public final BackupRecordEnvelope<Object> deserialize(Decoder decoder) {
        Object objDecodeSerializableElement;
        String strDecodeStringElement;
        int i;
        AppUtilsKt2.checkParameterNotNull(decoder, "decoder");
        SerialDescriptor serialDescriptor = this.descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        // In sequential mode the elements come in index order, so both are read directly and the
        // mask is 3 (tag and data present).
        if (compositeDecoderBeginStructure.decodeSequentially()) {
            strDecodeStringElement = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
            objDecodeSerializableElement = compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 1, (DeserializationStrategy) this.typeSerial0, null);
            i = 3;
        } else {
            boolean z = true;
            objDecodeSerializableElement = null;
            strDecodeStringElement = null;
            i = 0;
            // Otherwise indices are read until -1, and each element sets its bit (1 for tag, 2 for
            // data). Any other index throws UnknownFieldException.
            while (z) {
                int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
                if (iDecodeElementIndex == -1) {
                    z = false;
                } else if (iDecodeElementIndex == 0) {
                    strDecodeStringElement = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                    i |= 1;
                } else {
                    if (iDecodeElementIndex != 1) {
                        throw new UnknownFieldException(iDecodeElementIndex);
                    }
                    // The earlier data value is passed in, so a repeated element is decoded
                    // against the value read before it.
                    objDecodeSerializableElement = compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 1, (DeserializationStrategy) this.typeSerial0, objDecodeSerializableElement);
                    i |= 2;
                }
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // A missing element leaves null and an unset bit. Both go to the envelope constructor with
        // the mask.
        return new BackupRecordEnvelope<>(i, objDecodeSerializableElement, strDecodeStringElement);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    public final void serialize(Encoder encoder, BackupRecordEnvelope<Object> taggedValue) {
        AppUtilsKt2.checkParameterNotNull(encoder, "encoder");
        AppUtilsKt2.checkParameterNotNull(taggedValue, "value");
        SerialDescriptor serialDescriptor = this.descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        KSerializer<?> kSerializer = this.typeSerial0;
        // Both elements are written every time, tag first.
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 0, taggedValue.tag);
        compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 1, (SerializationStrategy) kSerializer, taggedValue.data);
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer<?>[] typeParametersSerializers() {
        return new KSerializer[]{this.typeSerial0};
    }

    private TaggedValueSerializer() {
        // The element names are t and d, and both are added as not optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("a.bp", this, 2);
        pluginGeneratedSerialDescriptor.addElement("t", false);
        pluginGeneratedSerialDescriptor.addElement("d", false);
        this.descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        // Casts any value to the envelope type. Any other type fails with ClassCastException.
        serialize(encoder, (BackupRecordEnvelope) obj);
    }
}
