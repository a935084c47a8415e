/*
 * Tracks window layout listeners per Context under one lock, sharing a MulticastConsumer among
 * listeners of the same context. The first listener for an Activity registers the consumer with
 * the component through the adapter factory and keeps the returned CallbackToken; other contexts
 * get an empty WindowLayoutInfo at once instead. Removing the last listener of a context drops its
 * consumer and calls its token, if any. The three maps change together, so both methods run wholly
 * under the lock.
 */
package app.core;

import android.app.Activity;
import android.content.Context;

import androidx.window.extensions.layout.WindowLayoutComponent;
import androidx.window.extensions.layout.WindowLayoutInfo;
import androidx.window.layout.adapter.extensions.MulticastConsumer;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.collections.EmptyList;
import kotlin.Unit;

/**
 * Registers window layout listeners on a [WindowLayoutComponent], sharing one
 * [MulticastConsumer] per [Context].
 */
public class WindowLayoutAdapter2 implements ServiceProvider {
    public final WindowLayoutComponent component;
    public final WindowAdapterFactory executor;
    public final ReentrantLock lock;
    /**
     * Context to its shared consumer.
     */
    public final LinkedHashMap consumers;
    /**
     * Listener to the context it was added for, used to find the consumer on removal.
     */
    public final LinkedHashMap listenerContexts;
    /**
     * Consumer to the token of its registration; only Activity contexts get an entry.
     */
    public final LinkedHashMap consumerTokens;

    public WindowLayoutAdapter2(WindowLayoutComponent component, WindowAdapterFactory sidecarAdapter) {
        this.component = component;
        this.executor = sidecarAdapter;
        this.lock = new ReentrantLock();
        this.consumers = new LinkedHashMap();
        this.listenerContexts = new LinkedHashMap();
        this.consumerTokens = new LinkedHashMap();
    }

    @Override
    public void addListener(Context context, DirectExecutor consumer, ConsumerAdapter2 executor2) {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            MulticastConsumer consumer2 = (MulticastConsumer) this.consumers.get(context);
            Unit added;
            // An existing consumer just gains the listener; this method starts no registration and
            // sends no value itself.
            if (consumer2 != null) {
                consumer2.addListener(executor2);
                this.listenerContexts.put(executor2, context);
                added = Unit.INSTANCE;
            } else {
                added = null;
            }

            // No consumer yet: create one, record both mappings and add the listener before
            // registering, so the first layout delivered reaches it.
            if (added == null) {
                MulticastConsumer consumers = new MulticastConsumer(context);
                this.consumers.put(context, consumers);
                this.listenerContexts.put(executor2, context);
                consumers.addListener(executor2);
                if (context instanceof Activity) {
                    CallbackToken token = this.executor.createCallback(this.component, ReflectionBridge.createClass(WindowLayoutInfo.class), (Activity) context, new WindowLayoutAdapter(consumers));
                    this.consumerTokens.put(consumers, token);
                } else {
                    // Non-Activity contexts are never registered, so their listeners receive one
                    // empty layout and no token is stored.
                    consumers.accept(new WindowLayoutInfo(EmptyList.INSTANCE));
                }
            }
        } finally {
            lock.unlock();
        }

    }

    @Override
    public void removeListener(ConsumerAdapter2 executor2) {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            Map listenerContexts = this.listenerContexts;
            Context windowContext = (Context) listenerContexts.get(executor2);
            // Unknown listeners, and contexts with no consumer, are ignored.
            if (windowContext == null) {
                return;
            }

            Map consumers = this.consumers;
            MulticastConsumer consumer = (MulticastConsumer) consumers.get(windowContext);
            if (consumer == null) {
                return;
            }

            // The consumer's own lock guards its listener set and is taken while the outer lock is
            // held, always in that order here.
            ReentrantLock consumerLock = consumer.multicastConsumerLock;
            consumerLock.lock();
            Set listeners = consumer.registeredListeners;
            try {
                listeners.remove(executor2);
            } finally {
                consumerLock.unlock();
            }
            listenerContexts.remove(executor2);
            // Once the last listener is gone the consumer and its token are dropped together; the
            // token's method is called on its target with its value, and any error from that call
            // is rethrown unchecked.
            if (listeners.isEmpty()) {
                consumers.remove(windowContext);
                Map consumerTokens = this.consumerTokens;
                CallbackToken callbackToken = (CallbackToken) consumerTokens.remove(consumer);
                if (callbackToken != null) {
                    Object[] args = new Object[]{callbackToken.value};
                    try {
                        callbackToken.method.invoke(callbackToken.target, args);
                    } catch (Throwable th) {
                        throw WindowLayoutAdapter2.<RuntimeException>rethrow(th);
                    }
                }
            }
        } finally {
            lock.unlock();
        }
    }

    public final WindowLayoutComponent getComponent() {
        return this.component;
    }

    // Throws the given throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
