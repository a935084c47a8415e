/*
 * Process-wide registry kept as an immutable HandlerTable snapshot behind an AtomicReference.
 * register copies the current table into a MultiAdapter, adds the binding and publishes a new
 * table; lookups read the current snapshot without taking a lock.
 */
package app.core;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class PrimitiveRegistry {
    public static final PrimitiveRegistry INSTANCE = new PrimitiveRegistry();
    public final AtomicReference registry;

    public PrimitiveRegistry() {
        MultiAdapter multiAdapter = new MultiAdapter(9);
        HandlerTable handlerTable = new HandlerTable(multiAdapter);
        this.registry = new AtomicReference(handlerTable);
    }

    public final Class getInputPrimitiveClass(Class cls) throws GeneralSecurityException {
        HandlerTable handlerTable = (HandlerTable) this.registry.get();
        HashMap hashMap = handlerTable.reverseMap;
        // An unregistered class raises GeneralSecurityException instead of returning null.
        if (hashMap.containsKey(cls)) {
            return ((ValueCodec) hashMap.get(cls)).getValueClass();
        }
        throw new GeneralSecurityException("No input primitive class for " + cls + " available");
    }

    /**
     * synchronized so that two registrations cannot both copy the same snapshot and lose one
     * binding; if registerPrimitive throws, the previous table stays published.
     */
    public final synchronized void register(ClassBinding binding) throws GeneralSecurityException {
        MultiAdapter multiAdapter = new MultiAdapter((HandlerTable) this.registry.get());
        multiAdapter.registerPrimitive(binding);
        HandlerTable handlerTable = new HandlerTable(multiAdapter);
        this.registry.set(handlerTable);
    }
}
