/*
 * Groups reflected lifecycle handler methods by the Lifecycle.Event each one listens for, then
 * invokes a group's methods on a target object. The constructor inverts the handler-to-event map
 * once into event-to-handlers lists. dispatchEvent takes one such list and calls each method in
 * reverse order, passing zero, one or two arguments.
 */
package app.core;

import androidx.lifecycle.Lifecycle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ObserverDispatcher {
    /**
     * Maps each event to its list of HandlerMethod. A list is created only when a handler is
     * added, so no stored list is empty.
     */
    public final HashMap groupedHandlers;
    public final HashMap handlerMap;

    public ObserverDispatcher(final HashMap handlerMap) {
        this.handlerMap = handlerMap;

        this.groupedHandlers = new HashMap();
        // Each entry maps a HandlerMethod to its event. Handlers sharing an event land in the same
        // list, in the map's iteration order.
        for (final Map.Entry entry : (Set<Map.Entry>) handlerMap.entrySet()) {
            final Lifecycle.Event lifecycleEvent = (Lifecycle.Event) entry.getValue();
            List list = (List) groupedHandlers.get(lifecycleEvent);
            if (list == null) {
                list = new ArrayList();
                groupedHandlers.put(lifecycleEvent, list);
            }
            list.add((HandlerMethod) entry.getKey());
        }
    }

    /**
     * A null list, as groupedHandlers returns for an event with no handlers, is ignored.
     */
    public static void dispatchEvent(final List list, final DataSource3 dataSource, final Lifecycle.Event lifecycleEvent, final EventTarget eventTarget) {
        if (list != null) {
            // Walks from the last index to the first, so handlers run in the reverse of the order
            // they were added.
            for (int i = list.size() - 1; i >= 0; --i) {
                final HandlerMethod handlerMethod = (HandlerMethod) list.get(i);
                try {
                    final int callType = handlerMethod.callType;
                    final Method method = handlerMethod.method;
                    // callType selects the handler's arity: none, source only, or source and event
                    if (callType == 0) {
                        method.invoke(eventTarget, (Object[]) null);
                    } else if (callType == 1) {
                        method.invoke(eventTarget, dataSource);
                    } else if (callType == 2) {
                        method.invoke(eventTarget, dataSource, lifecycleEvent);
                    }
                } catch (InvocationTargetException ex) {
                    // The handler's own exception is unwrapped from InvocationTargetException and
                    // becomes the cause. Throwing here stops the handlers not yet called.
                    throw new RuntimeException("Failed to call observer method", ex.getCause());
                } catch (IllegalAccessException ex2) {
                    throw new RuntimeException(ex2);
                }
            }
        }
    }
}
