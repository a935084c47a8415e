/*
 * Base for coroutine context elements that carry one fixed key: the key is given at construction
 * and returned by getKey, while lookup, removal and combining with another context are delegated
 * to ElementDefaults with this element as the receiver.
 */
package app.core;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext;

public abstract class BaseKeyedElement implements CoroutineContext.Element {
    public final CoroutineContext.Key key;

    public BaseKeyedElement(CoroutineContext.Key closeable2) {
        this.key = closeable2;
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return this.key;
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key closeable2) {
        return ElementDefaults.get(this, closeable2);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key closeable2) {
        return ElementDefaults.minusKey(this, closeable2);
    }

    /**
     * A single element folds by applying the function once to the initial value and itself.
     */
    @Override
    public final Object fold(Object obj, Function2 function2) {
        return function2.invoke(obj, this);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext contextElement) {
        return ElementDefaults.plus(this, contextElement);
    }
}
