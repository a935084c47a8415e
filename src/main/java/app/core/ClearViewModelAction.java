/*
 * Single-argument suspend action that clears the captured ViewModelHolder. invoke builds a fresh
 * instance through create with the given continuation and runs invokeSuspend on it with Unit at
 * once, so each call clears the holder once.
 */
package app.core;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ClearViewModelAction extends SuspendLambda implements UnaryFunction {
    public final ViewModelHolder $viewModel;

    public ClearViewModelAction(ViewModelHolder viewModelHolder, Continuation continuation2) {
        super(1, continuation2);
        this.$viewModel = viewModelHolder;
    }

    @Override
    public final Continuation create(Continuation continuation2) {
        return new ClearViewModelAction(this.$viewModel, continuation2);
    }

    @Override
    public final Object invoke(Object object) {
        ClearViewModelAction action = (ClearViewModelAction) create((Continuation) object);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        // The incoming result goes through RequestManager.throwIfFailure before clear, so clear
        // runs only if that call returns.
        RequestManager.throwIfFailure(object);
        this.$viewModel.clear();
        return Unit.INSTANCE;
    }
}
