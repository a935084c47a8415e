/*
 * kotlinx.serialization serializer for MediaPart. MediaPart is described as a structure named
 * "mediaRef" with one non-optional element "value", whose contents go through
 * StoredFileSerializer. A single shared instance and its descriptor are built at class load.
 * deserialize and serialize both bracket their work with beginStructure and endStructure on that
 * descriptor.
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

public final class MediaRefSerializer implements GeneratedSerializer {
    public static final MediaRefSerializer INSTANCE;
    public static final int $stable = 8;
    private static final SerialDescriptor descriptor;

    static {
        MediaRefSerializer mediaRefSerializer = new MediaRefSerializer();
        INSTANCE = mediaRefSerializer;
        // The trailing 1 is the element count and must match the single addElement call below.
        PluginGeneratedSerialDescriptor serialClassDescImpl = new PluginGeneratedSerialDescriptor("mediaRef", mediaRefSerializer, 1);
        serialClassDescImpl.addElement("value", false);
        descriptor = serialClassDescImpl;
    }
    private MediaRefSerializer() {
    }
    @Override
    public final KSerializer[] childSerializers() {
        // One serializer per descriptor element, in index order; element 0 uses
        // StoredFileSerializer.
        return new KSerializer[]{StoredFileSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public final MediaPart deserialize(Decoder decoder) {
        AppUtilsKt2.checkParameterNotNull(decoder, "decoder");
        SerialDescriptor mediaRefSerializer = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(mediaRefSerializer);
        MediaRef stringBuilder = null;
        // Sequential decoding delivers elements in order without indices, so element 0 is read
        // once and the seen mask stays 1.
        boolean zDecodeSequentially = compositeDecoderBeginStructure.decodeSequentially();
        int i = 1;
        if(zDecodeSequentially) { stringBuilder = (MediaRef)compositeDecoderBeginStructure.decodeSerializableElement(mediaRefSerializer, 0, StoredFileSerializer.INSTANCE, null); }
        else {
            boolean zDecodeElementIndex = true;
            i = 0;
            while(zDecodeElementIndex) {
                // Index -1 ends the structure (CompositeDecoder.DECODE_DONE). 0 is the only known
                // element, and any other index throws UnknownFieldException.
                int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(mediaRefSerializer);
                if(iDecodeElementIndex == -1) { zDecodeElementIndex = false; }
                else if(iDecodeElementIndex == 0) {
                    // Passing the previously decoded value lets a repeated element update it, and
                    // bit 0 of i records that element 0 was seen.
                    stringBuilder = (MediaRef)compositeDecoderBeginStructure.decodeSerializableElement(mediaRefSerializer, 0, StoredFileSerializer.INSTANCE, stringBuilder);
                    i |= 1;
                } else { throw new UnknownFieldException(iDecodeElementIndex); }
            }
        }
        compositeDecoderBeginStructure.endStructure(mediaRefSerializer);
        // i is the seen-elements mask handed to MediaPart: 1 when value was decoded, or 0 with a
        // null value when the input never contained it.
        return new MediaPart(i, (MediaRef)stringBuilder);
    }

    public final void serialize(Encoder encoder, MediaPart value) {
        AppUtilsKt2.checkParameterNotNull(encoder, "encoder");
        AppUtilsKt2.checkParameterNotNull(value, "value");
        SerialDescriptor mediaRefSerializer = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(mediaRefSerializer);
        // Writes only element 0, taking its content from value.value.
        compositeEncoderBeginStructure.encodeSerializableElement(mediaRefSerializer, 0, StoredFileSerializer.INSTANCE, value.value);
        compositeEncoderBeginStructure.endStructure(mediaRefSerializer);
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        serialize(encoder, (MediaPart) o);
    }
}
