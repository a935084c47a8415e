/*
 * Finds Throwable's public addSuppressed and getSuppressed methods by reflection once, at class
 * load, so other code can call them reflectively. Either field stays null if no matching method is
 * found.
 */
package app.core;

import java.lang.reflect.Method;

public abstract class ThrowableMethods {
    public static final Method addSuppressedMethod;
    public static final Method getSuppressedMethod;

    static {
        Method[] methods = Throwable.class.getMethods();
        AppUtilsKt2.checkNotNullValue(methods);
        int length = methods.length;
        int i = 0;
        Method addSuppressed = null;
        // The scan keeps the first addSuppressed method whose parameter list is exactly one
        // Throwable; any other overload is passed over.
        while (true) {
            if (i < length) {
                Method method = methods[i];
                if (AppUtilsKt2.objectsEqual(method.getName(), "addSuppressed")) {
                    Class<?>[] parameterTypes = method.getParameterTypes();
                    AppUtilsKt2.requireNonNullNamed(
                            parameterTypes, "getParameterTypes(...)");
                    if (AppUtilsKt2.objectsEqual(
                            parameterTypes.length == 1 ? parameterTypes[0] : null,
                            Throwable.class)) {
                        addSuppressed = method;
                        break;
                    }
                }
                i++;
            } else {
                break;
            }
        }
        addSuppressedMethod = addSuppressed;
        Method getSuppressed = null;
        // getSuppressed is matched by name alone, and the first method with that name wins.
        for (Method method2 : methods) {
            if (AppUtilsKt2.objectsEqual(method2.getName(), "getSuppressed")) {
                getSuppressed = method2;
                break;
            }
        }
        getSuppressedMethod = getSuppressed;
    }
}
