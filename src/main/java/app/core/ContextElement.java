package app.core;

/** 协程上下文接口。 */
public interface ContextElement {
    /**
     * Both plus and get take a Closeable2 as their key argument.
     */
    ContextElement plus(Closeable2 closeable);

    Keyed get(Closeable2 closeable);

    Object fold(Function2 function2, Object obj);

    ContextElement minusKey(ContextElement key);
}
