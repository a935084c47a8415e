/*
 * kotlinx.serialization serializer for ProviderSecret with eight string elements in a fixed index
 * order: instanceId at index 0, which is required, then seven nullable strings. deserialize
 * supports both sequential decoding and the index-driven loop, and it records which elements
 * appeared in a bitmask passed first to the ProviderSecret constructor. serialize always writes
 * instanceId and writes each other element only when it is non-null or the encoder asks for
 * defaults. The descriptor's element order, the childSerializers order and the bit positions must
 * stay in step, because index i maps to bit 1 << i in every place.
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

/**
 * Serializer for {@link ProviderSecret}; only instanceId is required, the other fields are optional strings.
 */
public final class ProviderSecretSerializer implements GeneratedSerializer {

    /**
     * Single shared instance; it is also passed as the descriptor's owner in the static block.
     */
    public static final ProviderSecretSerializer INSTANCE = new ProviderSecretSerializer();

    public static final int $stable;

    private static final SerialDescriptor descriptor;

    static {
        $stable = 8;
        // The serial name is what formats record for this type, and 8 is the element count,
        // matching the eight addElement calls below.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.priviren.app.backup.BackupSecrets.ProviderSecret",
                INSTANCE, 8);
        // false marks instanceId as the descriptor's only required element; true marks the rest
        // optional.
        serialDescriptor.addElement("instanceId", false);
        serialDescriptor.addElement("label", true);
        serialDescriptor.addElement("providerType", true);
        serialDescriptor.addElement("apiKey", true);
        serialDescriptor.addElement("manualOAuthToken", true);
        serialDescriptor.addElement("oauthToken", true);
        serialDescriptor.addElement("oauthEmail", true);
        serialDescriptor.addElement("oauthGcpProject", true);
        descriptor = serialDescriptor;
    }

    private ProviderSecretSerializer() {
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        // The array positions match the descriptor indices: index 0 uses the plain string
        // serializer, and indices 1 to 7 use its nullable form.
        StringSerializer serializer = StringSerializer.INSTANCE;
        return new KSerializer[]{serializer, BuiltinSerializersKt.getNullable(serializer),
                BuiltinSerializersKt.getNullable(serializer), BuiltinSerializersKt.getNullable(serializer),
                BuiltinSerializersKt.getNullable(serializer), BuiltinSerializersKt.getNullable(serializer),
                BuiltinSerializersKt.getNullable(serializer), BuiltinSerializersKt.getNullable(serializer)};
    }

    @Override
    public final ProviderSecret deserialize(Decoder decoder) {
        AppUtilsKt2.checkParameterNotNull(decoder, "decoder");
        SerialDescriptor descriptor = ProviderSecretSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        // A sequential decoder reads every element in index order, so each one is read directly by
        // its index.
        boolean decodeSequentially = compositeDecoder.decodeSequentially();
        // Stays null when the loop never sees index 0; bit 0 of the mask is then clear as well.
        String instanceId = null;
        String label;
        String providerType;
        String apiKey;
        String manualOAuthToken;
        String oauthToken;
        String oauthEmail;
        String oauthGcpProject;
        int seenFields;
        if (decodeSequentially) {
            instanceId = compositeDecoder.decodeStringElement(descriptor, 0);
            StringSerializer serializer = StringSerializer.INSTANCE;
            label = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, serializer, null);
            providerType = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, serializer, null);
            apiKey = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, serializer, null);
            manualOAuthToken = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, serializer, null);
            oauthToken = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, serializer, null);
            oauthEmail = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, serializer, null);
            oauthGcpProject = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, serializer, null);
            // 255 sets bits 0 to 7, one per element, since all eight were read.
            seenFields = 255;
        } else {
            // Otherwise elements arrive in any order and may be absent, and each decoded index i
            // sets bit 1 << i; input holding only instanceId and apiKey leaves the mask at 1 | 8 =
            // 9.
            boolean readMore = true;
            seenFields = 0;
            oauthGcpProject = null;
            oauthEmail = null;
            oauthToken = null;
            label = null;
            providerType = null;
            apiKey = null;
            manualOAuthToken = null;
            while (readMore) {
                int index = compositeDecoder.decodeElementIndex(descriptor);
                switch (index) {
                    // -1 is CompositeDecoder.DECODE_DONE, reported when the structure has no more
                    // elements.
                    case -1:
                        readMore = false;
                        continue;
                    case 0:
                        instanceId = compositeDecoder.decodeStringElement(descriptor, 0);
                        seenFields |= 1;
                        continue;
                    case 1:
                        // The value decoded so far is passed as the previous value; an element
                        // never read keeps its null.
                        label = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, label);
                        seenFields |= 2;
                        continue;
                    case 2:
                        providerType = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, providerType);
                        seenFields |= 4;
                        continue;
                    case 3:
                        apiKey = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, apiKey);
                        seenFields |= 8;
                        continue;
                    case 4:
                        manualOAuthToken = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, manualOAuthToken);
                        seenFields |= 16;
                        continue;
                    case 5:
                        oauthToken = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, oauthToken);
                        seenFields |= 32;
                        continue;
                    case 6:
                        oauthEmail = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, oauthEmail);
                        seenFields |= 64;
                        continue;
                    case 7:
                        oauthGcpProject = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, oauthGcpProject);
                        seenFields |= 128;
                        continue;
                    // Any index outside 0 to 7 throws UnknownFieldException.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
        }
        // endStructure runs after all elements are read and before the object is built.
        compositeDecoder.endStructure(descriptor);
        // The mask comes first so the constructor receives which elements were present along with
        // their values.
        return new ProviderSecret(seenFields, instanceId, label, providerType, apiKey, manualOAuthToken, oauthToken, oauthEmail, oauthGcpProject);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, ProviderSecret value) {
        AppUtilsKt2.checkParameterNotNull(encoder, "encoder");
        AppUtilsKt2.checkParameterNotNull(value, "value");
        SerialDescriptor descriptor = ProviderSecretSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        // instanceId is written unconditionally, with no default check.
        compositeEncoder.encodeStringElement(descriptor, 0, value.instanceId);
        // A null optional element is left out unless the format asks for defaults; a format that
        // does not encode defaults omits a null label entirely.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.label != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, value.label);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.providerType != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, value.providerType);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.apiKey != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, value.apiKey);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.manualOAuthToken != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, value.manualOAuthToken);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.oauthToken != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, value.oauthToken);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.oauthEmail != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, value.oauthEmail);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.oauthGcpProject != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, value.oauthGcpProject);
        }
        // Closes the structure after the last element, matching the beginStructure above.
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        // ProviderSecret has no type parameters, so the interface's default result is used.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        serialize(encoder, (ProviderSecret) value);
    }
}
