/*
 * Converts a backup history record to and from kotlinx.serialization's structured form, using one
 * shared descriptor of fourteen named elements. The static initializer fixes the order of those
 * elements. The same indices link the descriptor, childSerializers, the record's own shared
 * serializer array and every encode or decode call, so moving an element means changing its
 * position everywhere at once. Decoding either reads all elements in order or loops over whatever
 * indices the format reports, keeping a bit mask of what was seen and handing it to the record
 * constructor. Encoding always writes backupId, startedAt and status, and skips the other elements
 * while they hold their default values unless the encoder asks for defaults.
 */
package app.core;

import com.priviren.app.backup.BackupHistory$Record$Companion;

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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.collections.EmptyList;

/**
 * All state is held in static fields, so the single INSTANCE can serve every encode and decode
 * call.
 */
public final class BackupRecordSerializer implements GeneratedSerializer {
    public static final int $stable;
    public static final BackupRecordSerializer INSTANCE;
    /**
     * Built once in the static initializer and returned by getDescriptor; element indices 0 to 13
     * follow the order of the addElement calls there.
     */
    private static final SerialDescriptor descriptor;

    private BackupRecordSerializer() {
    }

    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // The instance is created before the descriptor because the descriptor constructor takes
        // the serializer itself as an argument.
        BackupRecordSerializer backupRecordSerializer = new BackupRecordSerializer();
        INSTANCE = backupRecordSerializer;
        $stable = 8;
        // The capacity of 14 must equal the number of addElement calls below; the first argument
        // is the record's serial name.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.priviren.app.backup.BackupHistory.Record", backupRecordSerializer, 14);
        // The second argument marks the element optional: only backupId, startedAt and status are
        // added with false, and these are the three elements serialize writes on every call.
        pluginGeneratedSerialDescriptor.addElement("id", true);
        pluginGeneratedSerialDescriptor.addElement("backupId", false);
        pluginGeneratedSerialDescriptor.addElement("startedAt", false);
        pluginGeneratedSerialDescriptor.addElement("finishedAt", true);
        pluginGeneratedSerialDescriptor.addElement("status", false);
        pluginGeneratedSerialDescriptor.addElement("categories", true);
        pluginGeneratedSerialDescriptor.addElement("encrypted", true);
        pluginGeneratedSerialDescriptor.addElement("totalBytes", true);
        pluginGeneratedSerialDescriptor.addElement("skippedFiles", true);
        pluginGeneratedSerialDescriptor.addElement("skippedEntries", true);
        pluginGeneratedSerialDescriptor.addElement("packageName", true);
        pluginGeneratedSerialDescriptor.addElement("destinations", true);
        pluginGeneratedSerialDescriptor.addElement("log", true);
        pluginGeneratedSerialDescriptor.addElement("errorMessage", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    /**
     * Returns one serializer per element in descriptor index order, so entry n must handle the
     * type of element n.
     */
    public final KSerializer[] childSerializers() {
        // Elements 4, 5, 9, 11 and 12 take their serializers from the record's shared array, the
        // same entries deserialize and serialize use, which keeps all three methods consistent.
        KSerializer[] childSerializers = BackupRecord.childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        // finishedAt, packageName and errorMessage may be null, so their plain serializers are
        // wrapped with getNullable; totalBytes at index 7 reuses the non-null long serializer.
        KSerializer nullableLong = BuiltinSerializersKt.getNullable(longSerializer);
        KSerializer statusSerializer = childSerializers[4];
        KSerializer categoriesSerializer = childSerializers[5];
        KSerializer skippedEntriesSerializer = childSerializers[9];
        KSerializer nullablePackageName = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer destinationsSerializer = childSerializers[11];
        KSerializer logSerializer = childSerializers[12];
        KSerializer nullableErrorMessage = BuiltinSerializersKt.getNullable(stringSerializer);
        return new KSerializer[]{stringSerializer, stringSerializer, longSerializer, nullableLong, statusSerializer, categoriesSerializer,
                BooleanSerializer.INSTANCE, longSerializer, IntSerializer.INSTANCE, skippedEntriesSerializer, nullablePackageName, destinationsSerializer,
                logSerializer, nullableErrorMessage};
    }

    /**
     * Reads one record and calls endStructure before building the result; in the looping branch,
     * any element never seen keeps its starting value of null, 0 or false.
     */
    public BackupRecord deserialize(Decoder decoder) {
        AppUtilsKt2.checkParameterNotNull(decoder, "decoder");
        SerialDescriptor descriptor = BackupRecordSerializer.descriptor;
        // beginStructure must be paired with the endStructure call below on the same descriptor.
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        KSerializer[] childSerializers = BackupRecord.childSerializers;
        String id;
        String backupId;
        long startedAt;
        Long finishedAt;
        ExportStatus status;
        List categories;
        boolean encrypted;
        long totalBytes;
        int skippedFiles;
        List skippedEntries;
        String packageName;
        List destinations;
        List log;
        String errorMessage;
        // Bit mask of the elements that were read
        int i;
        // Formats that report sequential decoding supply every element in index order without
        // index lookups, so all fourteen are read here and none gets a previous value.
        if (compositeDecoder.decodeSequentially()) {
            id = compositeDecoder.decodeStringElement(descriptor, 0);
            backupId = compositeDecoder.decodeStringElement(descriptor, 1);
            startedAt = compositeDecoder.decodeLongElement(descriptor, 2);
            finishedAt = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, LongSerializer.INSTANCE, null);
            status = (ExportStatus) compositeDecoder.decodeSerializableElement(descriptor, 4, (DeserializationStrategy) childSerializers[4], null);
            categories = (List) compositeDecoder.decodeSerializableElement(descriptor, 5, (DeserializationStrategy) childSerializers[5], null);
            encrypted = compositeDecoder.decodeBooleanElement(descriptor, 6);
            totalBytes = compositeDecoder.decodeLongElement(descriptor, 7);
            skippedFiles = compositeDecoder.decodeIntElement(descriptor, 8);
            skippedEntries = (List) compositeDecoder.decodeSerializableElement(descriptor, 9, (DeserializationStrategy) childSerializers[9], null);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            packageName = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, stringSerializer, null);
            destinations = (List) compositeDecoder.decodeSerializableElement(descriptor, 11, (DeserializationStrategy) childSerializers[11], null);
            log = (List) compositeDecoder.decodeSerializableElement(descriptor, 12, (DeserializationStrategy) childSerializers[12], null);
            errorMessage = compositeDecoder.decodeNullableSerializableElement(descriptor, 13, stringSerializer, null);
            // 16383 is 0x3FFF, which has the low fourteen bits set, one per element, marking every
            // element as read.
            i = 16383;
        } else {
            // Locals start at null, 0 or false, so an element absent from the input reaches the
            // constructor with that value and with its bit clear in the mask.
            i = 0;
            totalBytes = 0L;
            encrypted = false;
            boolean reading = true;
            finishedAt = null;
            skippedEntries = null;
            status = null;
            errorMessage = null;
            packageName = null;
            log = null;
            destinations = null;
            categories = null;
            id = null;
            backupId = null;
            startedAt = 0L;
            skippedFiles = 0;
            while (reading) {
                // The format decides the order, so elements may arrive in any sequence; the mask
                // bit for index n is 1 << n.
                int index = compositeDecoder.decodeElementIndex(descriptor);
                switch (index) {
                    // -1 signals that the structure has no more elements and ends the loop.
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        id = compositeDecoder.decodeStringElement(descriptor, 0);
                        // For example, input holding only backupId, startedAt and status sets bits
                        // 0x2, 0x4 and 0x10, giving a mask of 0x16, which is 22.
                        i |= 1;
                        continue;
                    case 1:
                        backupId = compositeDecoder.decodeStringElement(descriptor, 1);
                        i |= 2;
                        continue;
                    case 2:
                        startedAt = compositeDecoder.decodeLongElement(descriptor, 2);
                        i |= 4;
                        continue;
                    case 3:
                        // The value read so far is passed back as the previous value, so a
                        // repeated element is decoded with the earlier result at hand.
                        finishedAt = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, LongSerializer.INSTANCE, finishedAt);
                        i |= 0x8;
                        continue;
                    case 4:
                        status = (ExportStatus) compositeDecoder.decodeSerializableElement(descriptor, 4, (DeserializationStrategy) childSerializers[4], status);
                        i |= 0x10;
                        continue;
                    case 5:
                        categories = (List) compositeDecoder.decodeSerializableElement(descriptor, 5, (DeserializationStrategy) childSerializers[5], categories);
                        i |= 0x20;
                        continue;
                    case 6:
                        encrypted = compositeDecoder.decodeBooleanElement(descriptor, 6);
                        i |= 0x40;
                        continue;
                    case 7:
                        totalBytes = compositeDecoder.decodeLongElement(descriptor, 7);
                        i |= 0x80;
                        continue;
                    case 8:
                        skippedFiles = compositeDecoder.decodeIntElement(descriptor, 8);
                        i |= 0x100;
                        continue;
                    case 9:
                        skippedEntries = (List) compositeDecoder.decodeSerializableElement(descriptor, 9, (DeserializationStrategy) childSerializers[9], skippedEntries);
                        i |= 0x200;
                        continue;
                    case 10:
                        packageName = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE, packageName);
                        i |= 0x400;
                        continue;
                    case 11:
                        destinations = (List) compositeDecoder.decodeSerializableElement(descriptor, 11, (DeserializationStrategy) childSerializers[11],
                                destinations);
                        i |= 0x800;
                        continue;
                    case 12:
                        log = (List) compositeDecoder.decodeSerializableElement(descriptor, 12, (DeserializationStrategy) childSerializers[12], log);
                        i |= 0x1000;
                        continue;
                    case 13:
                        errorMessage = compositeDecoder.decodeNullableSerializableElement(descriptor, 13, StringSerializer.INSTANCE, errorMessage);
                        i |= 0x2000;
                        continue;
                    // Any index outside 0 to 13 other than -1 aborts decoding with
                    // UnknownFieldException.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
        }
        // In both branches, endStructure runs after all elements are consumed and before the
        // record is built.
        compositeDecoder.endStructure(descriptor);
        // The mask goes first, ahead of the fourteen values in descriptor order.
        return new BackupRecord(i, id, backupId, startedAt, finishedAt, status, categories, encrypted,
                totalBytes, skippedFiles, skippedEntries, packageName,
                destinations, log, errorMessage);
    }

    /**
     * Writes elements in ascending index order; each optional element is written when
     * shouldEncodeElementDefault returns true for it or when its value differs from the default
     * checked here.
     */
    public final void serialize(Encoder encoder, BackupRecord backupRecord) {
        AppUtilsKt2.checkParameterNotNull(encoder, "encoder");
        AppUtilsKt2.checkParameterNotNull(backupRecord, "value");
        SerialDescriptor descriptor = BackupRecordSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        BackupHistory$Record$Companion companion = BackupRecord.Companion;

        // The id default is a random UUID string, and a fresh one is generated for this comparison
        // on each call, so the id is written unless the encoder declines defaults and the id
        // happens to equal that new value.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || !AppUtilsKt2.objectsEqual(backupRecord.id, UUID.randomUUID().toString())) {
            compositeEncoder.encodeStringElement(descriptor, 0, backupRecord.id);
        }
        // backupId, startedAt and status have no default check and are written on every call.
        compositeEncoder.encodeStringElement(descriptor, 1, backupRecord.backupId);
        compositeEncoder.encodeLongElement(descriptor, 2, backupRecord.startedAt);
        // A null finishedAt counts as the default; a set value is written through the nullable
        // long path.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || backupRecord.finishedAt != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, LongSerializer.INSTANCE, backupRecord.finishedAt);
        }
        // These are the same shared serializer entries that deserialize uses, indexed by element
        // position.
        KSerializer[] childSerializers = BackupRecord.childSerializers;
        compositeEncoder.encodeSerializableElement(descriptor, 4, (SerializationStrategy) childSerializers[4], backupRecord.status);
        boolean encodeCategoriesDefault = compositeEncoder.shouldEncodeElementDefault(descriptor, 5);
        // One empty-list instance serves as the default for categories, skippedEntries,
        // destinations and log, and objectsEqual decides whether each list matches it.
        EmptyList emptyList = EmptyList.INSTANCE;
        if (encodeCategoriesDefault || !AppUtilsKt2.objectsEqual(backupRecord.categories, emptyList)) {
            compositeEncoder.encodeSerializableElement(descriptor, 5, (SerializationStrategy) childSerializers[5], backupRecord.categories);
        }
        // Worked case: with an encoder that omits defaults, encrypted false, totalBytes 0 and
        // skippedFiles 0 are all left out, while true, 512 or 3 would each be written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || backupRecord.encrypted) {
            compositeEncoder.encodeBooleanElement(descriptor, 6, backupRecord.encrypted);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || backupRecord.totalBytes != 0L) {
            compositeEncoder.encodeLongElement(descriptor, 7, backupRecord.totalBytes);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || backupRecord.skippedFiles != 0) {
            compositeEncoder.encodeIntElement(descriptor, 8, backupRecord.skippedFiles);
        }

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || !AppUtilsKt2.objectsEqual(backupRecord.skippedEntries, emptyList)) {
            compositeEncoder.encodeSerializableElement(descriptor, 9, (SerializationStrategy) childSerializers[9], backupRecord.skippedEntries);
        }

        // packageName and errorMessage are left out when null unless the encoder asks for
        // defaults.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) || backupRecord.packageName != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE, backupRecord.packageName);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11) || !AppUtilsKt2.objectsEqual(backupRecord.destinations, emptyList)) {
            compositeEncoder.encodeSerializableElement(descriptor, 11, (SerializationStrategy) childSerializers[11], backupRecord.destinations);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 12) || !AppUtilsKt2.objectsEqual(backupRecord.log, emptyList)) {
            compositeEncoder.encodeSerializableElement(descriptor, 12, (SerializationStrategy) childSerializers[12], backupRecord.log);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 13) || backupRecord.errorMessage != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 13, StringSerializer.INSTANCE, backupRecord.errorMessage);
        }
        // Closes the structure opened by beginStructure at the top of this method.
        compositeEncoder.endStructure(descriptor);
    }

    // Untyped entry point of the serialization strategy
    public void serialize(Encoder encoder, Object value) {
        // The cast throws ClassCastException when value is not a BackupRecord.
        serialize(encoder, (BackupRecord) value);
    }
}
