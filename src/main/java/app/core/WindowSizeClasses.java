/*
 * Provides breakpoints, a shared set of three Breakpoint values at 0, 600 and 840, built once when
 * the class loads.
 */
package app.core;

import java.util.Set;

public abstract class WindowSizeClasses {
    public static final Set breakpoints = SetUtils.setOf(new Breakpoint(0.0f), new Breakpoint(600.0f), new Breakpoint(840.0f));

    static {
        SetUtils.setOf(new Breakpoint(0.0f), new Breakpoint(600.0f), new Breakpoint(840.0f), new Breakpoint(1200.0f), new Breakpoint(1600.0f));
    }
}
