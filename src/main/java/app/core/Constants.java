/*
 * Shared defaults: zero for ints and Color2.DEFAULT_LONG for longs.
 */
package app.core;

/** 默认值常量。 */
public abstract class Constants {
    public static final int defaultInt = 0;

    public static final long defaultLong = Color2.DEFAULT_LONG;

}
