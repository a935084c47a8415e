/*
 * Copies a LoopDetector's target and delegate HashMaps into fresh maps, so later edits to the
 * detector's maps don't show here.
 */
package app.core;

import java.util.HashMap;

public final class HandlerTable {
    public final HashMap forwardMap;
    public final HashMap reverseMap;

    public HandlerTable(LoopDetector detector) {
        this.forwardMap = new HashMap((HashMap) detector.target);
        this.reverseMap = new HashMap((HashMap) detector.delegate);
    }
}
