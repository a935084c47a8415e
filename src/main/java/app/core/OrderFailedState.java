/*
 * Failure state with a fixed message and no fields, so every instance equals every other.
 */
package app.core;

public final class OrderFailedState implements ReadyMarker {
    @Override
    public final boolean equals(Object other) { if(this==other) return true; if(!(other instanceof OrderFailedState)) return false; ((OrderFailedState)other).getClass(); return true; }
    /**
     * A constant hash keeps hashCode consistent with equals, which is true between any two
     * instances.
     */
    @Override
    public final int hashCode() { return 240591794; }
    @Override
    public final String toString() { return "Failed(message=\u4e0b\u5355\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5)"; }
}
