/*
 * Holds what one backup category contains, its entry count, byte size, whether it is encrypted and
 * optional per-kind counts, as an immutable serializable value. The eight-argument constructor
 * fills it from a presence mask with one bit per element in declaration order, so absent elements
 * become zero, false or null; the seven-argument one marks all seven present. equals, hashCode and
 * toString cover every field, and two null per-kind counts compare equal.
 */
package app.core;

import com.priviren.app.backup.BackupManifest$CategoryStat$Companion;

import java.util.Objects;

import kotlinx.serialization.Serializable;

/**
 * BackupManifest.CategoryStat: what one category of a backup holds. Every element is optional:
 * counts default to 0 and encrypted to false; the per-kind counts are null when not recorded.
 */
@Serializable
public final class CategoryStat {
    public static final BackupManifest$CategoryStat$Companion Companion = new BackupManifest$CategoryStat$Companion();
    public final int entries;
    public final long bytes;
    public final boolean encrypted;
    /**
     * The four boxed fields use null to mean not recorded, which stays distinct from a recorded
     * zero or false.
     */
    public final Integer messages;
    public final Integer files;
    public final Boolean includesCredentials;
    public final Integer thinkingRules;

    /** Deserialization constructor: bit n of seen marks element n as present; absent ones take their defaults. */
    public CategoryStat(int seen, int entries, long bytes, boolean encrypted, Integer messages, Integer files, Boolean includesCredentials, Integer thinkingRules) {
        this.entries = (seen & 1) == 0 ? 0 : entries;
        this.bytes = (seen & 2) == 0 ? 0L : bytes;
        // encrypted is true only when bit 4 is set and the given value is true; for example seen =
        // 3 gives false whatever is passed.
        this.encrypted = (seen & 4) != 0 && encrypted;
        // Bits 8, 16, 32 and 64 guard the optional counts; for example seen = 7 leaves messages,
        // files, includesCredentials and thinkingRules all null.
        this.messages = (seen & 8) == 0 ? null : messages;
        this.files = (seen & 16) == 0 ? null : files;
        this.includesCredentials = (seen & 32) == 0 ? null : includesCredentials;
        this.thinkingRules = (seen & 64) == 0 ? null : thinkingRules;
    }

    public CategoryStat(int entries, long bytes, boolean encrypted, Integer messages, Integer files, Boolean includesCredentials, Integer thinkingRules) {
        // 127 sets bits 0 to 6, one per element, so all seven values are kept exactly as given.
        this(127, entries, bytes, encrypted, messages, files, includesCredentials, thinkingRules);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CategoryStat)) return false;
        CategoryStat that = (CategoryStat) other;
        // Objects.equals treats two nulls as equal, so two stats that both lack a count still
        // match.
        return entries == that.entries && bytes == that.bytes && encrypted == that.encrypted && Objects.equals(messages, that.messages)
                && Objects.equals(files, that.files) && Objects.equals(includesCredentials, that.includesCredentials) && Objects.equals(thinkingRules, that.thinkingRules);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal stats always get equal
        // hashes.
        return Objects.hash(entries, bytes, encrypted, messages, files, includesCredentials, thinkingRules);
    }

    @Override
    public String toString() {
        return "CategoryStat(entries=" + entries + ", bytes=" + bytes + ", encrypted=" + encrypted + ", messages=" + messages + ", files=" + files
                + ", includesCredentials=" + includesCredentials + ", thinkingRules=" + thinkingRules + ")";
    }
}
