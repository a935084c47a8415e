/*
 * Job contract: suspend for its result, cancel it with a cause, collect or iterate it, and read
 * its state, parent and value.
 */
package app.core;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;

public interface TaskJob
{
    Object awaitResult( Continuation continuation );

    void cancel( CancellationException cause );

    ReflectionDao getState();

    Object collect( ValueCollector collector );

    ReceiveIterator iterator();

    ReflectionDao getParent();

    Object getValue();

}
