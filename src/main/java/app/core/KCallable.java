/*
 * Reflection contract for a callable: call it by position or with an argument map, and inspect its
 * parameters, return type, type parameters, visibility and modifiers.
 */
package app.core;

import java.util.List;
import java.util.Map;
import kotlin.reflect.KType;
import kotlin.reflect.KVisibility;

public interface KCallable
extends Annotated {
    public Object call(Object ... args);

    public Object callBy(Map args);

    public List getParameters();

    public KType getReturnType();

    public List getTypeParameters();

    public KVisibility getVisibility();

    public boolean isAbstract();

    public boolean isFinal();

    public boolean isOpen();
}
