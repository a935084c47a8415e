/*
 * Holds a single ReflectionFactory, chosen once at class load: the full kotlin-reflect
 * implementation when it can be loaded by name, otherwise the plain base factory. createClass
 * wraps a Java Class in a ClassReference.
 */
package app.core;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.ReflectionFactory;

public abstract class ReflectionBridge {
    public static final ReflectionFactory factory;

    static {
        ReflectionFactory loaded = null;
        try {
            loaded = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            // full reflection is not available; the plain factory is used instead
        }
        // Every failure to load the full implementation leaves loaded null, so factory is never
        // null.
        factory = loaded == null ? new ReflectionFactory() : loaded;
    }

    public static ClassReference createClass(Class object) {
        factory.getClass();
        return new ClassReference((Class) object);
    }
}
