/*
 * kotlinx.serialization serializer for FileContainsCriterion, a structure with three elements: the
 * path and needle strings, then a required boolean that input may leave out. deserialize reads the
 * elements either in fixed order or by index. It builds a presence bitmask and passes it, together
 * with the values, to the FileContainsCriterion constructor. serialize writes the same indexes
 * back. The element order in the descriptor, childSerializers, and the indexes used in both
 * methods must stay aligned, or values land in the wrong fields.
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

public final class FileContainsCriterionSerializer implements GeneratedSerializer {
    public static final FileContainsCriterionSerializer INSTANCE = new FileContainsCriterionSerializer();
    public static final int $stable = 8;
    private static final SerialDescriptor descriptor;

    static {
        // The last argument, 3, is the element count and must match the number of addElement calls
        // below.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.priviren.app.agent.task.SuccessCriterion.FileContains", INSTANCE, 3);
        pluginDescriptor.addElement("path", false);
        pluginDescriptor.addElement("needle", false);
        // The flag true marks required as optional. Only path and needle must be present in input.
        pluginDescriptor.addElement("required", true);
        descriptor = pluginDescriptor;
    }

    private FileContainsCriterionSerializer() {
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Array positions follow the descriptor indexes: 0 (path) and 1 (needle) use
        // StringSerializer, and 2 (required) uses BooleanSerializer.
        KSerializer[] kSerializerArr = new KSerializer[3];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        kSerializerArr[0] = stringSerializer;
        kSerializerArr[1] = stringSerializer;
        kSerializerArr[2] = BooleanSerializer.INSTANCE;
        return kSerializerArr;
    }

    @Override
    public final FileContainsCriterion deserialize(Decoder decoder) {
        String string;
        String string2;
        String string3;
        int i;
        boolean z;
        AppUtilsKt2.checkParameterNotNull(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // In sequential mode the decoder supplies every element in index order. The three values
        // are read directly, and the mask is set to 7, meaning bits 1, 2 and 4 are all present.
        if (compositeDecoder.decodeSequentially()) {
            String stringElement = compositeDecoder.decodeStringElement(serialDescriptor, 0);
            String stringElement2 = compositeDecoder.decodeStringElement(serialDescriptor, 1);
            z = compositeDecoder.decodeBooleanElement(serialDescriptor, 2);
            string3 = stringElement;
            string2 = stringElement2;
            i = 7;
        } else {
            int i2 = 0;
            String str = null;
            String str2 = null;
            boolean z2 = false;
            boolean decoding = true;
            // Otherwise, indexes are read in whatever order the input gives them until -1 (decode
            // done). Each element sets its own bit. Input holding only path and needle yields mask
            // 1|2 = 3 and leaves z2 false.
            while (decoding) {
                int elementIndex = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (elementIndex == -1) {
                    decoding = false;
                } else if (elementIndex == 0) {
                    str2 = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    i2 |= 1;
                } else if (elementIndex == 1) {
                    str = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    i2 |= 2;
                } else {
                    if (elementIndex != 2) {
                        // An index outside 0 to 2 makes decoding fail instead of skipping the
                        // element.
                        throw new UnknownFieldException(elementIndex);
                    }
                    z2 = compositeDecoder.decodeBooleanElement(serialDescriptor, 2);
                    i2 |= 4;
                }
            }
            // These assignments move path (index 0) into string3 and needle (index 1) into
            // string2, matching the constructor's argument order.
            string = str2;
            string2 = str;
            string3 = string;
            i = i2;
            z = z2;
        }
        // Both branches reach endStructure before the object is built, which closes the structure
        // that beginStructure opened.
        compositeDecoder.endStructure(serialDescriptor);
        // The mask is passed along with the values, so the constructor receives which of the three
        // elements were actually read.
        return new FileContainsCriterion(i, string3, string2, z);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, FileContainsCriterion fileContainsCriterion) {
        AppUtilsKt2.checkParameterNotNull(encoder, "encoder");
        AppUtilsKt2.checkParameterNotNull(fileContainsCriterion, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeStringElement(serialDescriptor, 0, fileContainsCriterion.path);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, fileContainsCriterion.needle);
        // required is written when the encoder asks for defaults or when it is false. A true value
        // is otherwise left out of the output.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || !fileContainsCriterion.required) {
            compositeEncoder.encodeBooleanElement(serialDescriptor, 2, fileContainsCriterion.required);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // The class has no type parameters, so the library default answer is used.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        // Bridge for the untyped KSerializer signature. Any value that is not a
        // FileContainsCriterion fails the cast.
        serialize(encoder, (FileContainsCriterion) obj);
    }
}
