/*
 * Exposes an untyped list of annotations through a single accessor.
 */
package app.core;

import java.util.List;

public interface Annotated {
    List getAnnotations();
}
