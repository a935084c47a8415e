// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class KotlinClasses {
    public static KClass getOrCreateKotlinClass(Class javaClass) { return Reflection.getOrCreateKotlinClass(javaClass); }
}
