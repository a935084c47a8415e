/*
 * Resolves the UTF-8 and US-ASCII Charset constants once, when the class loads. It also holds two
 * volatile override slots, which start null.
 */
package app.core;

import java.nio.charset.Charset;

public abstract class Charsets {
    public static final Charset UTF_8;
    public static final Charset US_ASCII;
    /**
     * Both override slots are volatile, so a value set on one thread is seen on other threads
     * without locking.
     */
    public static volatile Charset defaultCharsetOverride;
    public static volatile Charset fallbackCharsetOverride;

    static {
        Charset forName = Charset.forName("UTF-8");
        AppUtilsKt2.requireNonNullNamed(forName, "forName(...)");
        UTF_8 = forName;
        // UTF-16, UTF-16BE, UTF-16LE and ISO-8859-1 are looked up and null-checked but not kept.
        // Every Java platform must support each of them.
        AppUtilsKt2.requireNonNullNamed(Charset.forName("UTF-16"), "forName(...)");
        AppUtilsKt2.requireNonNullNamed(Charset.forName("UTF-16BE"), "forName(...)");
        AppUtilsKt2.requireNonNullNamed(Charset.forName("UTF-16LE"), "forName(...)");
        Charset forName2 = Charset.forName("US-ASCII");
        AppUtilsKt2.requireNonNullNamed(forName2, "forName(...)");
        US_ASCII = forName2;
        AppUtilsKt2.requireNonNullNamed(Charset.forName("ISO-8859-1"), "forName(...)");
    }
}
