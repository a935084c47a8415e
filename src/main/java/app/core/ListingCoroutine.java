/*
 * Suspend lambda that resets a BackupViewModel's listing display and then launches a
 * BackupListLoader. It clears listingState, sets loading to true, sets the status text, empties
 * items and starts the loader. It does not suspend itself, so invokeSuspend finishes straight
 * away.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class ListingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BackupViewModel viewModel;
    public final RcloneRemote listingRepo;

    public ListingCoroutine(BackupViewModel backupViewModel, RcloneRemote rcloneRemote, Continuation continuation) {
        super(2, continuation);
        this.viewModel = backupViewModel;
        this.listingRepo = rcloneRemote;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ListingCoroutine(this.viewModel, this.listingRepo, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // create builds a fresh copy bound to the new continuation, and invoke runs that copy at
        // once with Unit.
        ListingCoroutine coroutine = (ListingCoroutine) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(obj);
        BackupViewModel viewModel = this.viewModel;
        // All four updates happen before the loader is launched, so the display is already cleared
        // and marked as loading when loading begins.
        viewModel.listingState.setValue(null);
        RcloneRemote rcloneRemote = this.listingRepo;
        Boolean bool = Boolean.TRUE;
        FlowStateHolder loading = viewModel.loading;
        loading.updateState(null, bool);
        FlowStateHolder statusMessage = viewModel.statusMessage;
        statusMessage.updateState(null, "Listing…");
        EmptyList emptyList = EmptyList.INSTANCE;
        FlowStateHolder items = viewModel.items;
        items.updateState(null, emptyList);
        // The loader is launched in the scope obtained from the view model and is not awaited, so
        // this lambda returns while the listing runs.
        CoroutineLauncher.launch(ActionParser.scopeOf(viewModel), null, null, new BackupListLoader(viewModel, rcloneRemote, null), 3);
        return Unit.INSTANCE;
    }
}
