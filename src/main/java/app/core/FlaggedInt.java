/*
 * An unchangeable int paired with a mutable flag that starts false.
 */
package app.core;

public final class FlaggedInt {
    public boolean flag;
    public final int value;

    public FlaggedInt(int value) {
        this.value = value;
    }
}
