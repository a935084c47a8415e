/*
 * Holds five constant arrays of attribute ids, one per area; the class is abstract and has only
 * static members, so it is used without instances. The same id can appear in more than one array:
 * windowAttrs and iconAttrs start with the same entry.
 */
package app.core;

/** Styleable attribute arrays. */
public abstract class StyleableAttrs {
    public static final int[] windowAttrs = {16843173, 16843551, 16844359, 2130771971, 2130772002};
    public static final int[] buttonAttrs = {
        2130771990, 2130771991, 2130771992, 2130771993,
        2130771994, 2130771995, 2130771996, 2130771997
    };
    public static final int[] textAttrs = {
        16844082, 16844083, 16844095, 16844143,
        16844144, 2130771989, 2130771998, 2130771999,
        2130772000, 2130772032
    };
    public static final int[] viewAttrs = {
        16843165, 16843166, 16843169, 16843170,
        16843171, 16843172, 16843265, 16843275,
        16844048, 16844049, 16844050, 16844051
    };
    public static final int[] iconAttrs = {16843173, 16844052};
}
