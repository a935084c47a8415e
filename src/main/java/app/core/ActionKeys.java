/*
 * Holds the fixed set of four action key strings the code accepts.
 */
package app.core;

import java.util.Set;

public abstract class ActionKeys {
    public static final Set ALLOWED_KEYS = SetHelpers.setOf(new String[]{"DIGEST", "STATUS", "DECISION", "TOUCH"});
}
