// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import kotlin.coroutines.CoroutineContext;

/**
 * Static forwarders to CoroutineContext.Element.DefaultImpls, the default bodies of Element's get,
 * minusKey and plus. get and lookup, minusKey and without, and plus and merge are identical pairs.
 * get returns the element when its key equals key, else null. minusKey returns
 * EmptyCoroutineContext on a match, else the element. plus with an empty context returns the
 * element unchanged.
 */
public final class ContextElements {
    private ContextElements() {}
    public static CoroutineContext.Element get(CoroutineContext.Element element, CoroutineContext.Key key) { return CoroutineContext.Element.DefaultImpls.get(element, key); }
    public static CoroutineContext.Element lookup(CoroutineContext.Element element, CoroutineContext.Key key) { return CoroutineContext.Element.DefaultImpls.get(element, key); }
    public static CoroutineContext minusKey(CoroutineContext.Element element, CoroutineContext.Key key) { return CoroutineContext.Element.DefaultImpls.minusKey(element, key); }
    public static CoroutineContext without(CoroutineContext.Element element, CoroutineContext.Key key) { return CoroutineContext.Element.DefaultImpls.minusKey(element, key); }
    public static CoroutineContext plus(CoroutineContext.Element element, CoroutineContext context) { return CoroutineContext.Element.DefaultImpls.plus(element, context); }
    public static CoroutineContext merge(CoroutineContext.Element element, CoroutineContext context) { return CoroutineContext.Element.DefaultImpls.plus(element, context); }
}
