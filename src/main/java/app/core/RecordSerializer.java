/*
 * Serializes MemoryRecord with kotlinx.serialization under the serial name "a.mp", as eleven
 * elements. The descriptor built in the static block fixes element indices 0-10. childSerializers,
 * deserialize and serialize must all follow that same order. deserialize records which elements
 * arrived in a bitmask and passes it to MemoryRecord's constructor. serialize omits optional
 * elements that hold their default value unless the encoder asks for defaults.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class RecordSerializer implements GeneratedSerializer<MemoryRecord> {
    public static final RecordSerializer INSTANCE;
    public static final int $stable = 8;
    private static final SerialDescriptor descriptor;

    static {
        RecordSerializer serializer = new RecordSerializer();
        INSTANCE = serializer;
        // The count 11 must equal the number of addElement calls below. The boolean marks an
        // element as optional, i.e. it may be absent in the input. id and instanceId are required;
        // the other nine are optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("a.mp", serializer, 11);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("instanceId", false);
        pluginGeneratedSerialDescriptor.addElement("sortOrder", true);
        pluginGeneratedSerialDescriptor.addElement("scopeKind", true);
        pluginGeneratedSerialDescriptor.addElement("scopePattern", true);
        pluginGeneratedSerialDescriptor.addElement("wireFormatJson", true);
        pluginGeneratedSerialDescriptor.addElement("echoField", true);
        pluginGeneratedSerialDescriptor.addElement("echoTiming", true);
        pluginGeneratedSerialDescriptor.addElement("label", true);
        pluginGeneratedSerialDescriptor.addElement("createdAt", true);
        pluginGeneratedSerialDescriptor.addElement("updatedAt", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private RecordSerializer() {
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Element types by index: 0, 1, 3, 5 and 8 are non-null strings, 2 is Int, and 4, 6, 7, 9
        // and 10 are nullable strings. Both the order and the nullability must match what
        // deserialize and serialize read and write at each index.
        return new KSerializer[]{stringSerializer, stringSerializer, IntSerializer.INSTANCE, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public MemoryRecord deserialize(Decoder decoder) {
        String id;
        String instanceId;
        int sortOrder;
        String scopeKind;
        String scopePattern;
        String wireFormatJson;
        String echoField;
        String echoTiming;
        String label;
        String createdAt;
        String updatedAt;
        int mask;
        AppUtilsKt2.checkParameterNotNull(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        // In sequential mode the format supplies every element in index order, so each is read
        // directly. The mask is then 2047, bits 0-10 all set, meaning all eleven were read.
        if (compositeDecoderBeginStructure.decodeSequentially()) {
            id = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
            instanceId = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 1);
            sortOrder = compositeDecoderBeginStructure.decodeIntElement(serialDescriptor, 2);
            scopeKind = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 3);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Nullable elements go through StringSerializer wrapped by
            // decodeNullableSerializableElement with no previous value, so a JSON null gives a
            // null field.
            scopePattern = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 4, stringSerializer, null);
            wireFormatJson = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 5);
            echoField = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 6, stringSerializer, null);
            echoTiming = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 7, stringSerializer, null);
            label = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 8);
            createdAt = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 9, stringSerializer, null);
            updatedAt = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 10, stringSerializer, null);
            mask = 2047;
        } else {
            // In indexed mode elements may arrive in any order or not at all. Fields start as null
            // or 0, and the mask records which ones were actually read.
            boolean reading = true;
            sortOrder = 0;
            createdAt = null;
            updatedAt = null;
            echoTiming = null;
            echoField = null;
            id = null;
            instanceId = null;
            scopeKind = null;
            wireFormatJson = null;
            label = null;
            scopePattern = null;
            mask = 0;
            while (reading) {
                // decodeElementIndex returns -1 once the structure has no more elements, ending
                // the loop.
                int index = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        id = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                        // Each index i sets bit 1 << i. E.g. input holding only id, instanceId and
                        // label yields 1 | 2 | 256 = 259, so MemoryRecord receives mask 259 with
                        // the other fields null or 0.
                        mask |= 1;
                        continue;
                    case 1:
                        instanceId = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 1);
                        mask |= 2;
                        continue;
                    case 2:
                        sortOrder = compositeDecoderBeginStructure.decodeIntElement(serialDescriptor, 2);
                        mask |= 4;
                        continue;
                    case 3:
                        scopeKind = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 3);
                        mask |= 8;
                        continue;
                    case 4:
                        // The field's current value is passed as the previous value when this
                        // element is decoded.
                        scopePattern = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, scopePattern);
                        mask |= 16;
                        continue;
                    case 5:
                        wireFormatJson = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 5);
                        mask |= 32;
                        continue;
                    case 6:
                        echoField = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, echoField);
                        mask |= 64;
                        continue;
                    case 7:
                        echoTiming = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, echoTiming);
                        mask |= 128;
                        continue;
                    case 8:
                        label = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 8);
                        mask |= 256;
                        continue;
                    case 9:
                        createdAt = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, createdAt);
                        mask |= 512;
                        continue;
                    case 10:
                        updatedAt = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 10, StringSerializer.INSTANCE, updatedAt);
                        mask |= 1024;
                        continue;
                    default:
                        // Any other index throws UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
        }
        // endStructure runs after all elements are read and before the record is built, closing
        // the structure begun above.
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        return new MemoryRecord(mask, id, instanceId, sortOrder, scopeKind, scopePattern, wireFormatJson, echoField, echoTiming, label, createdAt, updatedAt);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, MemoryRecord value) {
        AppUtilsKt2.checkParameterNotNull(encoder, "encoder");
        AppUtilsKt2.checkParameterNotNull(value, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        // id and instanceId are always written, since the descriptor marks them required.
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 0, value.id);
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 1, value.instanceId);
        // Each optional element is written only if the encoder asks for defaults or the value
        // differs from its default. The defaults compared here are sortOrder 0, scopeKind
        // "allModels", wireFormatJson "{}", label "" and null for the five nullable strings. E.g.
        // a record with sortOrder 0 and scopeKind "allModels" omits elements 2 and 3 unless
        // defaults are requested.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || value.sortOrder != 0) {
            compositeEncoderBeginStructure.encodeIntElement(serialDescriptor, 2, value.sortOrder);
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || !AppUtilsKt2.objectsEqual(value.scopeKind, "allModels")) {
            compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 3, value.scopeKind);
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 4) || value.scopePattern != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, value.scopePattern);
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 5) || !AppUtilsKt2.objectsEqual(value.wireFormatJson, "{}")) {
            compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 5, value.wireFormatJson);
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 6) || value.echoField != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, value.echoField);
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 7) || value.echoTiming != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, value.echoTiming);
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 8) || !AppUtilsKt2.objectsEqual(value.label, "")) {
            compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 8, value.label);
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 9) || value.createdAt != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, value.createdAt);
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 10) || value.updatedAt != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 10, StringSerializer.INSTANCE, value.updatedAt);
        }
        // endStructure closes the structure opened by beginStructure, after the last element.
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
