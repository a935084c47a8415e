/*
 * Immutable value holding a language code, flag and label, with field-by-field equality, a hash
 * built from all three fields, and a readable toString.
 */
package app.core;

public final class LanguageOption {

    public final String code;

    public final String flag;

    public final String label;

    public LanguageOption(String str, String str2, String str3) {
        this.code = str;
        this.flag = str2;
        this.label = str3;
    }

    @Override
    public final boolean equals(Object obj) {
        // The fields are compared in the order code, flag, label, and the first mismatch returns
        // false.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LanguageOption)) {
            return false;
        }
        LanguageOption languageOption = (LanguageOption) obj;
        if (!AppUtilsKt2.objectsEqual(this.code, languageOption.code)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.flag, languageOption.flag)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.label, languageOption.label)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The code hash times 31 is combined with the flag through BackupUtils.combineStringHash
        // and the label hash is added, so the same three fields that equals compares feed the
        // hash.
        return this.label.hashCode() + BackupUtils.combineStringHash(this.code.hashCode() * 31, 31, this.flag);
    }

    @Override
    public final String toString() {
        // Produces text like LanguageOption(code=en, flag=…, label=English), with the label
        // followed by the closing parenthesis.
        return StringBuilders.appendTerminated(new StringBuilder("LanguageOption(code=").append(this.code).append(", flag=").append(this.flag).append(", label="),
                this.label, ")");
    }
}
