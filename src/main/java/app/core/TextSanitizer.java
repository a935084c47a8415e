/*
 * Cleans raw text in one static pass. It rebuilds each line so that segments of lines holding a
 * carriage return overwrite earlier ones, and it drops control characters. It then removes lines
 * that are just the word null and runs of repeated null, and trims trailing line breaks.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public abstract class TextSanitizer {
    public static final Regex EMPTY_PATTERN = new Regex("");

    public static String cleanText(String str) {
        Intrinsics.checkNotNullParameter(str, "raw");
        // Empty input comes back unchanged and skips all later steps.
        if (str.length() == 0) {
            return str;
        }
        StringBuilder sb = new StringBuilder();
        int i = 0;
        for (String str2 : StringUtils.split(str, new char[0], 0, 6)) {
            int i2 = i + 1;
            // A line break goes only between segments, never before the first one, so the number
            // of lines is kept.
            if (i > 0) {
                sb.append('\n');
            }
            // Segments without a carriage return are copied as they are.
            if (!StringUtils.contains((CharSequence) str2, '\r')) {
                sb.append((CharSequence) str2);
            } else {
                // every segment is written again from the start of the line, as a carriage return would do
                StringBuilder sb2 = new StringBuilder();
                Iterator it = StringUtils.split(str2, new char[0], 0, 6).iterator();
                int i3 = 0;
                while (it.hasNext()) {
                    String str3 = (String) it.next();
                    int length = str3.length();
                    for (int i4 = 0; i4 < length; i4++) {
                        char cCharAt = str3.charAt(i4);
                        if (i3 < sb2.length()) {
                            sb2.setCharAt(i3, cCharAt);
                        } else {
                            sb2.append(cCharAt);
                        }
                        i3++;
                    }
                    // Stepping i3 back by the segment length returns it to 0 after every segment.
                    // Each segment therefore overwrites from column 0, and only the longer tail of
                    // earlier segments survives: abcde followed by XY gives XYcde.
                    i3 -= str3.length();
                }
                sb.append((CharSequence) sb2);
            }
            i = i2;
        }
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        String strReplace = EMPTY_PATTERN.replace(string, "");
        StringBuilder sb3 = new StringBuilder();
        int length3 = strReplace.length();
        for (int i5 = 0; i5 < length3; i5++) {
            char cCharAt2 = strReplace.charAt(i5);
            // drop control characters except line breaks and tabs
            if (cCharAt2 == '\n' || cCharAt2 == '\t' || cCharAt2 >= ' ') {
                // Everything from the space character upward passes the filter, DEL and non-ASCII
                // characters included.
                sb3.append(cCharAt2);
            }
        }
        ArrayList arrayList = new ArrayList();
        for (Object obj : StringUtils.lines(sb3.toString())) {
            // Lines whose trimmed content is exactly null are dropped, while lines that merely
            // contain it, such as nullable, are kept.
            if (!Intrinsics.areEqual(StringUtils.trim((String) obj).toString(), "null")) {
                arrayList.add(obj);
            }
        }
        String strJoined = CollectionUtils.join(arrayList, "\n", null, null, null, 62);
        // Two or more null words back to back anywhere in the text are erased: abnullnullc becomes
        // abc, while a single null stays.
        String strCompile = StringBuilders.compile("(?:null){2,}", "compile(...)", strJoined, "input", strJoined).replaceAll("");
        String strReplaceAll = PatternHelpers.matcher(strCompile, "replaceAll(...)", "", "compile(...)", strCompile).replaceAll("\n\n");
        Intrinsics.checkNotNullExpressionValue(strReplaceAll, "replaceAll(...)");
        // Only trailing line breaks are removed; other trailing characters stay.
        return StringUtils.trimEnd(strReplaceAll, '\n');
    }
}
