/*
 * Holds one process-wide volatile state string that starts as "off".
 */
package app.core;
import kotlin.collections.ArrayDeque;

public abstract class StateHolder2 {
    public static volatile String state = "off";

    static {
        new ArrayDeque();
    }
}
