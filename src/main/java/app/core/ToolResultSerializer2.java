/*
 * Converts the tool result model to and from kotlinx.serialization's structured form through one
 * four-element descriptor built once in the static block. deserialize takes elements in whatever
 * order the decoder reports them and records each one seen in a bitmask, which goes to the model's
 * constructor with the values. serialize always writes the three strings, and writes the flag only
 * in the cases checked below.
 */
package app.core;

import com.priviren.app.data.model.ToolResult;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/** Serializer for the tool result model: three required strings and an optional success flag (default true). */
public final class ToolResultSerializer2 implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final ToolResultSerializer2 INSTANCE = new ToolResultSerializer2();

    private ToolResultSerializer2() {
    }

    static {
        // Element order here fixes the indices 0 to 3 that childSerializers, deserialize and
        // serialize all use; the second argument of addElement marks an element optional, and only
        // success is.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.priviren.app.data.model.ToolResult", INSTANCE, 4);
        serialDescriptor.addElement("toolUseId", false);
        serialDescriptor.addElement("name", false);
        serialDescriptor.addElement("output", false);
        serialDescriptor.addElement("success", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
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
    public final ToolResult deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder in = decoder.beginStructure(desc);
        String toolUseId = null, name = null, output = null;
        // success starts at true, so input without it still yields true; the three strings stay
        // null until their element arrives.
        boolean success = true;
        int seen = 0;
        while (true) {
            int index = in.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) break;
            switch (index) {
                case 0: toolUseId = in.decodeStringElement(desc, 0); break;
                case 1: name = in.decodeStringElement(desc, 1); break;
                case 2: output = in.decodeStringElement(desc, 2); break;
                case 3: success = in.decodeBooleanElement(desc, 3); break;
                default: throw new UnknownFieldException(index);
            }
            // Bit i is set for element i, e.g. input with only toolUseId and output gives seen =
            // 0b101 = 5; an index outside 0 to 3 has already thrown UnknownFieldException above.
            seen |= 1 << index;
        }
        in.endStructure(desc);
        return new ToolResult(seen, toolUseId, name, output, success);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ToolResult value = (ToolResult) obj;
        SerialDescriptor desc = descriptor;
        CompositeEncoder out = encoder.beginStructure(desc);
        out.encodeStringElement(desc, 0, value.toolUseId);
        out.encodeStringElement(desc, 1, value.name);
        out.encodeStringElement(desc, 2, value.output);
        // success is written when the encoder asks for defaults or when it is false; otherwise a
        // true value is left out, since deserialize starts from true.
        if (out.shouldEncodeElementDefault(desc, 3) || !value.success) {
            out.encodeBooleanElement(desc, 3, value.success);
        }
        out.endStructure(desc);
    }
}
