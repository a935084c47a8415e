/*
 * Builds one placeholder string and a copy of it on two lines.
 */
package app.core;

public abstract class Placeholders {
    public static final String unit = StringUtils2.repeat(10, "H");
    public static final String doubledUnit = Placeholders.unit + "\n" + Placeholders.unit;
}
