/*
 * Converts ProviderConfig to and from any kotlinx.serialization format as one structure of ten
 * optional elements: three lists, five nullable id strings, then two more lists. The static
 * initializer builds the singleton and one descriptor, and every method reads that descriptor, so
 * the element indexes 0–9 used in serialize, deserialize and childSerializers must stay in the
 * descriptor's order. serialize leaves out elements that still hold their default unless the
 * encoder asks for defaults. deserialize accepts elements in any order, records which ones arrived
 * in a bitmask and passes that mask with the values to the ProviderConfig constructor.
 */
package app.core;

import com.priviren.app.data.model.ProviderConfig$Companion;

import java.util.ArrayList;
import java.util.List;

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
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no instance fields, so every call shares the static descriptor and the single INSTANCE.
 */
public final class ProviderConfigSerializer2 implements GeneratedSerializer {
    /**
     * Created first in the static block because the descriptor is built with this instance as its
     * serializer.
     */
    public static final ProviderConfigSerializer2 INSTANCE;
    public static final int $stable = 8;
    private static final SerialDescriptor descriptor;

    static {
        ProviderConfigSerializer2 providerConfigSerializer = new ProviderConfigSerializer2();
        INSTANCE = providerConfigSerializer;
        // The count of 10 must match the number of addElement calls below, and their order fixes
        // each element's index.
        PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("a.NV0", providerConfigSerializer, 10);
        // The true flag marks the element optional, so input may omit it and decoding still
        // succeeds.
        descriptorBuilder.addElement("instances", true);
        descriptorBuilder.addElement("modelEntries", true);
        descriptorBuilder.addElement("modelGroups", true);
        descriptorBuilder.addElement("defaultPrimaryGroupId", true);
        descriptorBuilder.addElement("defaultSubGroupId", true);
        descriptorBuilder.addElement("voiceInputGroupId", true);
        descriptorBuilder.addElement("voiceOutputGroupId", true);
        descriptorBuilder.addElement("visionGroupId", true);
        descriptorBuilder.addElement("agentLoopModelEntryIds", true);
        descriptorBuilder.addElement("agentLoopGroupIds", true);
        descriptor = descriptorBuilder;
    }

    /**
     * Private, so INSTANCE is the only instance.
     */
    private ProviderConfigSerializer2() {
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public KSerializer<?>[] typeParametersSerializers() {
        // Delegates to the library default, which reports no type-parameter serializers.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        // Always the same descriptor from the static block; formats use it to look up element
        // names, indexes and optionality.
        return descriptor;
    }

    /**
     * Each element is written only when the encoder forces defaults for that index or the value
     * differs from its default. For example, with defaults not forced, a config whose only
     * non-default field is visionGroupId = "v" writes just element 7.
     */
    public final void serialize(Encoder encoder, ProviderConfig value) {
        // Throws before anything is written if the encoder or the value is null.
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        ProviderConfig$Companion companion = ProviderConfig.Companion;
        // The encoder is asked per element index, so a format can force defaults for some elements
        // and not others.
        boolean encodeInstances = output.shouldEncodeElementDefault(serialDescriptor, 0);
        KSerializer[] childSerializers = ProviderConfig.childSerializers;
        List instances = value.instances;
        // Lists are written only when they differ from the empty default (or defaults are forced)
        if (encodeInstances || !Intrinsics.areEqual(instances, new ArrayList<>())) {
            output.encodeSerializableElement(serialDescriptor, 0, childSerializers[0], instances);
        }
        boolean encodeModelEntries = output.shouldEncodeElementDefault(serialDescriptor, 1);
        List modelEntries = value.modelEntries;
        if (encodeModelEntries || !Intrinsics.areEqual(modelEntries, new ArrayList<>())) {
            output.encodeSerializableElement(serialDescriptor, 1, childSerializers[1], modelEntries);
        }
        boolean encodeModelGroups = output.shouldEncodeElementDefault(serialDescriptor, 2);
        List modelGroups = value.modelGroups;
        if (encodeModelGroups || !Intrinsics.areEqual(modelGroups, new ArrayList<>())) {
            output.encodeSerializableElement(serialDescriptor, 2, childSerializers[2], modelGroups);
        }
        // The id fields default to null, so a non-null id is always written, and a null one only
        // when defaults are forced; the nullable-aware call is needed because null may be written.
        if (output.shouldEncodeElementDefault(serialDescriptor, 3) || value.defaultPrimaryGroupId != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, value.defaultPrimaryGroupId);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 4) || value.defaultSubGroupId != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, value.defaultSubGroupId);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 5) || value.voiceInputGroupId != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, value.voiceInputGroupId);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 6) || value.voiceOutputGroupId != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, value.voiceOutputGroupId);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 7) || value.visionGroupId != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, value.visionGroupId);
        }
        boolean encodeAgentLoopModelEntryIds = output.shouldEncodeElementDefault(serialDescriptor, 8);
        List agentLoopModelEntryIds = value.agentLoopModelEntryIds;
        if (encodeAgentLoopModelEntryIds || !Intrinsics.areEqual(agentLoopModelEntryIds, new ArrayList<>())) {
            output.encodeSerializableElement(serialDescriptor, 8, childSerializers[8], agentLoopModelEntryIds);
        }
        boolean encodeAgentLoopGroupIds = output.shouldEncodeElementDefault(serialDescriptor, 9);
        List agentLoopGroupIds = value.agentLoopGroupIds;
        if (encodeAgentLoopGroupIds || !Intrinsics.areEqual(agentLoopGroupIds, new ArrayList<>())) {
            output.encodeSerializableElement(serialDescriptor, 9, childSerializers[9], agentLoopGroupIds);
        }
        // Closes the structure opened by beginStructure; each begin needs this matching end.
        output.endStructure(serialDescriptor);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer<?>[] childSerializers() {
        // Serializers in element order: indexes 0–2 and 8–9 reuse ProviderConfig's shared array,
        // and 3–7 wrap StringSerializer as nullable to match the nullable id fields.
        KSerializer[] childSerializers = ProviderConfig.childSerializers;
        KSerializer instancesSerializer = childSerializers[0];
        KSerializer modelEntriesSerializer = childSerializers[1];
        KSerializer modelGroupsSerializer = childSerializers[2];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{instancesSerializer, modelEntriesSerializer, modelGroupsSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), childSerializers[8], childSerializers[9]};
    }

    /**
     * Every local starts as null; each decoded element replaces its local and sets bit 1 << index
     * in i, and the constructor at the end gets i plus all ten values. An element missing from the
     * input stays null with its bit clear.
     */
    @Override // kotlinx.serialization.DeserializationStrategy
    public final ProviderConfig deserialize(Decoder decoder) {
        List instances = null;
        List modelEntries;
        List modelGroups;
        List agentLoopModelEntryIds;
        List agentLoopGroupIds;
        String defaultPrimaryGroupId;
        String defaultSubGroupId;
        String voiceInputGroupId;
        String voiceOutputGroupId;
        String visionGroupId;
        int i;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        KSerializer[] childSerializers = ProviderConfig.childSerializers;
        // A format that decodes sequentially supplies every element in descriptor order, so all
        // ten are read straight through without asking for indexes.
        if (input.decodeSequentially()) {
            instances = (List) input.decodeSerializableElement(serialDescriptor, 0, childSerializers[0], null);
            modelEntries = (List) input.decodeSerializableElement(serialDescriptor, 1, childSerializers[1], null);
            modelGroups = (List) input.decodeSerializableElement(serialDescriptor, 2, childSerializers[2], null);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            defaultPrimaryGroupId = (String) input.decodeNullableSerializableElement(serialDescriptor, 3, stringSerializer, null);
            defaultSubGroupId = (String) input.decodeNullableSerializableElement(serialDescriptor, 4, stringSerializer, null);
            voiceInputGroupId = (String) input.decodeNullableSerializableElement(serialDescriptor, 5, stringSerializer, null);
            voiceOutputGroupId = (String) input.decodeNullableSerializableElement(serialDescriptor, 6, stringSerializer, null);
            visionGroupId = (String) input.decodeNullableSerializableElement(serialDescriptor, 7, stringSerializer, null);
            agentLoopModelEntryIds = (List) input.decodeSerializableElement(serialDescriptor, 8, childSerializers[8], null);
            agentLoopGroupIds = (List) input.decodeSerializableElement(serialDescriptor, 9, childSerializers[9], null);
            // 1023 is 2^10 − 1, all ten bits set, because this path reads every element.
            i = 1023;
        } else {
            defaultPrimaryGroupId = null;
            defaultSubGroupId = null;
            voiceInputGroupId = null;
            voiceOutputGroupId = null;
            visionGroupId = null;
            modelEntries = null;
            modelGroups = null;
            agentLoopModelEntryIds = null;
            agentLoopGroupIds = null;
            i = 0;
            // Otherwise the format names each element as it arrives; the order is free and an
            // element may appear more than once.
            boolean decoding = true;
            while (decoding) {
                int index = input.decodeElementIndex(serialDescriptor);
                switch (index) {
                    // -1 is the library's signal that the structure has no more elements.
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        // The current value goes back in as the previous value, so a repeated
                        // element is decoded with the earlier result available; the bit is set
                        // either way.
                        instances = (List) input.decodeSerializableElement(serialDescriptor, 0, childSerializers[0], instances);
                        // For example, input holding only instances and visionGroupId leaves i = 1
                        // | 128 = 129.
                        i |= 1;
                        break;
                    case 1:
                        modelEntries = (List) input.decodeSerializableElement(serialDescriptor, 1, childSerializers[1], modelEntries);
                        i |= 2;
                        break;
                    case 2:
                        modelGroups = (List) input.decodeSerializableElement(serialDescriptor, 2, childSerializers[2], modelGroups);
                        i |= 4;
                        break;
                    case 3:
                        defaultPrimaryGroupId = (String) input.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, defaultPrimaryGroupId);
                        i |= 8;
                        break;
                    case 4:
                        defaultSubGroupId = (String) input.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, defaultSubGroupId);
                        i |= 16;
                        break;
                    case 5:
                        voiceInputGroupId = (String) input.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, voiceInputGroupId);
                        i |= 32;
                        break;
                    case 6:
                        voiceOutputGroupId = (String) input.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, voiceOutputGroupId);
                        i |= 64;
                        break;
                    case 7:
                        visionGroupId = (String) input.decodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, visionGroupId);
                        i |= 128;
                        break;
                    case 8:
                        agentLoopModelEntryIds = (List) input.decodeSerializableElement(serialDescriptor, 8, childSerializers[8], agentLoopModelEntryIds);
                        i |= 256;
                        break;
                    case 9:
                        agentLoopGroupIds = (List) input.decodeSerializableElement(serialDescriptor, 9, childSerializers[9], agentLoopGroupIds);
                        i |= 512;
                        break;
                    // An index outside 0–9 aborts decoding with UnknownFieldException carrying
                    // that index.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
        }
        // Runs after both paths, so the structure is closed before the object is built.
        input.endStructure(serialDescriptor);
        return new ProviderConfig(i, instances, modelEntries, modelGroups, defaultPrimaryGroupId, defaultSubGroupId, voiceInputGroupId, voiceOutputGroupId, visionGroupId, agentLoopModelEntryIds, agentLoopGroupIds);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        // Bridge for callers holding the serializer as a raw type; a value that is not a
        // ProviderConfig fails the cast with ClassCastException before anything is written.
        serialize(encoder, (ProviderConfig) obj);
    }
}
