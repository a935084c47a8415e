/*
 * Converts a backup manifest to and from kotlinx.serialization's structured encoding as an
 * eleven-field object in which every field is optional. A single shared descriptor lists the field
 * names in index order. childSerializers, deserialize and serialize all rely on that same order,
 * so a field's position must match across the descriptor, the child serializer array, the decode
 * branches and the encode calls. Decoding builds a bitmask of the fields it actually read and
 * passes it to the manifest constructor. Encoding writes a field only when the encoder asks for
 * defaults or when the value differs from its default.
 */
package app.core;
import kotlin.collections.MapsKt;

import com.priviren.app.backup.BackupManifest$Companion;

import java.util.Map;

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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Generated kotlinx.serialization serializer for {@link BackupManifest}.
 */
public final class BackupManifestSerializer implements GeneratedSerializer {

    /**
     * The descriptor's constructor in the static block receives this instance, so it must be
     * assigned first; Java runs static initializers in textual order, and this field comes before
     * the block.
     */
    public static final BackupManifestSerializer INSTANCE = new BackupManifestSerializer();

    public static final int $stable = 8;

    /**
     * Built once in the static initializer and returned by getDescriptor; both directions index
     * elements 0 to 10 against it.
     */
    private static final SerialDescriptor descriptor;

    static {
        // Declares 11 elements; the true passed to each addElement marks that field optional, so
        // any of them may be absent from the input.
        PluginGeneratedSerialDescriptor d = new PluginGeneratedSerialDescriptor(
            "a.Zo", INSTANCE, 11);
        d.addElement("format", true);
            d.addElement("created_at", true);
            d.addElement("snapshot_at", true);
            d.addElement("app", true);
            d.addElement("device_name", true);
            d.addElement("backup_id", true);
            d.addElement("categories", true);
            d.addElement("limits", true);
            d.addElement("encryption", true);
            d.addElement("integrity", true);
            d.addElement("manifest_mac", true);
        descriptor = d;
    }

    private BackupManifestSerializer() {}

    /**
     * Returns one serializer per element, in descriptor order. Elements 0, 1, 4 and 5 get plain
     * strings, and 2 and 10 get nullable strings. Element 8 gets a nullable encryption serializer,
     * 3 and 7 get nested serializers, and the two map fields use the serializers BackupManifest
     * holds at positions 6 and 9.
     */
    @Override
    public final KSerializer<?>[] childSerializers() {
        KSerializer[] cats = BackupManifest.serializers;
        KSerializer kStringSerializer = StringSerializer.INSTANCE;
        return new KSerializer<?>[] {
            kStringSerializer,
            kStringSerializer,
            BuiltinSerializersKt.getNullable(kStringSerializer),
            AppInfoSerializer.INSTANCE,
            kStringSerializer,
            kStringSerializer,
            cats[6],
            BackupLimitsSerializer.INSTANCE,
            BuiltinSerializersKt.getNullable(EncryptionInfoSerializer.INSTANCE),
            cats[9],
            BuiltinSerializersKt.getNullable(kStringSerializer)
        };
    }

    /**
     * Reads a manifest from either of two decoders: one that promises every field in order, or one
     * that reports fields by index in any order. Both paths fall through to endStructure before
     * the object is built.
     */
    @Override
    public final BackupManifest deserialize(Decoder decoder) {
        AppUtilsKt2.checkParameterNotNull(decoder, "decoder");
        SerialDescriptor desc = descriptor;
        CompositeDecoder dec = decoder.beginStructure(desc);
        KSerializer[] cats = BackupManifest.serializers;
        // When the decoder reports sequential input, all 11 fields are read in index order with no
        // index lookups.
        boolean sequential = dec.decodeSequentially();
        String format = null;
        Map integrity;
        String createdAt;
        String snapshotAt;
        String deviceName;
        BackupEncryption encryption;
        AppInfo app;
        BackupManifestLimits limits;
        String backupId;
        Map categories;
        String manifestMac;
        int seenMask;
        if (sequential) {
            format = dec.decodeStringElement(desc, 0);
            createdAt = dec.decodeStringElement(desc, 1);
            StringSerializer kStringSerializer = StringSerializer.INSTANCE;
            snapshotAt = dec.decodeNullableSerializableElement(desc, 2, kStringSerializer, null);
            app = (AppInfo) dec.decodeSerializableElement(desc, 3, AppInfoSerializer.INSTANCE, null);
            deviceName = dec.decodeStringElement(desc, 4);
            backupId = dec.decodeStringElement(desc, 5);
            categories = (Map) dec.decodeSerializableElement(desc, 6, (DeserializationStrategy) cats[6], null);
            limits = (BackupManifestLimits) dec.decodeSerializableElement(desc, 7, BackupLimitsSerializer.INSTANCE, null);
            encryption = (BackupEncryption) dec.decodeNullableSerializableElement(desc, 8, EncryptionInfoSerializer.INSTANCE, null);
            integrity = (Map) dec.decodeSerializableElement(desc, 9, (DeserializationStrategy) cats[9], null);
            manifestMac = dec.decodeNullableSerializableElement(desc, 10, kStringSerializer, null);
            // All 11 fields were read, so bits 0 through 10 are set: 0x7FF is 2047, which is 2 to
            // the 11th minus 1.
            seenMask = 0x7FF;
        } else {
            boolean keepReading = true;
            // Fields start as null, and bit i of seenMask is set when element i is read; for input
            // carrying only format and backup_id, the mask ends as 1 | 32 = 33.
            seenMask = 0;
            app = null;
            categories = null;
            encryption = null;
            createdAt = null;
            integrity = null;
            limits = null;
            manifestMac = null;
            snapshotAt = null;
            deviceName = null;
            backupId = null;
            while (keepReading) {
                // Returns -1 once the structure is exhausted, which ends the loop. A repeated key
                // runs its case again, and the object-valued cases pass the earlier value in as
                // the previous one.
                int idx = dec.decodeElementIndex(desc);
                switch (idx) {
                    case -1:
                        keepReading = false;
                        break;
                    case 0:
                        format = dec.decodeStringElement(desc, 0);
                        seenMask |= 1;
                        break;
                    case 1:
                        createdAt = dec.decodeStringElement(desc, 1);
                        seenMask |= 2;
                        break;
                    case 2:
                        snapshotAt = dec.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, snapshotAt);
                        seenMask |= 4;
                        break;
                    case 3:
                        app = (AppInfo) dec.decodeSerializableElement(desc, 3, AppInfoSerializer.INSTANCE, app);
                        seenMask |= 8;
                        break;
                    case 4:
                        deviceName = dec.decodeStringElement(desc, 4);
                        seenMask |= 16;
                        break;
                    case 5:
                        backupId = dec.decodeStringElement(desc, 5);
                        seenMask |= 32;
                        break;
                    case 6:
                        categories = (Map) dec.decodeSerializableElement(desc, 6, (DeserializationStrategy) cats[6], categories);
                        seenMask |= 64;
                        break;
                    case 7:
                        limits = (BackupManifestLimits) dec.decodeSerializableElement(desc, 7, BackupLimitsSerializer.INSTANCE, limits);
                        seenMask |= 128;
                        break;
                    case 8:
                        encryption = (BackupEncryption) dec.decodeNullableSerializableElement(desc, 8, EncryptionInfoSerializer.INSTANCE, encryption);
                        seenMask |= 256;
                        break;
                    case 9:
                        integrity = (Map) dec.decodeSerializableElement(desc, 9, (DeserializationStrategy) cats[9], integrity);
                        seenMask |= 512;
                        break;
                    case 10:
                        manifestMac = dec.decodeNullableSerializableElement(desc, 10, StringSerializer.INSTANCE, manifestMac);
                        seenMask |= 1024;
                        break;
                    // Any index outside 0 to 10 does not belong to this descriptor, so it is
                    // reported as an unknown field.
                    default:
                        throw new UnknownFieldException(idx);
                }
            }
        }
        // Pairs with the beginStructure call above and must run before the result is built.
        dec.endStructure(desc);
        // The mask goes first, followed by all 11 values in index order, with null in place of any
        // field that was never read.
        return new BackupManifest(
            seenMask,
            format,
            createdAt,
            snapshotAt,
            app,
            deviceName,
            backupId,
            categories,
            limits,
            encryption,
            integrity,
            manifestMac
        );
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Writes the manifest field by field in index order. A field that holds its default is skipped
     * unless the encoder's shouldEncodeElementDefault says defaults are wanted.
     */
    public final void serialize(Encoder encoder, BackupManifest value) {
        AppUtilsKt2.checkParameterNotNull(encoder, "encoder");
        AppUtilsKt2.checkParameterNotNull(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder another = encoder.beginStructure(desc);
        BackupManifest$Companion companion = BackupManifest.Companion;

        boolean shouldEncode;
        shouldEncode = another.shouldEncodeElementDefault(desc, 0);
        String format = value.format;
        // format is compared with its default literal, so a manifest still holding that literal
        // writes nothing for element 0 unless defaults are requested.
        if (shouldEncode || !AppUtilsKt2.objectsEqual(format, "aetherbak/1")) {
            another.encodeStringElement(desc, 0, format);
        }
        shouldEncode = another.shouldEncodeElementDefault(desc, 1);
        String createdAt = value.createdAt;
        if (shouldEncode || !AppUtilsKt2.objectsEqual(createdAt, "")) {
            another.encodeStringElement(desc, 1, createdAt);
        }
        shouldEncode = another.shouldEncodeElementDefault(desc, 2);
        String tmpSnap = value.snapshotAt;
        // Nullable fields treat null as their default, so a null snapshot time is left out rather
        // than written as an explicit null, unless defaults are requested.
        if (shouldEncode || tmpSnap != null) {
            another.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, tmpSnap);
        }
        shouldEncode = another.shouldEncodeElementDefault(desc, 3);
        AppInfo tmpApp = value.app;
        // The default for app is a freshly constructed AppInfo, so whether this field is skipped
        // depends on how it compares with that new instance.
        if (shouldEncode || !AppUtilsKt2.objectsEqual(tmpApp, new AppInfo())) {
            another.encodeSerializableElement(desc, 3, AppInfoSerializer.INSTANCE, tmpApp);
        }
        shouldEncode = another.shouldEncodeElementDefault(desc, 4);
        String deviceName = value.deviceName;
        if (shouldEncode || !AppUtilsKt2.objectsEqual(deviceName, "Unknown device")) {
            another.encodeStringElement(desc, 4, deviceName);
        }
        shouldEncode = another.shouldEncodeElementDefault(desc, 5);
        String backupId = value.backupId;
        if (shouldEncode || !AppUtilsKt2.objectsEqual(backupId, "")) {
            another.encodeStringElement(desc, 5, backupId);
        }
        shouldEncode = another.shouldEncodeElementDefault(desc, 6);
        // One empty map serves as the default for both categories and integrity.
        Map emptyMap = MapsKt.emptyMap();
        KSerializer[] cats = BackupManifest.serializers;
        Map catMap = value.categories;
        if (shouldEncode || !AppUtilsKt2.objectsEqual(catMap, emptyMap)) {
            another.encodeSerializableElement(desc, 6, (SerializationStrategy) cats[6], catMap);
        }
        shouldEncode = another.shouldEncodeElementDefault(desc, 7);
        BackupManifestLimits tmpLimits = value.limits;
        if (shouldEncode || !AppUtilsKt2.objectsEqual(tmpLimits, new BackupManifestLimits())) {
            another.encodeSerializableElement(desc, 7, BackupLimitsSerializer.INSTANCE, tmpLimits);
        }
        shouldEncode = another.shouldEncodeElementDefault(desc, 8);
        BackupEncryption encObj = value.encryption;
        if (shouldEncode || encObj != null) {
            another.encodeNullableSerializableElement(desc, 8, EncryptionInfoSerializer.INSTANCE, encObj);
        }
        shouldEncode = another.shouldEncodeElementDefault(desc, 9);
        Map codeVal = value.integrity;
        if (shouldEncode || !AppUtilsKt2.objectsEqual(codeVal, emptyMap)) {
            another.encodeSerializableElement(desc, 9, (SerializationStrategy) cats[9], codeVal);
        }
        shouldEncode = another.shouldEncodeElementDefault(desc, 10);
        String manifestMac = value.manifestMac;
        if (shouldEncode || manifestMac != null) {
            another.encodeNullableSerializableElement(desc, 10, StringSerializer.INSTANCE, manifestMac);
        }
        // Closes the structure opened above; no branch returns early, so every call reaches this
        // line.
        another.endStructure(desc);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    /**
     * Bridge for the untyped strategy interface; an argument that is not a BackupManifest fails
     * the cast with ClassCastException.
     */
    @Override
    public void serialize(Encoder encoder, Object o) {
        serialize(encoder, (BackupManifest) o);
    }
}
