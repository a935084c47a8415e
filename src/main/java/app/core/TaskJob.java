package app.core;

import java.util.concurrent.CancellationException;

/**
 * Handle for a running task: await, cancel, collect, iterate and query state.
 */
public interface TaskJob
{
    Object awaitResult( Continuation2 continuation );

    void cancel( CancellationException cause );

    ReflectionDao getState();

    Object collect( ValueCollector collector );

    ReceiveIterator iterator();

    ReflectionDao getParent();

    Object getValue();

}
