/*
 * Holds one backup run as a serializable value: its ids, start and finish times, status, chosen
 * categories, encryption flag, byte and skip counts, skipped entries, package name, destinations,
 * log and error message. The constructor that takes a leading int mask is the deserialization
 * path: a set bit means that field was read, and a clear bit gives the field its default. The
 * plain constructor stores caller values as given. copy$default builds a changed copy from an
 * existing record. equals, hashCode and toString all walk the fourteen fields in declaration
 * order, so the three stay consistent.
 */
package app.core;

import com.priviren.app.backup.BackupHistory$Record$Companion;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.collections.EmptyList;

@Serializable
public final class BackupRecord
{
    public static final BackupHistory$Record$Companion Companion;
    /**
     * One slot per field in declaration order; only the status slot (4) and the list slots (5
     * categories, 9 skippedEntries, 11 destinations, 12 log) hold a serializer, and the other ten
     * are null. Reordering fields means reordering this array.
     */
    public static final KSerializer[] childSerializers;
    public final String id;
    public final String backupId;
    public final long startedAt;
    public final Long finishedAt;
    public final ExportStatus status;
    public final List categories;
    public final boolean encrypted;
    public final long totalBytes;
    public final int skippedFiles;
    public final List skippedEntries;
    public final String packageName;
    public final List destinations;
    public final List log;
    public final String errorMessage;
    
    static {
        Companion = new BackupHistory$Record$Companion();
        final ArrayListSerializer arrayListSerializer = new ArrayListSerializer<>(StringSerializer.INSTANCE);
        final ArrayListSerializer listSerializer = new ArrayListSerializer<>(SkippedEntrySerializer.INSTANCE);
        final ArrayListSerializer listSerializer2 = new ArrayListSerializer<>(DeliveryResultSerializer.INSTANCE);
        final ArrayListSerializer listSerializer3 = new ArrayListSerializer<>(BackupLogEntrySerializer.INSTANCE);
        // Index positions must match the field order used by the mask constructor's bits, e.g. bit
        // 0x20 and slot 5 both mean categories.
        childSerializers = new KSerializer[] { null, null, null, null, ExportStatus.Companion.serializer(), arrayListSerializer, null, null, null, listSerializer, null, listSerializer2, listSerializer3, null };
    }
    
    /**
     * Bit i of n means field i was present in the input, in declaration order from id (bit 0) to
     * errorMessage (bit 13); absent optional fields take the defaults chosen below.
     */
    public BackupRecord(final int n, final String id, final String backupId, final long startedAt, final Long finishedAt, final ExportStatus status, final List categories, final boolean encrypted, final long totalBytes, final int skippedFiles, final List skippedEntries, final String packageName, final List destinations, final List log, final String errorMessage) {
        // 0x16 covers bits 1, 2 and 4 (backupId, startedAt and status), the only required fields;
        // e.g. n = 0x06 lacks bit 4, so the missing-field exception is raised with the same mask
        // passed as 22.
        if (0x16 != (n & 0x16)) {
            PluginExceptionsKt.throwMissingFieldException(n, 22, BackupRecordSerializer.INSTANCE.getDescriptor());
        }
        String string;
        // With no id in the input, a fresh random UUID string is generated, so two records read
        // without ids still get different ids.
        if ((n & 0x1) == 0x0) {
            string = UUID.randomUUID().toString();
        }
        else {
            string = id;
        }
        this.id = string;
        this.backupId = backupId;
        this.startedAt = startedAt;
        // Bit 0x8 is finishedAt; when absent it stays null.
        if ((n & 0x8) == 0x0) {
            this.finishedAt = null;
        }
        else {
            this.finishedAt = finishedAt;
        }
        this.status = status;
        // A single empty list instance is the shared default for categories, skippedEntries,
        // destinations and log.
        final EmptyList instance = EmptyList.INSTANCE;
        if ((n & 0x20) == 0x0) {
            this.categories = instance;
        }
        else {
            this.categories = categories;
        }
        // Bits 0x40, 0x80 and 0x100 are encrypted, totalBytes and skippedFiles, defaulting to
        // false, 0 and 0.
        if ((n & 0x40) == 0x0) {
            this.encrypted = false;
        }
        else {
            this.encrypted = encrypted;
        }
        long totalBytes2;
        if ((n & 0x80) == 0x0) {
            totalBytes2 = 0L;
        }
        else {
            totalBytes2 = totalBytes;
        }
        this.totalBytes = totalBytes2;
        if ((n & 0x100) == 0x0) {
            this.skippedFiles = 0;
        }
        else {
            this.skippedFiles = skippedFiles;
        }
        if ((n & 0x200) == 0x0) {
            this.skippedEntries = instance;
        }
        else {
            this.skippedEntries = skippedEntries;
        }
        // Bit 0x400 is packageName and bit 0x2000 below is errorMessage; both default to null.
        if ((n & 0x400) == 0x0) {
            this.packageName = null;
        }
        else {
            this.packageName = packageName;
        }
        List list;
        if ((n & 0x800) == 0x0) {
            list = instance;
        }
        else {
            list = destinations;
        }
        this.destinations = list;
        // log starts as the empty default and is replaced only when bit 0x1000 is set.
        List list2 = instance;
        if ((n & 0x1000) != 0x0) {
            list2 = log;
        }
        this.log = list2;
        if ((n & 0x2000) == 0x0) {
            this.errorMessage = null;
        }
        else {
            this.errorMessage = errorMessage;
        }
    }
    
    /**
     * Direct constructor: id and the four lists are null-checked here, while the other arguments
     * are stored as given with no defaults applied.
     */
    public BackupRecord(final String id, final String backupId, final long startedAt, final Long finishedAt, final ExportStatus status, final List categories, final boolean encrypted, final long totalBytes, final int skippedFiles, final List skippedEntries, final String packageName, final List destinations, final List log, final String errorMessage) {
        AppUtilsKt2.checkParameterNotNull(id, "id");
        AppUtilsKt2.checkParameterNotNull(categories, "categories");
        AppUtilsKt2.checkParameterNotNull(skippedEntries, "skippedEntries");
        AppUtilsKt2.checkParameterNotNull(destinations, "destinations");
        AppUtilsKt2.checkParameterNotNull(log, "log");
        this.id = id;
        this.backupId = backupId;
        this.startedAt = startedAt;
        this.finishedAt = finishedAt;
        this.status = status;
        this.categories = categories;
        this.encrypted = encrypted;
        this.totalBytes = totalBytes;
        this.skippedFiles = skippedFiles;
        this.skippedEntries = skippedEntries;
        this.packageName = packageName;
        this.destinations = destinations;
        this.log = log;
        this.errorMessage = errorMessage;
    }
    
    /**
     * Builds a copy where a set bit in n4 keeps the old field and a clear bit takes the matching
     * argument: 0x2 backupId, 0x8 finishedAt, 0x10 status, 0x80 totalBytes, 0x100 skippedFiles,
     * 0x200 skippedEntries, 0x400 packageName, 0x800 destinations, 0x1000 log, 0x2000
     * errorMessage. id, startedAt, categories and encrypted have no argument and are always
     * copied. For example, n4 = 0x3F8D, which has every one of those bits except 0x10, replaces
     * only status.
     */
    public static BackupRecord copy$default(final BackupRecord backupRecord, final String s, final Long n, final ExportStatus exportStatus, final long n2, final int n3, final ArrayList list, final String s2, final List list2, final List list3, final String s3, final int n4) {
        final String id = backupRecord.id;
        String backupId;
        if ((n4 & 0x2) != 0x0) {
            backupId = backupRecord.backupId;
        }
        else {
            backupId = s;
        }
        final long startedAt = backupRecord.startedAt;
        Long finishedAt;
        if ((n4 & 0x8) != 0x0) {
            finishedAt = backupRecord.finishedAt;
        }
        else {
            finishedAt = n;
        }
        ExportStatus status;
        if ((n4 & 0x10) != 0x0) {
            status = backupRecord.status;
        }
        else {
            status = exportStatus;
        }
        final List categories = backupRecord.categories;
        final boolean encrypted = backupRecord.encrypted;
        long totalBytes;
        if ((n4 & 0x80) != 0x0) {
            totalBytes = backupRecord.totalBytes;
        }
        else {
            totalBytes = n2;
        }
        int skippedFiles;
        if ((n4 & 0x100) != 0x0) {
            skippedFiles = backupRecord.skippedFiles;
        }
        else {
            skippedFiles = n3;
        }
        List skippedEntries;
        if ((n4 & 0x200) != 0x0) {
            skippedEntries = backupRecord.skippedEntries;
        }
        else {
            skippedEntries = list;
        }
        String packageName;
        if ((n4 & 0x400) != 0x0) {
            packageName = backupRecord.packageName;
        }
        else {
            packageName = s2;
        }
        List destinations;
        if ((n4 & 0x800) != 0x0) {
            destinations = backupRecord.destinations;
        }
        else {
            destinations = list2;
        }
        List log;
        if ((n4 & 0x1000) != 0x0) {
            log = backupRecord.log;
        }
        else {
            log = list3;
        }
        String errorMessage;
        if ((n4 & 0x2000) != 0x0) {
            errorMessage = backupRecord.errorMessage;
        }
        else {
            errorMessage = s3;
        }
        backupRecord.getClass();
        // These checks run after the merge, so a null passed for a replaced backupId, status or
        // list fails here rather than producing a record.
        AppUtilsKt2.checkParameterNotNull(id, "id");
        AppUtilsKt2.checkParameterNotNull(backupId, "backupId");
        AppUtilsKt2.checkParameterNotNull(status, "status");
        AppUtilsKt2.checkParameterNotNull(categories, "categories");
        AppUtilsKt2.checkParameterNotNull(skippedEntries, "skippedEntries");
        AppUtilsKt2.checkParameterNotNull(destinations, "destinations");
        AppUtilsKt2.checkParameterNotNull(log, "log");
        return new BackupRecord(id, backupId, startedAt, finishedAt, status, categories, encrypted, totalBytes, skippedFiles, skippedEntries, packageName, destinations, log, errorMessage);
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Returns false on the first field that differs; status is compared by reference and the
        // other object fields go through objectsEqual.
        if (this == o) {
            return true;
        }
        if (!(o instanceof BackupRecord)) {
            return false;
        }
        final BackupRecord backupRecord = (BackupRecord)o;
        if (!AppUtilsKt2.objectsEqual(this.id, backupRecord.id)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.backupId, backupRecord.backupId)) {
            return false;
        }
        if (this.startedAt != backupRecord.startedAt) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.finishedAt, backupRecord.finishedAt)) {
            return false;
        }
        if (this.status != backupRecord.status) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.categories, backupRecord.categories)) {
            return false;
        }
        if (this.encrypted != backupRecord.encrypted) {
            return false;
        }
        if (this.totalBytes != backupRecord.totalBytes) {
            return false;
        }
        if (this.skippedFiles != backupRecord.skippedFiles) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.skippedEntries, backupRecord.skippedEntries)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.packageName, backupRecord.packageName)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.destinations, backupRecord.destinations)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.log, backupRecord.log)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.errorMessage, backupRecord.errorMessage)) {
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // Folds the fields into a running value with multiplier 31, in the same order that equals
        // compares them, so equal records get equal hashes; id and status are dereferenced
        // directly, while a null finishedAt, packageName or errorMessage contributes 0.
        final int combineLongHash = FormatUtils.combineLongHash(BackupUtils.combineStringHash(this.id.hashCode() * 31, 31, this.backupId), 31, this.startedAt);
        final Long finishedAt = this.finishedAt;
        int hashCode;
        if (finishedAt == null) {
            hashCode = 0;
        }
        else {
            hashCode = finishedAt.hashCode();
        }
        final int n = (combineLongHash + hashCode) * 31;
        final int hashCode2 = this.status.hashCode();
        final int combineListHash = FormatUtils.combineListHash((n + hashCode2) * 31, 31, this.categories);
        final int combineBooleanHash = BackupUtils.combineBooleanHash(combineListHash, 31, this.encrypted);
        final int combineLongHash2 = FormatUtils.combineLongHash(combineBooleanHash, 31, this.totalBytes);
        final int combineIntHash = HashCodes.mixInt(this.skippedFiles, combineLongHash2, 31);
        final int combineListHash2 = FormatUtils.combineListHash(combineIntHash, 31, this.skippedEntries);
        final String packageName = this.packageName;
        int hashCode3;
        if (packageName == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = packageName.hashCode();
        }
        final int n2 = (combineListHash2 + hashCode3) * 31;
        final int combineListHash3 = FormatUtils.combineListHash(n2, 31, this.destinations);
        final int combineListHash4 = FormatUtils.combineListHash(combineListHash3, 31, this.log);
        final String errorMessage = this.errorMessage;
        int hashCode4;
        if (errorMessage == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = errorMessage.hashCode();
        }
        return combineListHash4 + hashCode4;
    }
    
    @Override
    public final String toString() {
        // The text starts with "Record(" rather than the class name; the final field and closing
        // parenthesis are appended by StringBuilders.finish.
        return StringBuilders.finish(new StringBuilder("Record(id=").append(this.id).append(", backupId=").append(this.backupId).append(", startedAt=").append(this.startedAt).append(", finishedAt=").append(this.finishedAt).append(", status=").append(this.status).append(", categories=").append(this.categories).append(", encrypted=").append(this.encrypted).append(", totalBytes=").append(this.totalBytes).append(", skippedFiles=").append(this.skippedFiles).append(", skippedEntries=").append(this.skippedEntries).append(", packageName=").append(this.packageName).append(", destinations=").append(this.destinations).append(", log=").append(this.log).append(", errorMessage="), this.errorMessage, ")");
    }
}
