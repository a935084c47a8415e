/*
 * Immutable question with a header, an options list and multiple and custom flags, compared and
 * hashed over all five.
 */
package app.core;
import kotlin.collections.EmptyList;

import java.util.List;

public final class QuestionPrompt {
    public final boolean custom;
    public final String header;
    public final String question;
    public final boolean multiple;
    public final List options;

    /**
     * Bit 2 of i replaces str2 with "" and bit 4 replaces list with an empty list. multiple is
     * always false, and custom is true only when bit 16 is set. Example: i = 6 gives an empty
     * header, no options and custom false.
     */
    public QuestionPrompt(int i, String str, String str2, List list) {
        this(str, (i & 2) != 0 ? "" : str2, (i & 4) != 0 ? EmptyList.INSTANCE : list, false, (i & 16) != 0);
    }

    public final String getQuestion() {
        return this.question;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuestionPrompt)) {
            return false;
        }
        QuestionPrompt questionPrompt = (QuestionPrompt) obj;
        return AppUtilsKt2.objectsEqual(this.question, questionPrompt.question) && AppUtilsKt2.objectsEqual(this.header, questionPrompt.header) && AppUtilsKt2.objectsEqual(this.options, questionPrompt.options) && this.multiple == questionPrompt.multiple && this.custom == questionPrompt.custom;
    }

    public final int hashCode() {
        // Folds question, header, options and multiple with multiplier 31 through the helper
        // calls, then adds the custom hash.
        return Boolean.hashCode(this.custom) + BackupUtils.combineBooleanHash(FormatUtils.combineObjectHash(BackupUtils.combineStringHash(this.question.hashCode() * 31, 31, this.header), 31, this.options), 31, this.multiple);
    }

    public final String toString() {
        return FormatUtils.finishWithBoolean(new StringBuilder("QuestionPrompt(question=").append(this.question).append(", header=").append(this.header)
                .append(", options=").append(this.options).append(", multiple=").append(this.multiple).append(", custom="), this.custom, ")");
    }

    /**
     * question, header and options are checked for null before any field is set.
     */
    public QuestionPrompt(String str, String str2, List list, boolean z, boolean z2) {
        AppUtilsKt2.checkParameterNotNull(str, "question");
        AppUtilsKt2.checkParameterNotNull(str2, "header");
        AppUtilsKt2.checkParameterNotNull(list, "options");
        this.question = str;
        this.header = str2;
        this.options = list;
        this.multiple = z;
        this.custom = z2;
    }
}
