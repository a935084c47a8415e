/*
 * Base coroutine dispatcher that registers itself under the interceptor key; subclasses supply
 * dispatchTask, and dispatch simply forwards to it. The get and minusKey methods do element lookup
 * and removal for both the plain interceptor key and BaseKeyWrapper keys, whose transform decides
 * whether this element matches. The needsDispatch method returns true for every dispatcher except
 * UnconfinedDispatcher, and withParallelismLimit wraps this dispatcher in a LimitedDispatcher.
 */
package app.core;
import kotlin.coroutines.CoroutineContext;

public abstract class TaskDispatcher extends BaseKeyedElement implements CoroutineMarker {
    /**
     * Wrapper key built on the interceptor key, so lookups through it can reach any subclass of
     * this dispatcher.
     */
    public static final BaseKeyWrapper defaultKey = new BaseKeyWrapper(LayoutTokens.interceptorKey, new MultiLambda(7));

    public TaskDispatcher() {
        super(LayoutTokens.interceptorKey);
    }

    @Override // app.core.ContextElement
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        AppUtilsKt2.checkParameterNotNull(key, "key");
        boolean z = key instanceof BaseKeyWrapper;
        CoroutineContext contextElement = AppCoroutineContext.EMPTY;
        if (z) {
            BaseKeyWrapper baseKeyWrapper = (BaseKeyWrapper) key;
            CoroutineContext.Key closeable2 = this.key;
            // A wrapper matches when it is this element's key or wraps it as its base key; the
            // transform then decides, and a null result leaves this element in place.
            if (closeable2 == baseKeyWrapper || baseKeyWrapper.baseKey == closeable2) {
                CoroutineContext.Element element = (CoroutineContext.Element) baseKeyWrapper.transform.invoke(this);
                if (element != null) {
                    // Removing the only element leaves the empty context.
                    return contextElement;
                }
            }
            return this;
        }
        if (LayoutTokens.interceptorKey == key) {
            return contextElement;
        }
        return this;
    }

    @Override // app.core.ContextElement
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        AppUtilsKt2.checkParameterNotNull(key, "key");
        CoroutineContext.Element element = null;
        if (key instanceof BaseKeyWrapper) {
            BaseKeyWrapper baseKeyWrapper = (BaseKeyWrapper) key;
            CoroutineContext.Key closeable2 = this.key;
            // A matching wrapper whose transform returns null yields null, the same as an
            // unrelated key.
            if (closeable2 == baseKeyWrapper || baseKeyWrapper.baseKey == closeable2) {
                CoroutineContext.Element keyedElement = (CoroutineContext.Element) baseKeyWrapper.transform.invoke(this);
                if (keyedElement != null) {
                    element = keyedElement;
                }
            }
        } else if (LayoutTokens.interceptorKey == key) {
            element = this;
        }
        return element;
    }

    public abstract void dispatchTask(CoroutineContext coroutineContext, Runnable block);

    public void dispatch(CoroutineContext coroutineContext, Runnable block) {
        dispatchTask(coroutineContext, block);
    }

    public boolean needsDispatch(CoroutineContext context) {
        // Returns true for every dispatcher except UnconfinedDispatcher.
        return !(this instanceof UnconfinedDispatcher);
    }

    public TaskDispatcher withParallelismLimit(int parallelism, String name) {
        // The parallelism value goes through requirePositiveParallelism before the
        // LimitedDispatcher is built around this dispatcher.
        CoreUtils.requirePositiveParallelism(parallelism);
        return new LimitedDispatcher(this, parallelism, name);
    }

    public String toString() {
        // Produces the simple class name, then "@", then hexAddress of this instance.
        return getClass().getSimpleName() + "@" + ListFactory2.hexAddress(this);
    }
}
