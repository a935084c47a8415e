package app.core;

/**
 * State of the rootfs install; DefaultHolder2 is the one set while installing.
 */
public abstract class HolderBase {
}
