/*
 * kotlinx.serialization serializer for RcloneRemote, which has seven elements: name, backend,
 * params, path, createdAt, enabled and allowInsecureTLS. The descriptor is built once in the
 * static initializer. childSerializers lists the serializer for each element. deserialize reads
 * the elements either in order or by index, records which ones appeared in a bitmask, and passes
 * that mask to the RcloneRemote constructor. serialize always writes the required fields and
 * writes optional ones only when they differ from their defaults or the format asks for defaults.
 * Element indices 0 to 6 must agree across all four parts.
 */
package app.core;

import java.util.Map;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class RemoteSerializer implements GeneratedSerializer {
    /**
     * One shared instance, since the constructor is private.
     */
    public static final RemoteSerializer INSTANCE = new RemoteSerializer();
    public static final int $stable = 8;
    private static final SerialDescriptor descriptor;

    static {
        // The element count of 7 must match the seven addElement calls below.
        PluginGeneratedSerialDescriptor remoteDescriptor = new PluginGeneratedSerialDescriptor("com.priviren.app.backup.remote.RcloneRemoteStore.Remote", INSTANCE, 7);
        // The second argument marks an element optional. Only name and backend are required.
        // Indices follow call order, from 0 to 6.
        remoteDescriptor.addElement("name", false);
        remoteDescriptor.addElement("backend", false);
        remoteDescriptor.addElement("params", true);
        remoteDescriptor.addElement("path", true);
        remoteDescriptor.addElement("createdAt", true);
        remoteDescriptor.addElement("enabled", true);
        remoteDescriptor.addElement("allowInsecureTLS", true);
        descriptor = remoteDescriptor;
    }

    private RemoteSerializer() {
    }

    @Override // GeneratedSerializer
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // GeneratedSerializer
    public KSerializer<?>[] childSerializers() {
        // Params uses RcloneRemote's own serializer from slot 2, which matches element index 2.
        // The other elements use built-in serializers.
        KSerializer paramsSerializer = RcloneRemote.typeSerializers[2];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Array positions must line up with the element indices set up in the descriptor.
        return new KSerializer[]{stringSerializer, stringSerializer, paramsSerializer, stringSerializer, LongSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public RcloneRemote deserialize(Decoder decoder) {
        boolean allowInsecure;
        long createdAt;
        boolean enabled;
        int seenMask;
        Map params;
        String path;
        String name;
        String backend;
        AppUtilsKt2.checkParameterNotNull(decoder, "decoder");
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder dec = decoder.beginStructure(desc);
        KSerializer[] child = RcloneRemote.typeSerializers;
        // Sequential mode is used when the decoder promises every element in index order. All
        // seven are read, and the mask 127 has all seven bits set.
        if (dec.decodeSequentially()) {
            name = dec.decodeStringElement(desc, 0);
            backend = dec.decodeStringElement(desc, 1);
            params = (Map) dec.decodeSerializableElement(desc, 2, (DeserializationStrategy) child[2], null);
            path = dec.decodeStringElement(desc, 3);
            createdAt = dec.decodeLongElement(desc, 4);
            enabled = dec.decodeBooleanElement(desc, 5);
            allowInsecure = dec.decodeBooleanElement(desc, 6);
            seenMask = 127;
        } else {
            // Otherwise each variable starts from a placeholder. Elements missing from the input
            // keep that placeholder, and the mask records which elements were actually read.
            boolean reading = true;
            enabled = false;
            name = null;
            backend = null;
            path = null;
            createdAt = 0L;
            seenMask = 0;
            params = null;
            allowInsecure = false;
            while (reading) {
                // decodeElementIndex returns -1 once the structure has no more elements.
                int index = dec.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        name = dec.decodeStringElement(desc, 0);
                        // Each element sets bit (1 shl index), so input holding only name and path
                        // gives the mask 1|8 = 9.
                        seenMask |= 1;
                        break;
                    case 1:
                        backend = dec.decodeStringElement(desc, 1);
                        seenMask |= 2;
                        break;
                    case 2:
                        // The params read so far are passed as the previous value when the decoder
                        // meets the element again.
                        params = (Map) dec.decodeSerializableElement(desc, 2, (DeserializationStrategy) child[2], params);
                        seenMask |= 4;
                        break;
                    case 3:
                        path = dec.decodeStringElement(desc, 3);
                        seenMask |= 8;
                        break;
                    case 4:
                        createdAt = dec.decodeLongElement(desc, 4);
                        seenMask |= 16;
                        break;
                    case 5:
                        enabled = dec.decodeBooleanElement(desc, 5);
                        seenMask |= 32;
                        break;
                    case 6:
                        allowInsecure = dec.decodeBooleanElement(desc, 6);
                        seenMask |= 64;
                        break;
                    default:
                        // An index outside 0 to 6 throws UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
        }
        // endStructure runs only after all elements have been read, so the decoder can close the
        // structure.
        dec.endStructure(desc);
        // The mask goes along with the values because placeholders such as null or 0 cannot show
        // on their own whether an element was present.
        return new RcloneRemote(seenMask, name, backend, params, path, createdAt, enabled, allowInsecure);
    }

    public void serialize(Encoder encoder, RcloneRemote value) {
        AppUtilsKt2.checkParameterNotNull(encoder, "encoder");
        AppUtilsKt2.checkParameterNotNull(value, "value");
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder enc = encoder.beginStructure(desc);
        // Name and backend are required and always written.
        enc.encodeStringElement(desc, 0, value.name);
        enc.encodeStringElement(desc, 1, value.backend);
        // Each optional element is skipped when it equals its default, unless the format asks for
        // defaults. The defaults are an empty map for params, "" for path, 0 for createdAt, true
        // for enabled and false for allowInsecureTLS. So enabled=true with allowInsecureTLS=false
        // writes neither flag.
        if (enc.shouldEncodeElementDefault(desc, 2) || !AppUtilsKt2.objectsEqual(value.params, EmptyMapValue.INSTANCE)) {
            enc.encodeSerializableElement(desc, 2, (SerializationStrategy) RcloneRemote.typeSerializers[2], value.params);
        }
        if (enc.shouldEncodeElementDefault(desc, 3) || !AppUtilsKt2.objectsEqual(value.path, "")) {
            enc.encodeStringElement(desc, 3, value.path);
        }
        if (enc.shouldEncodeElementDefault(desc, 4) || value.createdAt != 0) {
            enc.encodeLongElement(desc, 4, value.createdAt);
        }
        if (enc.shouldEncodeElementDefault(desc, 5) || !value.enabled) {
            enc.encodeBooleanElement(desc, 5, value.enabled);
        }
        if (enc.shouldEncodeElementDefault(desc, 6) || value.allowInsecureTLS) {
            enc.encodeBooleanElement(desc, 6, value.allowInsecureTLS);
        }
        enc.endStructure(desc);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public void serialize(Encoder encoder, Object value) {
        // Bridge for the untyped strategy. A value that is not an RcloneRemote throws
        // ClassCastException.
        serialize(encoder, (RcloneRemote) value);
    }
}
