/*
 * A kotlinx.serialization serializer for MediaRef with four elements: id, relativePath and
 * mimeType as required strings, and originalFileName as an optional nullable string. One INSTANCE
 * holds a descriptor built once in the static block. deserialize gathers the elements into locals
 * plus a presence mask passed to the MediaRef constructor, and serialize writes them back in index
 * order.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class StoredFileSerializer
implements GeneratedSerializer {
    public static final StoredFileSerializer INSTANCE;
    private static final SerialDescriptor descriptor;
    public static final int $stable;

    static {
        StoredFileSerializer storedFileSerializer;
        INSTANCE = storedFileSerializer = new StoredFileSerializer();
        $stable = 8;
        // The serial name is a.hz0. Element indices 0 to 3 follow the order of the addElement
        // calls, which childSerializers, deserialize and serialize all rely on.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("a.hz0", storedFileSerializer, 4);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("relativePath", false);
        pluginGeneratedSerialDescriptor.addElement("mimeType", false);
        // true marks originalFileName as optional, so input may leave it out.
        pluginGeneratedSerialDescriptor.addElement("originalFileName", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private StoredFileSerializer() {
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The fourth serializer is wrapped with getNullable so that originalFileName accepts null.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final MediaRef deserialize(Decoder decoder) {
        AppUtilsKt2.checkParameterNotNull(decoder, "decoder");
        Object object = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure((SerialDescriptor)object);
        // In sequential mode, all four elements are read in index order and the mask is fixed at
        // 15, with bits 1, 2, 4 and 8 all set.
        if (compositeDecoder.decodeSequentially()) {
            String string = compositeDecoder.decodeStringElement((SerialDescriptor)object, 0);
            String string2 = compositeDecoder.decodeStringElement((SerialDescriptor)object, 1);
            String string3 = compositeDecoder.decodeStringElement((SerialDescriptor)object, 2);
            String string7 = compositeDecoder.decodeNullableSerializableElement((SerialDescriptor)object, 3, StringSerializer.INSTANCE, null);
            int n2 = 15;
            compositeDecoder.endStructure((SerialDescriptor)object);
            return new MediaRef(n2, string, string2, string3, string7);
        }
        int n = 0;
        boolean bl = true;
        String string = null;
        String string4 = null;
        String string5 = null;
        String string6 = null;
        // Otherwise elements may arrive in any order until decodeElementIndex returns -1, and each
        // one sets its bit in n. For example, input with id, relativePath and mimeType but no
        // originalFileName yields mask 7 and a null name.
        while (bl) {
            int n3 = compositeDecoder.decodeElementIndex((SerialDescriptor)object);
            if (n3 == -1) {
                bl = false;
                continue;
            }
            if (n3 == 0) {
                string6 = compositeDecoder.decodeStringElement((SerialDescriptor)object, 0);
                n |= 1;
                continue;
            }
            if (n3 == 1) {
                string5 = compositeDecoder.decodeStringElement((SerialDescriptor)object, 1);
                n |= 2;
                continue;
            }
            if (n3 == 2) {
                string4 = compositeDecoder.decodeStringElement((SerialDescriptor)object, 2);
                n |= 4;
                continue;
            }
            // Any index other than -1 through 3 throws UnknownFieldException.
            if (n3 != 3) {
                throw new UnknownFieldException(n3);
            }
            // The previous value is passed in, and a repeated element overwrites the local while
            // its bit is already set.
            string = compositeDecoder.decodeNullableSerializableElement((SerialDescriptor)object, 3, StringSerializer.INSTANCE, string);
            n |= 8;
        }
        compositeDecoder.endStructure((SerialDescriptor)object);
        // Locals that were never set stay null; the mask passed alongside records which elements
        // were actually present.
        return new MediaRef(n, string6, string5, string4, string);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, MediaRef mediaRef) {
        AppUtilsKt2.checkParameterNotNull(encoder, "encoder");
        AppUtilsKt2.checkParameterNotNull(mediaRef, "value");
        Object object = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure((SerialDescriptor)object);
        compositeEncoder.encodeStringElement((SerialDescriptor)object, 0, mediaRef.id);
        compositeEncoder.encodeStringElement((SerialDescriptor)object, 1, mediaRef.relativePath);
        compositeEncoder.encodeStringElement((SerialDescriptor)object, 2, mediaRef.mimeType);
        // originalFileName is written only when it is non-null or the format asks for
        // default-valued elements. Otherwise a null name is left out.
        boolean bl = compositeEncoder.shouldEncodeElementDefault((SerialDescriptor)object, 3);
        String originalFileName = mediaRef.originalFileName;
        if (bl || originalFileName != null) {
            compositeEncoder.encodeNullableSerializableElement((SerialDescriptor)object, 3, StringSerializer.INSTANCE, originalFileName);
        }
        compositeEncoder.endStructure((SerialDescriptor)object);
    }

    @Override
    public void serialize(Encoder encoder, Object object) {
        serialize(encoder, (MediaRef)object);
    }
}
