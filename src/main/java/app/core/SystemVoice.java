/*
 * Value describing one system text-to-speech voice: its name, display label, locale and whether it
 * needs a network connection. All four fields take part in equality, hashing and the text form.
 */
package app.core;

import java.util.Locale;

public final class SystemVoice {
    public final String name;
    public final String label;
    public final Locale locale;
    public final boolean networkRequired;

    public SystemVoice(String name, String label, Locale locale, boolean networkRequired) {
        // Only label is null-checked; name and locale are stored as given, though hashCode later
        // calls hashCode on both.
        AppUtilsKt2.checkParameterNotNull(label, "label");
        this.name = name;
        this.label = label;
        this.locale = locale;
        this.networkRequired = networkRequired;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SystemVoice)) {
            return false;
        }
        SystemVoice systemVoice = (SystemVoice) obj;
        String str = systemVoice.name;
        if (!AppUtilsKt2.objectsEqual(this.name, str)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.label, systemVoice.label)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.locale, systemVoice.locale)) {
            return false;
        }
        return this.networkRequired == systemVoice.networkRequired;
    }

    public final int hashCode() {
        // The name hash is multiplied by 31 and label is folded in; the locale hash is then added
        // and the total multiplied by 31 before the networkRequired hash is added.
        int hash = BackupUtils.combineStringHash(this.name.hashCode() * 31, 31, this.label);
        int i = (this.locale.hashCode() + hash) * 31;
        return Boolean.hashCode(this.networkRequired) + i;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SystemVoice(name=");
        sb.append(this.name);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", locale=");
        sb.append(this.locale);
        sb.append(", networkRequired=");
        return FormatUtils.finishBoolean(sb, this.networkRequired, ")");
    }
}
