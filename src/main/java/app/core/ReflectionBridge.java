package app.core;

public abstract class ReflectionBridge {
    public static final KotlinFactory factory;

    static {
        KotlinFactory loaded = null;
        try {
            loaded = (KotlinFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            // full reflection is not available; the plain factory is used instead
        }
        // If the full reflection implementation is absent, cannot be created or cannot be cast,
        // the plain KotlinFactory is used.
        factory = loaded == null ? new KotlinFactory() : loaded;
    }

    public static KotlinClass createClass(Class object) {
        factory.getClass();
        return new KotlinClass((Class) object);
    }
}
