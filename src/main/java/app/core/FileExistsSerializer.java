/*
 * kotlinx.serialization serializer for FileExistsCriterion with two elements: a string path at
 * index 0 and a boolean required at index 1, where only required may be absent. deserialize reads
 * them either sequentially or by element index, keeping a bitmask of which elements were seen, and
 * passes that mask to the criterion constructor with the values. serialize always writes path and
 * writes required only under the condition noted there. The single INSTANCE and the shared
 * descriptor are built once in the static block.
 */
package app.core;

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

// Serializer for SuccessCriterion.FileExists
public final class FileExistsSerializer implements GeneratedSerializer {
    public static final FileExistsSerializer INSTANCE;
    public static final int $stable = 8;
    private static final SerialDescriptor descriptor;

    static {
        FileExistsSerializer fileExistsSerializer = new FileExistsSerializer();
        INSTANCE = fileExistsSerializer;
        // The element count of 2 must match the two addElement calls and the indices 0 and 1 used
        // when reading and writing.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.priviren.app.agent.task.SuccessCriterion.FileExists", fileExistsSerializer, 2);
        // The second argument is the optional flag: path must appear in input, while required may
        // be left out.
        pluginGeneratedSerialDescriptor.addElement("path", false);
        pluginGeneratedSerialDescriptor.addElement("required", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private FileExistsSerializer() {
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        // The order follows the element indices: String for path at 0, then Boolean for required
        // at 1.
        return new KSerializer[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override
    public final FileExistsCriterion deserialize(Decoder decoder) {
        String text;
        boolean decodeBooleanElement;
        int i;
        AppUtilsKt2.checkParameterNotNull(decoder, "decoder");
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        // When the format promises every element in declared order, both are read directly without
        // the index loop.
        if (beginStructure.decodeSequentially()) {
            text = beginStructure.decodeStringElement(serialDescriptor, 0);
            decodeBooleanElement = beginStructure.decodeBooleanElement(serialDescriptor, 1);
            // 3 sets bits 0 and 1, marking both elements as present.
            i = 3;
        } else {
            text = null;
            boolean reading = true;
            boolean required = false;
            // Bit 0 is set when path is read and bit 1 when required is read. For example, input
            // holding only path gives mask 1, and required stays false.
            int seenMask = 0;
            while (reading) {
                int elementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                // -1 is CompositeDecoder.DECODE_DONE, which ends the loop once the input has no
                // more elements.
                if (elementIndex == -1) {
                    reading = false;
                } else if (elementIndex == 0) {
                    text = beginStructure.decodeStringElement(serialDescriptor, 0);
                    seenMask |= 1;
                } else {
                    // The descriptor declares only indices 0 and 1, so any other index is rejected
                    // here.
                    if (elementIndex != 1) {
                        throw new UnknownFieldException(elementIndex);
                    }
                    required = beginStructure.decodeBooleanElement(serialDescriptor, 1);
                    seenMask |= 2;
                }
            }
            decodeBooleanElement = required;
            // Input without path leaves text null and bit 0 clear in this mask, and both go to the
            // constructor as they are.
            i = seenMask;
        }
        beginStructure.endStructure(serialDescriptor);
        return new FileExistsCriterion(i, text, decodeBooleanElement);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    /**
     * Typed entry point. The Object overload below casts its argument and delegates here.
     */
    public final void serialize(Encoder encoder, FileExistsCriterion fileExistsCriterion) {
        AppUtilsKt2.checkParameterNotNull(encoder, "encoder");
        AppUtilsKt2.checkParameterNotNull(fileExistsCriterion, "value");
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeStringElement(serialDescriptor, 0, fileExistsCriterion.path);
        // "required" is written only when defaults are encoded or it is false
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || !fileExistsCriterion.required) {
            compositeEncoder.encodeBooleanElement(serialDescriptor, 1, fileExistsCriterion.required);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        // A value that is not a FileExistsCriterion fails here with ClassCastException.
        serialize(encoder, (FileExistsCriterion) obj);
    }
}
