/*
 * Coroutine context element that can also serve as a context key, with the int variant choosing
 * between the two roles. fold hands this element to the folding function, while get, minusKey and
 * plus delegate to ContextElements with the same call whatever the variant.
 */
package app.core;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext;

public final class ContextKeyElement implements CoroutineContext.Element, CoroutineContext.Key {
    /**
     * Shared key reported by every variant-0 instance, so all such instances are looked up under
     * this one key.
     */
    public static final AppUtils7 KEY = new AppUtils7(28);
    /**
     * Shared variant-1 instance; equals is not overridden, so as a key it matches only itself.
     */
    public static final ContextKeyElement instance = new ContextKeyElement(1);
    public final int variant;

    public ContextKeyElement(int i) {
        this.variant = i;
    }

    @Override
    public final Object fold(Object obj, Function2 function2) {
        return function2.invoke(obj, this);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        switch (this.variant) {
            case 0:
                return ContextElements.get(this, key);
            default:
                return ContextElements.get(this, key);
        }
    }

    // Variant 0 is keyed by KEY, the others act as their own key
    @Override
    public final CoroutineContext.Key getKey() {
        switch (this.variant) {
            case 0:
                return KEY;
            default:
                return this;
        }
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        switch (this.variant) {
            case 0:
                return ContextElements.minusKey(this, key);
            default:
                return ContextElements.minusKey(this, key);
        }
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        switch (this.variant) {
            case 0:
                return ContextElements.plus(this, context);
            default:
                return ContextElements.plus(this, context);
        }
    }
}
