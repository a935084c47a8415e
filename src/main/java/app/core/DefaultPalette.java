/*
 * Holds one shared LC1 built from XC1.Secondary and XC1.Tertiary.
 */
package app.core;

import app.core.LC1;
import app.core.XC1;

public abstract class DefaultPalette {

    public static final LC1 PALETTE = new LC1(XC1.Secondary, XC1.Tertiary);

}
