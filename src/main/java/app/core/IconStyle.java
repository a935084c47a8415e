/*
 * Two icon variants, Filled and Outlined, in declaration order.
 */
package app.core;

public enum IconStyle {
    Filled,
    Outlined;

    IconStyle() {
    }
}
