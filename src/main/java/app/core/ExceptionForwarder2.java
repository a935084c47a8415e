package app.core;
import kotlin.coroutines.CoroutineContext;

/**
 * Reports the exception, then hands it to the handler found in the holder's context,
 * or rethrows it when there is none.
 */
public final class ExceptionForwarder2 extends BaseKeyedElement implements ErrorHandler {
    public final ItemKeyedProvider scope;
    public final ExceptionHandlerHolder handlerHolder;

    public ExceptionForwarder2(ItemKeyedProvider coroutineScope, ExceptionHandlerHolder coroutineExceptionHandler) {
        super(LayoutTokens.HANDLER_KEY);
        this.scope = coroutineScope;
        this.handlerHolder = coroutineExceptionHandler;
    }

    @Override
    public final void onError(CoroutineContext coroutineContext, Throwable th) {
        ItemKeyedProvider handlerContext = this.scope;
        ExceptionHandlerHolder holder = this.handlerHolder;
        // Reporting comes first, so it still runs when no handler is found and the throwable is
        // rethrown.
        ActionParser.dispatch(th, new LambdaDispatcher2(handlerContext, 20, holder));
        // The handler comes from the holder's context, not from the context passed to onError.
        ErrorHandler handler = (ErrorHandler) holder.context.getElement(LayoutTokens.HANDLER_KEY);
        if (handler == null) {
            throw ExceptionForwarder2.<RuntimeException>rethrow(th);
        }
        handler.onError(coroutineContext, th);
    }

    // Throws the given throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets any throwable, checked or not, escape unwrapped without a throws
        // clause.
        throw (T) thrown;
    }
}
