/*
 * Pairs an atomic reference, initially null, with a coroutine scope obtained from
 * ActionParser.create.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;
import kotlinx.coroutines.CoroutineScope;

public final class AtomicSlot {

    public final AtomicReference ref = new AtomicReference<>(null);
    public final CoroutineScope scope = ActionParser.create();
}
