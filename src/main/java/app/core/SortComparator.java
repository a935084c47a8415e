/*
 * Serves many unrelated sort orders from one Comparator, picked by the kind given at construction.
 * Each branch casts both arguments to the type that kind sorts, pulls one key from each, and hands
 * the pair to AppUtils5.compareNullable, returning its result unchanged. Branches that pass the
 * second argument first reverse that order, so the newest, longest or largest item comes first.
 * Any kind not matched by a case falls to the default branch, which reads PlainTextPart offsets.
 */
package app.core;

import android.service.notification.StatusBarNotification;

import com.priviren.app.data.db.ProviderAgentLoopIdEntity;
import com.priviren.app.data.db.ProviderThinkingRuleEntity;

import java.io.File;
import java.util.Comparator;
import androidx.compose.ui.geometry.Offset;
import java.util.Locale;
import java.util.Map;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int compareNullable;
        // Starts at 1 because the provider-type branch overwrites it only for ordinals other than
        // 7.
        int i = 1;
        switch (this.kind) {
            case 0:
                // The second argument goes first, so the most recently modified file sorts first.
                compareNullable = AppUtils5.compareNullable(((File) obj2).lastModified(), ((File) obj).lastModified());
                break;
            case 2:
                compareNullable = AppUtils5.compareNullable(((String) obj2).length(), ((String) obj).length());
                break;
            case 4:
                String str = (String) ((Map.Entry) obj).getKey();
                // Null keys become the empty string, so a null key and "" compare as equal.
                if (str == null) {
                    str = "";
                }
                String str2 = (String) ((Map.Entry) obj2).getKey();
                compareNullable = AppUtils5.compareNullable(str, str2 != null ? str2 : "");
                break;
            case 5:
                // Keys go through unchanged here; how a null key compares is left to
                // compareNullable.
                compareNullable = AppUtils5.compareNullable((String) ((Map.Entry) obj).getKey(), (String) ((Map.Entry) obj2).getKey());
                break;
            case 10:
                compareNullable = AppUtils5.compareNullable(((FileEntry) obj).name, ((FileEntry) obj2).name);
                break;
            case 11:
                String name = ((File) obj).getName();
                AppUtilsKt2.requireNonNullNamed(name, "getName(...)");
                Locale locale = Locale.ROOT;
                // Locale.ROOT keeps the lowering independent of the device language, so
                // "Readme.md" and "README.md" compare equal.
                String lowerCase = name.toLowerCase(locale);
                AppUtilsKt2.requireNonNullNamed(lowerCase, "toLowerCase(...)");
                String name2 = ((File) obj2).getName();
                AppUtilsKt2.requireNonNullNamed(name2, "getName(...)");
                String lowerCase2 = name2.toLowerCase(locale);
                AppUtilsKt2.requireNonNullNamed(lowerCase2, "toLowerCase(...)");
                compareNullable = AppUtils5.compareNullable(lowerCase, lowerCase2);
                break;
            case 12:
                // Higher counts sort first.
                compareNullable = AppUtils5.compareNullable(((ActionStat) obj2).count, ((ActionStat) obj).count);
                break;
            case 13:
                // Log files sort by name in reverse.
                compareNullable = AppUtils5.compareNullable(((LogFileMeta) obj2).name, ((LogFileMeta) obj).name);
                break;
            case 17:
                // Kinds 17 and 18 both sort file names in reverse, case-sensitively.
                compareNullable = AppUtils5.compareNullable(((File) obj2).getName(), ((File) obj).getName());
                break;
            case 18:
                compareNullable = AppUtils5.compareNullable(((File) obj2).getName(), ((File) obj).getName());
                break;
            case 20:
                // The most recently posted notification comes first.
                compareNullable = AppUtils5.compareNullable(((StatusBarNotification) obj2).getPostTime(), ((StatusBarNotification) obj).getPostTime());
                break;
            case 21:
                compareNullable = AppUtils5.compareNullable(((String) obj2).length(), ((String) obj).length());
                break;
            case 22:
                // Sorts ascending by stored sort order; kind 23 applies the same rule.
                compareNullable = AppUtils5.compareNullable(((ProviderAgentLoopIdEntity) obj).getSortOrder(), ((ProviderAgentLoopIdEntity) obj2).getSortOrder());
                break;
            case 23:
                compareNullable = AppUtils5.compareNullable(((ProviderAgentLoopIdEntity) obj).getSortOrder(), ((ProviderAgentLoopIdEntity) obj2).getSortOrder());
                break;
            case 24:
                // Provider type ordinal 6 sorts first, ordinal 7 second, all others last.
                int ordinal = ((ProviderInstance) obj).providerType.ordinal();
                Integer num3 = ordinal != 6 ? ordinal != 7 ? 2 : 1 : 0;
                int ordinal2 = ((ProviderInstance) obj2).providerType.ordinal();
                // Applies the same mapping to the second argument. For example, ordinal 6 against
                // ordinal 7 gives 0 versus 1, so the first argument sorts ahead.
                if (ordinal2 != 6) {
                    if (ordinal2 != 7) {
                        i = 2;
                    }
                } else {
                    i = 0;
                }
                compareNullable = AppUtils5.compareNullable(num3, i);
                break;
            case 25:
                compareNullable = AppUtils5.compareNullable(((ProviderThinkingRuleEntity) obj).getSortOrder(), ((ProviderThinkingRuleEntity) obj2).getSortOrder());
                break;
            case 26:
                compareNullable = AppUtils5.compareNullable(((ProviderThinkingRuleEntity) obj).getSortOrder(), ((ProviderThinkingRuleEntity) obj2).getSortOrder());
                break;
            case 27:
                // The newest createdAt comes first.
                compareNullable = AppUtils5.compareNullable(((ProviderInstance) obj2).createdAt, ((ProviderInstance) obj).createdAt);
                break;
            case 28:
                // The arguments are swapped, so the order is the reverse of compareNullable's
                // order for isEnabled.
                compareNullable = AppUtils5.compareNullable(((ProviderInstance) obj2).isEnabled, ((ProviderInstance) obj).isEnabled);
                break;
            // Kinds 3, 6, 7, 8, 9, 14, 15, 16 and 19 wait in SortComparatorOther.java until the classes
            // they read are in the build; kind 1 (compose-ui's depth comparator) is in
            // SortComparatorLibraryCopies.java.
            default:
                // Each side takes the low 32 bits of origin's packed value, reads them as a
                // float, and sorts ascending; the upper 32 bits are ignored. For example, a low
                // half of 0x3F800000 compares as 1.0f.
                compareNullable = AppUtils5.compareNullable(Float.valueOf(Float.intBitsToFloat((int) (((Offset) ((PlainTextPart) obj).origin.invoke()).getPackedValue() & 4294967295L))), Float.valueOf(Float.intBitsToFloat((int) (((Offset) ((PlainTextPart) obj2).origin.invoke()).getPackedValue() & 4294967295L))));
                break;
        }
        return compareNullable;
    }
}
