/*
 * Static helpers that build criterion verdicts with a fixed status and a default confidence, check
 * whether text is mostly CJK ideographs, and pack four 15-bit values into one long. An instance
 * carries an int tag, and that tag picks the label its toString returns. In the passed and failed
 * builders, a set 4 bit in the last argument replaces the given confidence with that builder's
 * default.
 */
package app.core;

import android.content.Context;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

import org.json.JSONArray;

public class AppHelpers5 {
    public static AppHelpers5 instance;
    public final int switch_field;

    public AppHelpers5(int i) {
        this.switch_field = i;
    }

    /**
     * The default applies only when (i & 4) is nonzero. For example, i=4 and d=0.2 give 0.9, while
     * i=0 and d=0.2 keep 0.2.
     */
    public static CriterionEvaluation createFailedVerdict(String str, double d, int i) {
        double confidence = (i & 4) != 0 ? 0.9d : d;
        AppUtilsKt2.checkParameterNotNull(str, "reason");
        return new CriterionEvaluation(confidence, CriterionStatus.FAILED, str, null, null);
    }

    /**
     * No confidence is taken as input: an inconclusive verdict always carries 0.3 and status
     * NO_VERDICT.
     */
    public static CriterionEvaluation createInconclusiveVerdict(String str) {
        AppUtilsKt2.checkParameterNotNull(str, "reason");
        return new CriterionEvaluation(0.3d, CriterionStatus.NO_VERDICT, str, null, null);
    }

    /**
     * This works like the failed builder, but the default confidence is 1.0. For example, i=4
     * gives 1.0 whatever d is.
     */
    public static CriterionEvaluation createPassedVerdict(String str, double d, int i) {
        double confidence = (i & 4) != 0 ? 1.0d : d;
        AppUtilsKt2.checkParameterNotNull(str, "reason");
        return new CriterionEvaluation(confidence, CriterionStatus.PASSED, str, null, null);
    }

    /**
     * Counts the non-space characters and how many of them fall in U+4E00..U+9FFF, then returns
     * true when at least half are ideographs. For example, 10 non-space characters with 5
     * ideographs give 0.5, which is true. Empty or all-space text returns false because the count
     * stays zero.
     */
    public static boolean isMostlyCjk(String text) {
        AppUtilsKt2.checkParameterNotNull(text, "text");
        int length = text.length();
        int scanned = 0;
        int i = 0;
        int i2 = 0;
        // Only the first 200 characters are examined; any kana rules the text out
        for (int index = 0; index < length; index++) {
            char c = text.charAt(index);
            // The check runs before the increment, so exactly 200 characters at most are examined.
            if (scanned >= 200) {
                break;
            }
            scanned++;
            if ('\u3040' <= c && c < '\u3100') {
                return false;
            }
            if (!ComposeUtils.isSpaceLike(c)) {
                i++;
                if ('\u4e00' <= c && c < '\ua000') {
                    i2++;
                }
            }
        }
        return i != 0 && ((double) i2) / ((double) i) >= 0.5d;
    }

    /**
     * Each argument is masked to 15 bits and placed at bit 0 (first), 15 (second), 30 (third) or
     * 45 (fourth), with the top bit always set. For example, (1, 2, 0, 0) gives
     * 0x8000000000010001. Values above 32767 lose their high bits.
     */
    public static long packFourShorts(int first, int second, int third, int fourth) {
        return (long) (second & 32767) << 15 | (first & 32767) | (long) (third & 32767) << 30 | (long) (fourth & 32767) << 45
                | 0x8000000000000000L;
    }

    /**
     * This returns false for every input.
     */
    public boolean accepts(CharSequence sequence) {
        return false;
    }

    @Override
    public String toString() {
        // Only tags 0 and 3 have labels; any other tag falls back to Object.toString.
        switch (this.switch_field) {
            case 0:
                return "SharingStarted.Lazily";
            case 3:
                return "ReusedSlotId";
            default:
                return super.toString();
        }
    }
}
