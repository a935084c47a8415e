/*
 * Holds no instance state; loading the class builds a LocaleList from an empty Locale array, and
 * hashCode, toString and equals on an instance all throw NullPointerException.
 */
package app.core;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListHolder {

    static {
        Locale[] localeArray = new Locale[0];
        new LocaleList(localeArray);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof LocaleListHolder) {
            throw null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final String toString() {
        throw null;
    }
}
