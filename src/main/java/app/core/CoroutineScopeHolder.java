/*
 * Builds one coroutine scope per owner. It combines a context from the shared factory and the IO
 * dispatcher with AppCoroutineContext and an ExceptionHandler.
 */
package app.core;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineScopeHolder {
    /**
     * Created once in the static initializer from LayoutTokens.DEFAULT and shared by every
     * instance.
     */
    public static final ScopeFactory factory;
    public final AppOwner owner;
    public final CoroutineScope scope;

    static {
        LayoutTokens tokens = LayoutTokens.DEFAULT;
        factory = new ScopeFactory(tokens);
    }

    public CoroutineScopeHolder(AppOwner appOwner) {
        AppCoroutineContext context = AppCoroutineContext.INSTANCE;
        this.owner = appOwner;
        IoDispatcher dispatcher = DispatcherHolder.io;
        // getClass() only dereferences factory, so a null factory fails here with
        // NullPointerException.
        factory.getClass();
        this.scope = AnimationFactory.scopeOf(CoroutineContexts.contextFor(factory, dispatcher).plus(context).plus(new ExceptionHandler(null)));
    }
}
