/*
 * The static initialiser runs once when the class loads: it builds a one-entry factory map keyed
 * by primitive class and then calls registerKeyTypes. registerKeyTypes registers key types and a
 * key manager with Registry, fills the four template slots of TypeRegistry and registers a
 * primitive. Unless LoggerHolder.initialized is already set, it then registers a second manager,
 * replaces all four slots with AesCmacKeyTemplates values and registers a second primitive.
 */
package app.core;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;

// Registers key types, key managers and templates once, when the class is loaded.
public abstract class KeyTypeRegistry {
    static {
        KeyTypeEntry[] entries = {new KeyTypeEntry(KeyManagerImpl.class, 8)};
        HashMap map = new HashMap<>();
        KeyTypeEntry entry = entries[0];
        boolean containsKey = map.containsKey(entry.primitiveClass);
        Class primitiveClass = entry.primitiveClass;
        if (containsKey) {
            throw new IllegalArgumentException(FormatUtils.appendClassName(primitiveClass,
                    new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ")));
        }
        map.put(primitiveClass, entry);
        Class firstPrimitiveClass = entries[0].primitiveClass;
        Collections.unmodifiableMap(map);
        int configNameField = KeyConfigProto.CONFIG_NAME_FIELD_NUMBER;
        try {
            registerKeyTypes();
        } catch (GeneralSecurityException e) {
            // A GeneralSecurityException becomes an ExceptionInInitializerError, so a failed
            // registration leaves the class unusable; later uses get errors instead of running the
            // initialiser again.
            throw new ExceptionInInitializerError(e);
        }
    }

    public static void registerKeyTypes() throws GeneralSecurityException {
        Registry.registerKeyType(KeyTypeHolder.ENTRY);
        Registry.registerKeyType(ProtoKeyTypes.INSTANCE);
        Registry.registerKeyManager(new KeyManagerRegistration(), true);
        TypeHolder s1 = KeyTypeConstants.primaryType;
        TypeRegistry registry = TypeRegistry.INSTANCE;
        registry.setPrimary(s1);
        registry.setSecondary(KeyTypeConstants.secondaryType);
        registry.setTertiary(KeyTypeConstants.tertiaryType);
        registry.setQuaternary(KeyTypeConstants.quaternaryType);
        PrimitiveRegistry primitiveRegistry = PrimitiveRegistry.INSTANCE;
        primitiveRegistry.register(KeyManagerRegistration.PRIMITIVE_FIRST);
        // When initialized is already true, the method stops here and keeps the first template set
        // in TypeRegistry; otherwise the second set overwrites all four slots.
        if (LoggerHolder.initialized.get()) {
            return;
        }
        KeyTypeEntry[] keyManagers = new KeyTypeEntry[] { new KeyTypeEntry(KeyManagerImpl.class, 0) };
        Registry.registerKeyManager(new KeyManagerRegistration(ConfigProto.class, keyManagers, 0), true);
        registry.setPrimary(AesCmacKeyTemplates.parametersTemplate);
        registry.setSecondary(AesCmacKeyTemplates.keyTemplate);
        registry.setTertiary(AesCmacKeyTemplates.keysetTemplate);
        registry.setQuaternary(AesCmacKeyTemplates.outputTemplate);
        primitiveRegistry.register(KeyManagerRegistration.PRIMITIVE_SECOND);
    }
}
