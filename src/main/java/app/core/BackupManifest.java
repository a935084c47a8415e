/*
 * Holds a backup manifest as a kotlinx-serializable value: format tag, timestamps, app and device
 * info, backup id, per-category stats, limits, optional encryption details, an integrity map and
 * an optional manifest MAC. Code builds it through the nine-argument constructor, which fixes the
 * format tag and leaves the MAC null. The bitmask constructor fills in a default for every field
 * missing from the input. equals, hashCode and toString cover all eleven fields, so two manifests
 * that differ only in their MAC are not equal.
 */
package app.core;
import kotlin.collections.MapsKt;


import com.priviren.app.backup.BackupManifest$Companion;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class BackupManifest {
    public static final BackupManifest$Companion Companion;
    /**
     * Holds the per-field serializers in field declaration order. Only slot 6 (categories: String
     * keys to CategoryStatSerializer values) and slot 9 (integrity: String to String) hold map
     * serializers here; every other slot is null.
     */
    public static final KSerializer[] serializers;
    public final String format;
    public final String createdAt;
    public final String snapshotAt;
    public final AppInfo app;
    public final String deviceName;
    public final String backupId;
    public final Map categories;
    public final BackupManifestLimits limits;
    public final BackupEncryption encryption;
    public final Map integrity;
    /**
     * The primary constructor always leaves this null, so only a manifest built by the bitmask
     * constructor with bit 1024 set carries a MAC.
     */
    public final String manifestMac;

    static {
        Companion = new BackupManifest$Companion();
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        serializers = new KSerializer[]{null, null, null, null, null, null, new LinkedHashMapSerializer(stringSerializer, CategoryStatSerializer.INSTANCE), null, null, new LinkedHashMapSerializer(stringSerializer, stringSerializer), null};
    }

    /**
     * Only deviceName, backupId and categories are null-checked here; createdAt, snapshotAt, app,
     * limits, encryption and integrity are stored as given.
     */
    public BackupManifest(String createdAt, String snapshotAt, AppInfo app, String deviceName, String backupId, Map categories, BackupManifestLimits limits, BackupEncryption encryption, LinkedHashMap integrity) {
        AppUtilsKt2.checkParameterNotNull(deviceName, "deviceName");
        AppUtilsKt2.checkParameterNotNull(backupId, "backupId");
        AppUtilsKt2.checkParameterNotNull(categories, "categories");
        // Manifests built in code always carry "aetherbak/1"; the bitmask constructor uses the
        // same literal when the input has no format field.
        this.format = "aetherbak/1";
        this.createdAt = createdAt;
        this.snapshotAt = snapshotAt;
        this.app = app;
        this.deviceName = deviceName;
        this.backupId = backupId;
        this.categories = categories;
        this.limits = limits;
        this.encryption = encryption;
        this.integrity = integrity;
        this.manifestMac = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BackupManifest)) {
            return false;
        }
        BackupManifest backupManifest = (BackupManifest) other;
        return AppUtilsKt2.objectsEqual(this.format, backupManifest.format) && AppUtilsKt2.objectsEqual(this.createdAt, backupManifest.createdAt) && AppUtilsKt2.objectsEqual(this.snapshotAt, backupManifest.snapshotAt) && AppUtilsKt2.objectsEqual(this.app, backupManifest.app) && AppUtilsKt2.objectsEqual(this.deviceName, backupManifest.deviceName) && AppUtilsKt2.objectsEqual(this.backupId, backupManifest.backupId) && AppUtilsKt2.objectsEqual(this.categories, backupManifest.categories) && AppUtilsKt2.objectsEqual(this.limits, backupManifest.limits) && AppUtilsKt2.objectsEqual(this.encryption, backupManifest.encryption) && AppUtilsKt2.objectsEqual(this.integrity, backupManifest.integrity) && AppUtilsKt2.objectsEqual(this.manifestMac, backupManifest.manifestMac);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order into an accumulator multiplied by 31 at each step,
        // starting from format. The nullable snapshotAt, encryption and manifestMac add 0 when
        // null, and the other fields have their hashCode called directly.
        int formatHash = BackupUtils.combineStringHash(this.format.hashCode() * 31, 31, this.createdAt);
        String snapshot = this.snapshotAt;
        int snapshotHash = ((snapshot == null ? 0 : snapshot.hashCode()) + formatHash) * 31;
        int backupIdHash = BackupUtils.combineStringHash(BackupUtils.combineStringHash((this.app.hashCode() + snapshotHash) * 31, 31, this.deviceName), 31, this.backupId);
        int categoriesHash = (this.categories.hashCode() + backupIdHash) * 31;
        int limitsHash = (this.limits.hashCode() + categoriesHash) * 31;
        BackupEncryption backupEncryption = this.encryption;
        int encryptionHash = (limitsHash + (backupEncryption == null ? 0 : backupEncryption.hashCode())) * 31;
        int integrityHash = (this.integrity.hashCode() + encryptionHash) * 31;
        String mac = this.manifestMac;
        return integrityHash + (mac != null ? mac.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BackupManifest(format=");
        sb.append(this.format);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", snapshotAt=");
        sb.append(this.snapshotAt);
        sb.append(", app=");
        sb.append(this.app);
        sb.append(", deviceName=");
        sb.append(this.deviceName);
        sb.append(", backupId=");
        sb.append(this.backupId);
        sb.append(", categories=");
        sb.append(this.categories);
        sb.append(", limits=");
        sb.append(this.limits);
        sb.append(", encryption=");
        sb.append(this.encryption);
        sb.append(", integrity=");
        sb.append(this.integrity);
        sb.append(", manifestMac=");
        return StringBuilders.appendFinal(sb, this.manifestMac, ")");
    }

    // Deserialization constructor; "seen" is the bitmask of fields present in the input.
    public BackupManifest(int seen, String format, String createdAt, String snapshotAt, AppInfo app, String deviceName, String backupId, Map categories, BackupManifestLimits limits, BackupEncryption encryption, Map integrity, String manifestMac) {
        // Each bit of seen stands for one field index, from 1 for format up to 1024 for
        // manifestMac. For example, seen = 98 (64 + 32 + 2) keeps createdAt, backupId and
        // categories from the input. It gives format "aetherbak/1", deviceName "Unknown device", a
        // new AppInfo and BackupManifestLimits, an empty integrity map, and null snapshotAt,
        // encryption and manifestMac.
        this.format = (seen & 1) == 0 ? "aetherbak/1" : format;
        if ((seen & 2) == 0) {
            // A missing createdAt becomes an empty string rather than null.
            this.createdAt = "";
        } else {
            this.createdAt = createdAt;
        }
        if ((seen & 4) == 0) {
            this.snapshotAt = null;
        } else {
            this.snapshotAt = snapshotAt;
        }
        if ((seen & 8) == 0) {
            // A missing app gets a new AppInfo built for this manifest.
            this.app = new AppInfo();
        } else {
            this.app = app;
        }
        if ((seen & 16) == 0) {
            this.deviceName = "Unknown device";
        } else {
            this.deviceName = deviceName;
        }
        if ((seen & 32) == 0) {
            this.backupId = "";
        } else {
            this.backupId = backupId;
        }
        if ((seen & 64) == 0) {
            this.categories = MapsKt.emptyMap();
        } else {
            this.categories = categories;
        }
        if ((seen & 128) == 0) {
            this.limits = new BackupManifestLimits();
        } else {
            this.limits = limits;
        }
        if ((seen & 256) == 0) {
            this.encryption = null;
        } else {
            this.encryption = encryption;
        }
        if ((seen & 512) == 0) {
            this.integrity = MapsKt.emptyMap();
        } else {
            this.integrity = integrity;
        }
        if ((seen & 1024) == 0) {
            this.manifestMac = null;
        } else {
            this.manifestMac = manifestMac;
        }
    }
}
