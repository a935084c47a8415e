/*
 * Maps ModelGroup to and from kotlinx.serialization formats using a descriptor of eight elements
 * whose indices are fixed by the order they are added. deserialize either reads every element in
 * order or reads whichever indices the decoder reports, setting one mask bit per element seen. It
 * then hands the mask and the values to the ModelGroup constructor. serialize always writes name.
 * Each other element is written only if the format asks for defaults or the value differs from the
 * comparison value given in the code. childSerializers supplies the per-index serializers, several
 * taken from ModelGroup.$childSerializers.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import com.priviren.app.data.model.ThinkingLevel;
import com.priviren.app.data.model.RoutingStrategy;
import com.priviren.app.data.model.FallbackStrategy;

import app.core.Ll0;

import com.priviren.app.data.model.ModelGroup$Companion;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ModelGroupSerializer implements GeneratedSerializer {
    public static final ModelGroupSerializer INSTANCE;
    private static final SerialDescriptor descriptor;
    public static final int $stable = 8;

    private ModelGroupSerializer() {
    }

    static {
        ModelGroupSerializer instance = new ModelGroupSerializer();
        INSTANCE = instance;
        // The element count of 8 and the addElement order below define indices 0 to 7, which every
        // decode and encode call here uses, so reordering them changes which value goes to which
        // field. The second addElement argument marks an element optional, and name is the only
        // one added as required.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("a.KC0", instance, 8);
        pluginGeneratedSerialDescriptor.addElement("id", true);
        pluginGeneratedSerialDescriptor.addElement("name", false);
        pluginGeneratedSerialDescriptor.addElement("memberEntryIds", true);
        pluginGeneratedSerialDescriptor.addElement("strategy", true);
        pluginGeneratedSerialDescriptor.addElement("fallbackStrategy", true);
        pluginGeneratedSerialDescriptor.addElement("defaultThinkingLevel", true);
        pluginGeneratedSerialDescriptor.addElement("contextLimitTokens", true);
        pluginGeneratedSerialDescriptor.addElement("lastContextLimitTokens", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer<?>[] childSerializers() {
        KSerializer<?>[] kSerializerArr = ModelGroup.$childSerializers;
        // The array order must match the element indices: 0 and 1 are plain strings, 2 to 4 come
        // from ModelGroup's own table, and 5 to 7 are wrapped as nullable to match the nullable
        // decode and encode calls used for those indices.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, kSerializerArr[2], kSerializerArr[3], kSerializerArr[4], BuiltinSerializersKt.getNullable(kSerializerArr[5]), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE)};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final ModelGroup deserialize(Decoder decoder) {
        Ll0.x(decoder, "decoder");
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        KSerializer[] kSerializerArr = ModelGroup.$childSerializers;
        int mask;
        String id = null;
        String name;
        List memberEntryIds;
        RoutingStrategy routingStrategy;
        FallbackStrategy fallbackStrategy;
        ThinkingLevel thinkingLevel;
        Integer contextLimitTokens;
        Integer lastContextLimitTokens;
        // A decoder that stores all elements in order reads them straight through without an index
        // lookup. Every element is then present, so the mask is 255, with bits 0 to 7 all set.
        if (beginStructure.decodeSequentially()) {
            id = beginStructure.decodeStringElement(descriptor2, 0);
            name = beginStructure.decodeStringElement(descriptor2, 1);
            memberEntryIds = (List) beginStructure.decodeSerializableElement(descriptor2, 2, (DeserializationStrategy) kSerializerArr[2], null);
            routingStrategy = (RoutingStrategy) beginStructure.decodeSerializableElement(descriptor2, 3, (DeserializationStrategy) kSerializerArr[3], null);
            fallbackStrategy = (FallbackStrategy) beginStructure.decodeSerializableElement(descriptor2, 4, (DeserializationStrategy) kSerializerArr[4], null);
            thinkingLevel = (ThinkingLevel) beginStructure.decodeNullableSerializableElement(descriptor2, 5, (DeserializationStrategy) kSerializerArr[5], null);
            contextLimitTokens = (Integer) beginStructure.decodeNullableSerializableElement(descriptor2, 6, IntSerializer.INSTANCE, null);
            lastContextLimitTokens = (Integer) beginStructure.decodeNullableSerializableElement(descriptor2, 7, IntSerializer.INSTANCE, null);
            mask = 255;
        } else {
            // Otherwise the decoder reports indices in any order until it returns -1, which is
            // DECODE_DONE. Each index sets bit 1 << index, so a payload containing only name and
            // strategy ends with mask 2 | 8 = 10.
            boolean reading = true;
            mask = 0;
            thinkingLevel = null;
            contextLimitTokens = null;
            lastContextLimitTokens = null;
            fallbackStrategy = null;
            name = null;
            memberEntryIds = null;
            routingStrategy = null;
            while (reading) {
                int index = beginStructure.decodeElementIndex(descriptor2);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        id = beginStructure.decodeStringElement(descriptor2, 0);
                        mask |= 1;
                        break;
                    case 1:
                        name = beginStructure.decodeStringElement(descriptor2, 1);
                        mask |= 2;
                        break;
                    case 2:
                        // The value read earlier for the same index is passed as previousValue, so
                        // a key that appears twice is decoded against what was already read rather
                        // than from scratch.
                        memberEntryIds = (List) beginStructure.decodeSerializableElement(descriptor2, 2, (DeserializationStrategy) kSerializerArr[2], memberEntryIds);
                        mask |= 4;
                        break;
                    case 3:
                        routingStrategy = (RoutingStrategy) beginStructure.decodeSerializableElement(descriptor2, 3, (DeserializationStrategy) kSerializerArr[3], routingStrategy);
                        mask |= 8;
                        break;
                    case 4:
                        fallbackStrategy = (FallbackStrategy) beginStructure.decodeSerializableElement(descriptor2, 4, (DeserializationStrategy) kSerializerArr[4], fallbackStrategy);
                        mask |= 16;
                        break;
                    case 5:
                        thinkingLevel = (ThinkingLevel) beginStructure.decodeNullableSerializableElement(descriptor2, 5, (DeserializationStrategy) kSerializerArr[5], thinkingLevel);
                        mask |= 32;
                        break;
                    case 6:
                        contextLimitTokens = (Integer) beginStructure.decodeNullableSerializableElement(descriptor2, 6, IntSerializer.INSTANCE, contextLimitTokens);
                        mask |= 64;
                        break;
                    case 7:
                        lastContextLimitTokens = (Integer) beginStructure.decodeNullableSerializableElement(descriptor2, 7, IntSerializer.INSTANCE, lastContextLimitTokens);
                        mask |= 128;
                        break;
                    default:
                        // An index outside 0 to 7 is not an element of this descriptor; it is
                        // rejected with an exception rather than skipped.
                        throw new UnknownFieldException(index);
                }
            }
        }
        // The structure is closed only after all reads are done, and before the object is built.
        beginStructure.endStructure(descriptor2);
        // Elements that were never read stay null, and only the mask shows the constructor which
        // ones were actually present.
        return new ModelGroup(mask, id, name, memberEntryIds, routingStrategy, fallbackStrategy, thinkingLevel, contextLimitTokens, lastContextLimitTokens);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, ModelGroup modelGroup) {
        Ll0.x(encoder, "encoder");
        Ll0.x(modelGroup, "value");
        SerialDescriptor descriptor2 = descriptor;
        // For each optional element, shouldEncodeElementDefault lets the format force output.
        // Otherwise the element is written only if it differs from the value it is compared with.
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        ModelGroup$Companion companion = ModelGroup.Companion;
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 0) || !Intrinsics.areEqual(modelGroup.id, (Object) String.valueOf(UUID.randomUUID()))) {
            beginStructure.encodeStringElement(descriptor2, 0, modelGroup.id);
        }
        // name is written with no condition, matching its registration as the one required
        // element.
        beginStructure.encodeStringElement(descriptor2, 1, modelGroup.name);
        // The comparison uses list equality, so any empty list counts as equal. For example,
        // memberEntryIds = [] writes nothing for index 2 unless the format requests defaults, and
        // decoding that output leaves mask bit 4 clear.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 2) || !Intrinsics.areEqual((Object) modelGroup.memberEntryIds, (Object) new ArrayList())) {
            beginStructure.encodeSerializableElement(descriptor2, 2, (SerializationStrategy) ModelGroup.$childSerializers[2], modelGroup.memberEntryIds);
        }
        // A strategy of RoutingStrategy.fallback is left out under the same rule, and decoding the
        // result leaves mask bit 8 clear.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 3) || modelGroup.strategy != RoutingStrategy.fallback) {
            beginStructure.encodeSerializableElement(descriptor2, 3, (SerializationStrategy) ModelGroup.$childSerializers[3], modelGroup.strategy);
        }
        // A fallbackStrategy of FallbackStrategy.onFailure is omitted in the same way, which
        // leaves bit 16 clear when read back.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 4) || modelGroup.fallbackStrategy != FallbackStrategy.onFailure) {
            beginStructure.encodeSerializableElement(descriptor2, 4, (SerializationStrategy) ModelGroup.$childSerializers[4], modelGroup.fallbackStrategy);
        }
        // For the three nullable elements at indices 5 to 7, null is the value that gets left out.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 5) || modelGroup.defaultThinkingLevel != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 5, (SerializationStrategy) ModelGroup.$childSerializers[5], modelGroup.defaultThinkingLevel);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 6) || modelGroup.contextLimitTokens != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 6, IntSerializer.INSTANCE, modelGroup.contextLimitTokens);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 7) || modelGroup.lastContextLimitTokens != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 7, IntSerializer.INSTANCE, modelGroup.lastContextLimitTokens);
        }
        beginStructure.endStructure(descriptor2);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public KSerializer<?>[] typeParametersSerializers() {
        // ModelGroup takes no type parameters, so the library default is used, and it supplies an
        // empty array.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public void serialize(Encoder encoder, Object obj) {
        // Untyped bridge for SerializationStrategy: an argument that is not a ModelGroup fails the
        // cast with a ClassCastException.
        serialize(encoder, (ModelGroup) obj);
    }
}
