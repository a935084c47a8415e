/*
 * ServiceProvider that ignores attachment and answers the initial-state request at once. It sends
 * an InitialStateEvent holding an empty list, without using the context or the executor.
 */
package app.core;

import android.content.Context;
import kotlin.collections.EmptyList;

public final class StartupListener implements ServiceProvider {
    @Override
    public final void onAttach(ConsumerAdapter2 consumerAdapter2) {
    }

    @Override
    public final void sendInitialState(Context context, DirectExecutor directExecutor, ConsumerAdapter2 consumerAdapter2) {
        consumerAdapter2.accept(new InitialStateEvent(EmptyList.INSTANCE));
    }
}
