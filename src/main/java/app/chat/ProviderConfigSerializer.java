/*
 * Converts ProviderInstance to and from a structured format through kotlinx.serialization, using a
 * descriptor of 13 elements. The first four elements are required; the other nine are optional.
 * Decoding supports both the sequential path and the indexed loop, and builds a bit mask of the
 * elements actually read, which goes to the ProviderInstance constructor with the values. Encoding
 * always writes the required four and writes each optional one only when it differs from its
 * default, or when the encoder asks for defaults. Element indices from the descriptor are shared
 * by childSerializers, deserialize and serialize, so their order must stay in step.
 */
package app.chat;
import com.priviren.app.data.model.ProviderCredential;
import app.core.ProviderInstance;
import com.priviren.app.data.model.ImageEndpointMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializers for the enum and nested fields at slots 2, 3, 10 and 11 come from
 * ProviderInstance.typeSerializers rather than being built here.
 */
public final class ProviderConfigSerializer implements GeneratedSerializer<ProviderInstance> {
    /**
     * The single instance is created in the static block and also passed to the descriptor as its
     * owning serializer.
     */
    public static final ProviderConfigSerializer INSTANCE;
    private static final SerialDescriptor descriptor;
    public static final int $stable = 8;

    private ProviderConfigSerializer() {
    }

    static {
        ProviderConfigSerializer providerConfigSerializer = new ProviderConfigSerializer();
        INSTANCE = providerConfigSerializer;
        // The element order below fixes the indices 0 to 12; adding, removing or reordering an
        // element shifts every index used in the methods.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("a.YF0", providerConfigSerializer, 13);
        // The false flag marks id, label, providerType and credentialType as required; every later
        // element is added with true, meaning optional.
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("label", false);
        pluginGeneratedSerialDescriptor.addElement("providerType", false);
        pluginGeneratedSerialDescriptor.addElement("credentialType", false);
        pluginGeneratedSerialDescriptor.addElement("isEnabled", true);
        pluginGeneratedSerialDescriptor.addElement("createdAt", true);
        pluginGeneratedSerialDescriptor.addElement("customBaseURL", true);
        pluginGeneratedSerialDescriptor.addElement("appendV1Suffix", true);
        pluginGeneratedSerialDescriptor.addElement("customUserAgent", true);
        pluginGeneratedSerialDescriptor.addElement("useResponsesAPI", true);
        pluginGeneratedSerialDescriptor.addElement("imageEndpointMode", true);
        pluginGeneratedSerialDescriptor.addElement("imageEndpointResolved", true);
        pluginGeneratedSerialDescriptor.addElement("azureMode", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] typeSerializers = ProviderInstance.typeSerializers;
        KSerializer serializer = StringSerializer.INSTANCE;
        KSerializer serializer2 = typeSerializers[2];
        KSerializer serializer3 = typeSerializers[3];
        KSerializer nullable = BuiltinSerializersKt.getNullable(serializer);
        KSerializer nullable2 = BuiltinSerializersKt.getNullable(serializer);
        KSerializer kSerializer = typeSerializers[10];
        KSerializer nullable3 = BuiltinSerializersKt.getNullable(typeSerializers[11]);
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        return new KSerializer[]{serializer, serializer, serializer2, serializer3, booleanSerializer, Serializers.longSerializer, nullable, booleanSerializer, nullable2, booleanSerializer, kSerializer, nullable3, booleanSerializer};
    }

    @Override
    public final ProviderInstance deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        KSerializer[] typeSerializers = ProviderInstance.typeSerializers;
        // bit mask of the elements that were read
        int seenMask = 0;
        String id;
        String label;
        ProviderType providerType;
        ProviderCredential credentialType;
        boolean isEnabled;
        long createdAt;
        String customBaseURL;
        boolean appendV1Suffix;
        String customUserAgent;
        boolean useResponsesAPI;
        ImageEndpointMode imageEndpointMode;
        ImageEndpointMode imageEndpointResolved;
        boolean azureMode;
        // The sequential path reads all 13 elements in order without asking for indices, so the
        // mask is set to 8191, which is 2^13 - 1 with all 13 bits on.
        if (compositeDecoder.decodeSequentially()) {
            id = compositeDecoder.decodeStringElement(serialDescriptor, 0);
            label = compositeDecoder.decodeStringElement(serialDescriptor, 1);
            providerType = (ProviderType) compositeDecoder.decodeSerializableElement(serialDescriptor, 2, typeSerializers[2], null);
            credentialType = (ProviderCredential) compositeDecoder.decodeSerializableElement(serialDescriptor, 3, typeSerializers[3], null);
            isEnabled = compositeDecoder.decodeBooleanElement(serialDescriptor, 4);
            createdAt = ((Number) compositeDecoder.decodeSerializableElement(serialDescriptor, 5, Serializers.longSerializer, 0L)).longValue();
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            customBaseURL = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, stringSerializer, null);
            appendV1Suffix = compositeDecoder.decodeBooleanElement(serialDescriptor, 7);
            customUserAgent = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 8, stringSerializer, null);
            useResponsesAPI = compositeDecoder.decodeBooleanElement(serialDescriptor, 9);
            imageEndpointMode = (ImageEndpointMode) compositeDecoder.decodeSerializableElement(serialDescriptor, 10, typeSerializers[10], null);
            imageEndpointResolved = (ImageEndpointMode) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 11, typeSerializers[11], null);
            azureMode = compositeDecoder.decodeBooleanElement(serialDescriptor, 12);
            seenMask = 8191;
        } else {
            // These placeholders are what the constructor receives for any element never read; the
            // mask tells it which values came from the input.
            boolean reading = true;
            useResponsesAPI = false;
            providerType = null;
            credentialType = null;
            customUserAgent = null;
            imageEndpointResolved = null;
            imageEndpointMode = null;
            customBaseURL = null;
            id = null;
            label = null;
            createdAt = 0L;
            isEnabled = false;
            appendV1Suffix = false;
            azureMode = false;
            while (reading) {
                // The decoder reports -1 when the structure ends and any other index picks the
                // element to read next; an index outside 0 to 12 throws UnknownFieldException.
                int elementIndex = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (elementIndex) {
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        id = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                        seenMask |= 1;
                        continue;
                    case 1:
                        label = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                        seenMask |= 2;
                        continue;
                    case 2:
                        // The value read so far is passed as the previous value, so a repeated
                        // element is decoded with the earlier one available to the serializer.
                        providerType = (ProviderType) compositeDecoder.decodeSerializableElement(serialDescriptor, 2, typeSerializers[2], providerType);
                        seenMask |= 4;
                        continue;
                    case 3:
                        credentialType = (ProviderCredential) compositeDecoder.decodeSerializableElement(serialDescriptor, 3, typeSerializers[3], credentialType);
                        seenMask |= 8;
                        continue;
                    case 4:
                        isEnabled = compositeDecoder.decodeBooleanElement(serialDescriptor, 4);
                        seenMask |= 16;
                        continue;
                    case 5:
                        createdAt = ((Number) compositeDecoder.decodeSerializableElement(serialDescriptor, 5, Serializers.longSerializer, Long.valueOf(createdAt))).longValue();
                        seenMask |= 32;
                        continue;
                    case 6:
                        customBaseURL = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, customBaseURL);
                        seenMask |= 64;
                        continue;
                    case 7:
                        appendV1Suffix = compositeDecoder.decodeBooleanElement(serialDescriptor, 7);
                        seenMask |= 128;
                        continue;
                    case 8:
                        customUserAgent = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, customUserAgent);
                        seenMask |= 256;
                        continue;
                    case 9:
                        useResponsesAPI = compositeDecoder.decodeBooleanElement(serialDescriptor, 9);
                        seenMask |= 512;
                        continue;
                    case 10:
                        imageEndpointMode = (ImageEndpointMode) compositeDecoder.decodeSerializableElement(serialDescriptor, 10, typeSerializers[10], imageEndpointMode);
                        seenMask |= 1024;
                        continue;
                    case 11:
                        imageEndpointResolved = (ImageEndpointMode) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 11, typeSerializers[11], imageEndpointResolved);
                        seenMask |= 2048;
                        continue;
                    case 12:
                        azureMode = compositeDecoder.decodeBooleanElement(serialDescriptor, 12);
                        seenMask |= 4096;
                        continue;
                    default:
                        throw new UnknownFieldException(elementIndex);
                }
            }
        }
        // endStructure must follow the last read so the decoder can finish the enclosing structure
        // before the object is built.
        compositeDecoder.endStructure(serialDescriptor);
        // Input holding only the four required elements gives a mask of 1 + 2 + 4 + 8 = 15.
        return new ProviderInstance(seenMask, id, label, providerType, credentialType, isEnabled, createdAt, customBaseURL, appendV1Suffix, customUserAgent, useResponsesAPI, imageEndpointMode, imageEndpointResolved, azureMode);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, ProviderInstance value) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        // The four required elements are written unconditionally, in index order.
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 0, value.id);
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 1, value.label);
        KSerializer[] typeSerializers = ProviderInstance.typeSerializers;
        compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 2, typeSerializers[2], value.providerType);
        compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 3, typeSerializers[3], value.credentialType);
        // isEnabled is written only when it is false, unless defaults are requested.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 4) || !value.isEnabled) {
            compositeEncoderBeginStructure.encodeBooleanElement(serialDescriptor, 4, value.isEnabled);
        }
        // createdAt is compared against the clock at the time of the check, so it is written
        // unless it equals that exact millisecond.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 5) || value.createdAt != System.currentTimeMillis()) {
            compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 5, Serializers.longSerializer, Long.valueOf(value.createdAt));
        }
        // The nullable base URL is left out when it is null.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 6) || value.customBaseURL != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, value.customBaseURL);
        }
        // appendV1Suffix is written only when false; useResponsesAPI and azureMode below are
        // written only when true.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 7) || !value.appendV1Suffix) {
            compositeEncoderBeginStructure.encodeBooleanElement(serialDescriptor, 7, value.appendV1Suffix);
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 8) || value.customUserAgent != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, value.customUserAgent);
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 9) || value.useResponsesAPI) {
            compositeEncoderBeginStructure.encodeBooleanElement(serialDescriptor, 9, value.useResponsesAPI);
        }
        // imageEndpointMode is left out when it equals ImageEndpointMode.auto.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 10) || value.imageEndpointMode != ImageEndpointMode.auto) {
            compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 10, typeSerializers[10], value.imageEndpointMode);
        }
        // imageEndpointResolved, like the other nullable fields, is written only when it is not
        // null.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 11) || value.imageEndpointResolved != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 11, typeSerializers[11], value.imageEndpointResolved);
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 12) || value.azureMode) {
            compositeEncoderBeginStructure.encodeBooleanElement(serialDescriptor, 12, value.azureMode);
        }
        // Closing the structure after the last optional element ends the encoded object.
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        // ProviderInstance takes no type parameters, so the library's default implementation is
        // used.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
