/*
 * Reads and writes a ProviderInstance as a structure of 15 indexed elements through
 * kotlinx.serialization. The static block fixes each element's index by addElement order;
 * childSerializers, deserialize and serialize address elements by those same indices, so any
 * reordering must be matched in all four places. Decoding gathers values into locals plus a bit
 * mask of elements seen, then passes both to the ProviderInstance constructor. Encoding always
 * writes the first four elements and each later one only when the format asks for defaults or the
 * value differs from the one its condition tests.
 */
package app.core;
import com.priviren.app.data.model.ImageEndpointMode;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

public final class ProviderConfigSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    public static final ProviderConfigSerializer INSTANCE;
    public static final int $stable = 8;
    private static final SerialDescriptor descriptor;

    static {
        // The instance must exist before the descriptor, which takes it as its serializer
        // argument.
        ProviderConfigSerializer providerConfigSerializer = new ProviderConfigSerializer();
        INSTANCE = providerConfigSerializer;
        // Declares 15 elements; the count must match the number of addElement calls below.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("a.GW0", providerConfigSerializer, 15);
        // The second addElement argument marks optionality: id, label, providerType and
        // credentialType are required, while elements 4 to 14 may be absent from input.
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
        pluginGeneratedSerialDescriptor.addElement("risEnabled", true);
        pluginGeneratedSerialDescriptor.addElement("risPublicKeys", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    /**
     * Private so that INSTANCE stays the only instance.
     */
    private ProviderConfigSerializer() {
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        // Array order must equal descriptor index order; elements 2, 3, 10 and 11 reuse
        // serializers held on ProviderInstance, and elements 6, 8, 11 and 14 are wrapped with
        // getNullable to accept null.
        kotlinx.serialization.KSerializer[] kSerializerArr = ProviderInstance.childSerializers;
        kotlinx.serialization.internal.StringSerializer stringSerializer = kotlinx.serialization.internal.StringSerializer.INSTANCE;
        return new kotlinx.serialization.KSerializer[]{stringSerializer, stringSerializer, kSerializerArr[2], kSerializerArr[3], kotlinx.serialization.internal.BooleanSerializer.INSTANCE, Iso8601MillisSerializer2.INSTANCE, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.internal.BooleanSerializer.INSTANCE, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.internal.BooleanSerializer.INSTANCE, kSerializerArr[10], kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(kSerializerArr[11]), kotlinx.serialization.internal.BooleanSerializer.INSTANCE, kotlinx.serialization.internal.BooleanSerializer.INSTANCE, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final ProviderInstance deserialize(Decoder decoder) {
        String id;
        String label;
        ProviderKind providerType;
        ProviderType credentialType;
        boolean isEnabled;
        long createdAt;
        String customBaseURL;
        boolean appendV1Suffix;
        String customUserAgent;
        boolean useResponsesAPI;
        ImageEndpointMode imageEndpointMode;
        ImageEndpointMode imageEndpointResolved;
        boolean azureMode;
        boolean risEnabled;
        String risPublicKeys;
        int mask;
        AppUtilsKt2.checkParameterNotNull(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        // beginStructure returns the composite decoder that every element read goes through until
        // endStructure.
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        kotlinx.serialization.KSerializer[] kSerializerArr = ProviderInstance.childSerializers;
        // Sequential mode lets the decoder deliver every element in index order, so all 15 are
        // read straight through and the mask is set to 32767, all 15 low bits set, meaning every
        // element was present.
        if (compositeDecoderBeginStructure.decodeSequentially()) {
            id = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
            label = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 1);
            // Sequential reads pass null or 0L as the previous value, since nothing was read
            // before.
            providerType = (ProviderKind) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 2, kSerializerArr[2], null);
            credentialType = (ProviderType) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 3, kSerializerArr[3], null);
            isEnabled = compositeDecoderBeginStructure.decodeBooleanElement(serialDescriptor, 4);
            // createdAt goes through Iso8601MillisSerializer2, which yields a Number that is
            // unboxed to a long.
            createdAt = ((Number) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 5, Iso8601MillisSerializer2.INSTANCE, 0L)).longValue();
            kotlinx.serialization.internal.StringSerializer stringSerializer = kotlinx.serialization.internal.StringSerializer.INSTANCE;
            // Nullable elements go through decodeNullableSerializableElement, so an explicit null
            // is kept as null.
            customBaseURL = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 6, stringSerializer, null);
            appendV1Suffix = compositeDecoderBeginStructure.decodeBooleanElement(serialDescriptor, 7);
            customUserAgent = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 8, stringSerializer, null);
            useResponsesAPI = compositeDecoderBeginStructure.decodeBooleanElement(serialDescriptor, 9);
            imageEndpointMode = (ImageEndpointMode) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 10, kSerializerArr[10], null);
            // imageEndpointResolved may be null, while imageEndpointMode at index 10 is read
            // through the non-null path.
            imageEndpointResolved = (ImageEndpointMode) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 11, kSerializerArr[11], null);
            azureMode = compositeDecoderBeginStructure.decodeBooleanElement(serialDescriptor, 12);
            risEnabled = compositeDecoderBeginStructure.decodeBooleanElement(serialDescriptor, 13);
            risPublicKeys = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 14, stringSerializer, null);
            mask = 32767;
        } else {
            // Otherwise elements may arrive in any order or be missing: locals start at null,
            // false or 0 and the mask at 0.
            boolean reading = true;
            risEnabled = false;
            isEnabled = false;
            azureMode = false;
            credentialType = null;
            customBaseURL = null;
            imageEndpointMode = null;
            customUserAgent = null;
            risPublicKeys = null;
            imageEndpointResolved = null;
            id = null;
            label = null;
            createdAt = 0L;
            useResponsesAPI = false;
            appendV1Suffix = false;
            providerType = null;
            mask = 0;
            // Loops until decodeElementIndex returns -1, meaning no elements remain.
            while (reading) {
                int elementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
                switch (elementIndex) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        id = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                        // Each element sets bit 1 << index; for example, input holding only id,
                        // label, providerType and credentialType ends with mask 1 | 2 | 4 | 8 =
                        // 15.
                        mask |= 1;
                        break;
                    case 1:
                        label = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 1);
                        mask |= 2;
                        break;
                    case 2:
                        // The current local is passed as the previous value, so a repeated key is
                        // decoded against what was read before it.
                        providerType = (ProviderKind) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 2, kSerializerArr[2], providerType);
                        mask |= 4;
                        break;
                    case 3:
                        credentialType = (ProviderType) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 3, kSerializerArr[3], credentialType);
                        mask |= 8;
                        break;
                    case 4:
                        isEnabled = compositeDecoderBeginStructure.decodeBooleanElement(serialDescriptor, 4);
                        mask |= 16;
                        break;
                    case 5:
                        createdAt = ((Number) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 5, Iso8601MillisSerializer2.INSTANCE, createdAt)).longValue();
                        mask |= 32;
                        break;
                    case 6:
                        customBaseURL = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 6, kotlinx.serialization.internal.StringSerializer.INSTANCE, customBaseURL);
                        mask |= 64;
                        break;
                    case 7:
                        appendV1Suffix = compositeDecoderBeginStructure.decodeBooleanElement(serialDescriptor, 7);
                        mask |= 128;
                        break;
                    case 8:
                        customUserAgent = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 8, kotlinx.serialization.internal.StringSerializer.INSTANCE, customUserAgent);
                        mask |= 256;
                        break;
                    case 9:
                        useResponsesAPI = compositeDecoderBeginStructure.decodeBooleanElement(serialDescriptor, 9);
                        mask |= 512;
                        break;
                    case 10:
                        imageEndpointMode = (ImageEndpointMode) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 10, kSerializerArr[10], imageEndpointMode);
                        mask |= 1024;
                        break;
                    case 11:
                        // Element 11 is nullable here as in childSerializers, so an explicit null
                        // leaves it null and still sets bit 2048.
                        imageEndpointResolved = (ImageEndpointMode) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 11, kSerializerArr[11], imageEndpointResolved);
                        mask |= 2048;
                        break;
                    case 12:
                        azureMode = compositeDecoderBeginStructure.decodeBooleanElement(serialDescriptor, 12);
                        mask |= 4096;
                        break;
                    case 13:
                        risEnabled = compositeDecoderBeginStructure.decodeBooleanElement(serialDescriptor, 13);
                        mask |= 8192;
                        break;
                    case 14:
                        // Last element; its bit 16384 is bit 14, the highest in the mask.
                        risPublicKeys = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 14, kotlinx.serialization.internal.StringSerializer.INSTANCE, risPublicKeys);
                        mask |= 16384;
                        break;
                    // Any index outside 0 to 14, other than -1, aborts decoding with
                    // UnknownFieldException.
                    default:
                        throw new kotlinx.serialization.UnknownFieldException(elementIndex);
                }
            }
        }
        // endStructure runs after both modes, before the instance is built.
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // The mask travels with the values into the constructor, so ProviderInstance receives
        // which elements the input contained.
        return new ProviderInstance(mask, id, label, providerType, credentialType, isEnabled, createdAt, customBaseURL, appendV1Suffix, customUserAgent, useResponsesAPI, imageEndpointMode, imageEndpointResolved, azureMode, risEnabled, risPublicKeys);
    }

    @Override // kotlinx.serialization.SerializationStrategy, kotlinx.serialization.KSerializer, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        // Returns the one descriptor built in the static block, shared by every call.
        return descriptor;
    }

    public final void serialize(Encoder encoder, ProviderInstance value) {
        AppUtilsKt2.checkParameterNotNull(encoder, "encoder");
        AppUtilsKt2.checkParameterNotNull(value, "value");
        SerialDescriptor serialDescriptor = descriptor;
        // All writes go through the composite encoder opened here.
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        // Elements 0 to 3 are written unconditionally, matching their required status in the
        // descriptor.
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 0, value.id);
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 1, value.label);
        // Uses the same ProviderInstance serializer array as decoding, so both directions agree on
        // elements 2, 3, 10 and 11.
        kotlinx.serialization.KSerializer[] kSerializerArr = ProviderInstance.childSerializers;
        compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 2, kSerializerArr[2], value.providerType);
        compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 3, kSerializerArr[3], value.credentialType);
        // Each optional element is written when the format asks for defaults or the value differs
        // from the one tested here; isEnabled is skipped only when true, so a true isEnabled with
        // defaults off is left out.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 4) || !value.isEnabled) {
            compositeEncoderBeginStructure.encodeBooleanElement(serialDescriptor, 4, value.isEnabled);
        }
        // createdAt is compared with the clock at encoding time, so it is left out only when it
        // equals the current millisecond.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 5) || value.createdAt != System.currentTimeMillis()) {
            compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 5, Iso8601MillisSerializer2.INSTANCE, Long.valueOf(value.createdAt));
        }
        // customBaseURL, customUserAgent, imageEndpointResolved and risPublicKeys are left out
        // only when null.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 6) || value.customBaseURL != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 6, kotlinx.serialization.internal.StringSerializer.INSTANCE, value.customBaseURL);
        }
        // appendV1Suffix follows isEnabled: omitted only when true.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 7) || !value.appendV1Suffix) {
            compositeEncoderBeginStructure.encodeBooleanElement(serialDescriptor, 7, value.appendV1Suffix);
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 8) || value.customUserAgent != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 8, kotlinx.serialization.internal.StringSerializer.INSTANCE, value.customUserAgent);
        }
        // useResponsesAPI, azureMode and risEnabled are omitted only when false.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 9) || value.useResponsesAPI) {
            compositeEncoderBeginStructure.encodeBooleanElement(serialDescriptor, 9, value.useResponsesAPI);
        }
        // imageEndpointMode is omitted only when it is ImageEndpointMode.auto.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 10) || value.imageEndpointMode != ImageEndpointMode.auto) {
            compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 10, kSerializerArr[10], value.imageEndpointMode);
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 11) || value.imageEndpointResolved != null) {
            // Element 11 is written with the nullable path because its value may be null.
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 11, kSerializerArr[11], value.imageEndpointResolved);
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 12) || value.azureMode) {
            compositeEncoderBeginStructure.encodeBooleanElement(serialDescriptor, 12, value.azureMode);
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 13) || value.risEnabled) {
            compositeEncoderBeginStructure.encodeBooleanElement(serialDescriptor, 13, value.risEnabled);
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 14) || value.risPublicKeys != null) {
            // risPublicKeys, like elements 6, 8 and 11, is written as an explicit null only when
            // the format encodes defaults.
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 14, kotlinx.serialization.internal.StringSerializer.INSTANCE, value.risPublicKeys);
        }
        // Closes the structure opened above; every element write must happen before this call.
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        // Delegates to the GeneratedSerializer default; this serializer declares no type arguments
        // of its own.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public void serialize(Encoder encoder, Object value) {
        // Untyped entry point; a value that is not a ProviderInstance fails the cast with
        // ClassCastException.
        serialize(encoder, (ProviderInstance) value);
    }
}
