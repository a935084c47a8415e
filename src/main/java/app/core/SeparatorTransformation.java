/*
 * Formats raw date characters for display by trimming them to the digit count of the pattern and
 * inserting the delimiter where the pattern has it. It returns the text together with one offset
 * mapping built at construction.
 */
package app.core;

import androidx.compose.ui.text.AnnotatedString;
import kotlin.ranges.IntRange;

public final class SeparatorTransformation implements SizeProvider {
    public final DateInputFormat config;
    public final int firstSeparatorIndex;
    public final int maxLength;
    public final AppHub offsetMapping;
    public final int secondSeparatorIndex;

    public SeparatorTransformation(DateInputFormat dateInputFormat) {
        this.config = dateInputFormat;
        // First and last positions of the delimiter in the delimited pattern. For "MM/dd/yyyy"
        // with '/', these are 2 and 5, and maxLength is 8.
        this.firstSeparatorIndex = StringUtils.indexOf(dateInputFormat.patternWithDelimiters, dateInputFormat.delimiter, 0, false, 6);
        this.secondSeparatorIndex = StringUtils.lastIndexOf(dateInputFormat.patternWithDelimiters, dateInputFormat.delimiter, 0, 6);
        this.maxLength = dateInputFormat.patternWithoutDelimiters.length();
        this.offsetMapping = new AppHub(22, this);
    }

    @Override
    public final TransformedText measureSize(AnnotatedString source) {
        String text = source.getText();
        int length = text.length();
        int i2 = this.maxLength;
        // Input longer than maxLength is cut to its first maxLength characters. The substring end
        // is range.last + 1, so the last included character is at range.last.
        if (length > i2) {
            IntRange range = AetherUiKt.rangeUntil(0, i2);
            AppUtilsKt2.checkParameterNotNull(text, "<this>");
            AppUtilsKt2.checkParameterNotNull(range, "range");
            text = text.substring(range.first, range.last + 1);
            AppUtilsKt2.requireNonNullNamed(text, "substring(...)");
        }
        String str = "";
        int i3 = 0;
        int i4 = 0;
        // i4 counts characters already copied. The first delimiter goes after firstSeparatorIndex
        // characters. The second goes one earlier than its pattern index, because that index also
        // counts the first delimiter. Tracing "12252024": "12/" after two characters, "12/25/"
        // after four, then "12/25/2024".
        while (true) {
            String str2 = str;
            if (i3 >= text.length()) {
                // Returns once every character has been copied, so empty input gives empty text
                // with the same offset mapping.
                return new TransformedText(new ModifierSet(6, str2, null), this.offsetMapping);
            }
            char charAt = text.charAt(i3);
            i4++;
            str = str2 + charAt;
            // Insert the delimiter where the pattern has its separators.
            if (i4 == this.firstSeparatorIndex) {
                str = Strings.newBuilder(str).append(this.config.delimiter).toString();
            } else if (i4 + 1 == this.secondSeparatorIndex) {
                str = Strings.newBuilder(str).append(this.config.delimiter).toString();
            }
            i3++;
        }
    }
}
