/*
 * Reads and writes TextPart as a structure with one string element at index 0. serialize writes
 * that element from the part's value. deserialize loops over element indices until DECODE_DONE,
 * records each read in a bit mask and hands the mask to TextPart's constructor, which throws when
 * value never arrived. Both directions share the one descriptor built in the static block.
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

/** Serializer for TextPart with serial name "text" and a single required element "value". */
public final class TextPartSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    /**
     * Static initializers run in textual order, so INSTANCE is already set when the static block
     * below passes it to the descriptor; moving that block above this line would hand it null.
     */
    public static final TextPartSerializer INSTANCE = new TextPartSerializer();

    private TextPartSerializer() {
    }

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("text", INSTANCE, 1);
        // false marks the element as required, which is what makes the constructor's seen check
        // throw on input without it.
        serialDescriptor.addElement("value", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order of this array follows the element indices, so the string serializer sits at
        // index 0.
        return new KSerializer[]{StringSerializer.INSTANCE};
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
    public final TextPart deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder in = decoder.beginStructure(desc);
        String value = null;
        int seen = 0;
        while (true) {
            int index = in.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) break;
            // Any index other than 0 is a field this structure does not declare, and the decode
            // fails.
            if (index != 0) throw new UnknownFieldException(index);
            // If "value" comes twice, the later string overwrites the earlier one.
            value = in.decodeStringElement(desc, 0);
            seen |= 1;
        }
        in.endStructure(desc);
        return new TextPart(seen, value);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        SerialDescriptor desc = descriptor;
        CompositeEncoder out = encoder.beginStructure(desc);
        // An argument that is not a TextPart throws ClassCastException here, before anything is
        // written.
        out.encodeStringElement(desc, 0, ((TextPart) obj).value);
        out.endStructure(desc);
    }
}
