/*
 * Groups window-layout consumers by Context so that the component holds only one listener per
 * context. addListener adds a consumer to the existing WindowLayoutSubscription for its context,
 * or creates and registers a new one. removeListener takes the consumer off and unregisters the
 * subscription once it has no consumers left. Two maps are kept in step: context to subscription,
 * and consumer to context. Both methods change the maps only while holding lock2, so adds and
 * removes from different threads cannot interleave.
 */
package app.core;

import android.content.Context;

import androidx.window.extensions.core.util.function.Consumer;
import androidx.window.extensions.layout.WindowLayoutComponent;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.Unit;

public class WindowLayoutListenerRegistry extends WindowLayoutAdapter2 {
    /**
     * lock2 guards both maps, and any new code that reads or changes them must take it.
     */
    public final ReentrantLock lock2 = new ReentrantLock();
    public final LinkedHashMap listenersByContext = new LinkedHashMap();
    public final LinkedHashMap contextByListener = new LinkedHashMap();

    public WindowLayoutListenerRegistry(WindowLayoutComponent windowLayoutComponent, ConsumerBridge consumerBridge) {
        super(windowLayoutComponent, consumerBridge);
    }

    @Override // app.core.WindowLayoutAdapter2
    public final void addListener(Context context, DirectExecutor directExecutor, ConsumerAdapter2 consumerAdapter2) {
        ReentrantLock reentrantLock = this.lock2;
        reentrantLock.lock();
        try {
            LinkedHashMap linkedHashMap = this.listenersByContext;
            WindowLayoutSubscription windowLayoutSubscription = (WindowLayoutSubscription) linkedHashMap.get(context);
            Map contextMap = this.contextByListener;
            Unit unit = null;
            // unit stays null when the context has no subscription yet, and that null steers the
            // code into the branch that creates one.
            if (windowLayoutSubscription != null) {
                windowLayoutSubscription.addConsumer(consumerAdapter2);
                contextMap.put(consumerAdapter2, context);
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                WindowLayoutSubscription newSubscription = new WindowLayoutSubscription(context);
                linkedHashMap.put(context, newSubscription);
                contextMap.put(consumerAdapter2, context);
                newSubscription.addConsumer(consumerAdapter2);
                // The component is registered only for a context's first consumer. Later consumers
                // join the existing subscription.
                getComponent().addWindowLayoutInfoListener(context, (Consumer) newSubscription);
            }
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override // app.core.WindowLayoutAdapter2
    public final void removeListener(ConsumerAdapter2 consumerAdapter2) {
        ReentrantLock reentrantLock = this.lock2;
        reentrantLock.lock();
        try {
            LinkedHashMap linkedHashMap = this.contextByListener;
            Context context = (Context) linkedHashMap.get(consumerAdapter2);
            // A consumer that was never added, or was already removed, leaves the method without
            // changing anything, so removing it twice does no harm.
            if (context == null) {
                return;
            }
            WindowLayoutSubscription windowLayoutSubscription = (WindowLayoutSubscription) this.listenersByContext.get(context);
            if (windowLayoutSubscription == null) {
                return;
            }
            windowLayoutSubscription.removeConsumer(consumerAdapter2);
            linkedHashMap.remove(consumerAdapter2);
            // The listener is unregistered only when the last consumer leaves. For example, with
            // two consumers on one context, removing the first keeps the listener registered.
            if (windowLayoutSubscription.isEmpty()) {
                this.listenersByContext.remove(context);
                getComponent().removeWindowLayoutInfoListener((Consumer) windowLayoutSubscription);
            }
        } finally {
            reentrantLock.unlock();
        }
    }
}
