/*
 * kotlinx.serialization serializer for ModelEntry3 with seven elements: provider instance id,
 * model, overrides, two flags, uuid and a nullable modification time. The static descriptor fixes
 * the element indices 0 to 6 used by childSerializers, deserialize and serialize, so all three
 * must keep the same order. Decoding either reads every element in order or loops over indices
 * reported by the format, building a presence bit mask passed with the values to ModelEntry3.
 * Encoding always writes the first two elements and skips the others when they match their
 * default, unless the format asks for defaults.
 */
package app.core;

import java.util.UUID;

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

public final class ModelConfigSerializer implements GeneratedSerializer {
    /**
     * Single shared instance; the descriptor is built in the static block and references this
     * instance.
     */
    public static final ModelConfigSerializer INSTANCE = new ModelConfigSerializer();
    public static final int $stable;
    /**
     * Elements 0 and 1 are added as required (false), and elements 2 to 6 as optional.
     */
    private static final SerialDescriptor descriptor;

    static {
        $stable = 8;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptorC = new PluginGeneratedSerialDescriptor("a.zC0", INSTANCE, 7);
        pluginGeneratedSerialDescriptorC.addElement("providerInstanceId", false);
        pluginGeneratedSerialDescriptorC.addElement("model", false);
        pluginGeneratedSerialDescriptorC.addElement("overrides", true);
        pluginGeneratedSerialDescriptorC.addElement("isCustom", true);
        pluginGeneratedSerialDescriptorC.addElement("isHidden", true);
        pluginGeneratedSerialDescriptorC.addElement("uuid", true);
        pluginGeneratedSerialDescriptorC.addElement("userModifiedAt", true);
        descriptor = pluginGeneratedSerialDescriptorC;
    }

    private ModelConfigSerializer() {
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public KSerializer<?>[] childSerializers() {
        // The array positions must match the descriptor indices; element 6 wraps the millisecond
        // ISO serializer to accept null.
        KSerializer<Long> nullable = BuiltinSerializersKt.getNullable(Iso8601MillisSerializer.INSTANCE);
        KSerializer<?>[] kSerializerArr = new KSerializer[7];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        kSerializerArr[0] = stringSerializer;
        kSerializerArr[1] = LLMModelSerializer.INSTANCE;
        kSerializerArr[2] = ModelOverridesSerializer.INSTANCE;
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        kSerializerArr[3] = booleanSerializer;
        kSerializerArr[4] = booleanSerializer;
        kSerializerArr[5] = stringSerializer;
        kSerializerArr[6] = nullable;
        return kSerializerArr;
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public ModelEntry3 deserialize(Decoder decoder) {
        int i;
        String str;
        ModelOverrides modelOverrides;
        ModelConfig b;
        String str2;
        Long l;
        boolean z;
        boolean z2;
        AppUtilsKt2.checkParameterNotNull(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        // In sequential mode the format guarantees all seven elements in index order, so the mask
        // is 127, with bits 0 to 6 all set.
        if (compositeDecoderBeginStructure.decodeSequentially()) {
            String strDecodeStringElement = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
            ModelConfig b2 = (ModelConfig) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 1, LLMModelSerializer.INSTANCE, null);
            ModelOverrides modelOverrides2 = (ModelOverrides) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 2, ModelOverridesSerializer.INSTANCE, null);
            boolean zDecodeBooleanElement = compositeDecoderBeginStructure.decodeBooleanElement(serialDescriptor, 3);
            boolean zDecodeBooleanElement2 = compositeDecoderBeginStructure.decodeBooleanElement(serialDescriptor, 4);
            String strDecodeStringElement2 = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 5);
            str = strDecodeStringElement;
            modelOverrides = modelOverrides2;
            i = 127;
            l = (Long) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 6, Iso8601MillisSerializer.INSTANCE, null);
            str2 = strDecodeStringElement2;
            z = zDecodeBooleanElement;
            z2 = zDecodeBooleanElement2;
            b = b2;
        } else {
            String strDecodeStringElement3 = null;
            ModelConfig modelConfig3 = null;
            ModelOverrides modelOverrides3 = null;
            String strDecodeStringElement4 = null;
            Long l2 = null;
            boolean zDecodeBooleanElement3 = false;
            // Bit mask of the elements that were present in the input
            int i3 = 0;
            boolean zDecodeBooleanElement4 = false;
            boolean z3 = true;
            // For example, input with only providerInstanceId and model leaves the mask at 3 (1 |
            // 2).
            while (z3) {
                int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
                switch (iDecodeElementIndex) {
                    // -1 is the format's signal that no elements remain, which ends the loop.
                    case -1:
                        z3 = false;
                        continue;
                    case 0:
                        strDecodeStringElement3 = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                        i3 |= 1;
                        continue;
                    case 1:
                        // The earlier value is passed as the previous one, so a repeated key
                        // decodes again and its bit stays set because OR is idempotent.
                        modelConfig3 = (ModelConfig) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 1, LLMModelSerializer.INSTANCE, modelConfig3);
                        i3 |= 2;
                        continue;
                    case 2:
                        modelOverrides3 = (ModelOverrides) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 2, ModelOverridesSerializer.INSTANCE, modelOverrides3);
                        i3 |= 4;
                        continue;
                    case 3:
                        zDecodeBooleanElement3 = compositeDecoderBeginStructure.decodeBooleanElement(serialDescriptor, 3);
                        i3 |= 8;
                        continue;
                    case 4:
                        zDecodeBooleanElement4 = compositeDecoderBeginStructure.decodeBooleanElement(serialDescriptor, 4);
                        i3 |= 16;
                        continue;
                    case 5:
                        strDecodeStringElement4 = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 5);
                        i3 |= 32;
                        continue;
                    case 6:
                        l2 = (Long) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 6, Iso8601MillisSerializer.INSTANCE, l2);
                        i3 |= 64;
                        continue;
                    default:
                        // Any index outside 0 to 6 is rejected rather than ignored.
                        throw new UnknownFieldException(iDecodeElementIndex);
                }
            }
            i = i3;
            str = strDecodeStringElement3;
            modelOverrides = modelOverrides3;
            b = modelConfig3;
            str2 = strDecodeStringElement4;
            l = l2;
            z = zDecodeBooleanElement3;
            z2 = zDecodeBooleanElement4;
        }
        // The structure is closed only after every element has been read, in both decoding modes.
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // Missing elements arrive as null or false, together with the mask that tells which were
        // present.
        return new ModelEntry3(i, str, b, modelOverrides, z, z2, str2, l);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, ModelEntry3 value) {
        AppUtilsKt2.checkParameterNotNull(encoder, "encoder");
        AppUtilsKt2.checkParameterNotNull(value, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        // Elements 0 and 1 are required and so are written unconditionally.
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 0, value.providerInstanceId);
        compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 1, LLMModelSerializer.INSTANCE, value.model);
        // Overrides are omitted when equal to a freshly built ModelOverrides with all-null
        // arguments, unless the format requests defaults.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || !AppUtilsKt2.objectsEqual(value.overrides, new ModelOverrides(null, null, null, null, null, null, 127))) {
            compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 2, ModelOverridesSerializer.INSTANCE, value.overrides);
        }
        // Each boolean is written only when true, unless the format requests defaults.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || value.isCustom) {
            compositeEncoderBeginStructure.encodeBooleanElement(serialDescriptor, 3, value.isCustom);
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 4) || value.isHidden) {
            compositeEncoderBeginStructure.encodeBooleanElement(serialDescriptor, 4, value.isHidden);
        }
        // The uuid is compared with a newly generated random UUID string, so the element is
        // written for any stored value except that exact string.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 5) || !AppUtilsKt2.objectsEqual(value.uuid, UUID.randomUUID().toString())) {
            compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 5, value.uuid);
        }
        // A null timestamp is left out unless the format requests defaults.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 6) || value.userModifiedAt != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 6, Iso8601MillisSerializer.INSTANCE, value.userModifiedAt);
        }
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public KSerializer<?>[] typeParametersSerializers() {
        // Delegates to the library default, which reports no type-parameter serializers.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public void serialize(Encoder encoder, Object value) {
        // Untyped bridge; a value that is not a ModelEntry3 fails on the cast.
        serialize(encoder, (ModelEntry3) value);
    }
}
