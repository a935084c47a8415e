/*
 * Holds a single mutable ArrayList, created empty with the object.
 */
package app.core;

import java.util.ArrayList;

/** 可变的原因收集列表。 */
public final class ReasonList {
    public final ArrayList items = new ArrayList();
}
