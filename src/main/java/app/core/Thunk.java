package app.core;

/**
 * Zero-argument callback; implementers here return UnitValue.INSTANCE when there is no result.
 */
public interface Thunk extends Callback2 {
    Object invoke();
}
