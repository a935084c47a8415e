/*
 * Holds one shared AppUtils7 default, built with argument 2.
 */
package app.core;

public final class Defaults5 {
    public static final AppUtils7 DEFAULT = new AppUtils7(2);
}
