/*
 * A no-argument action bound to a coroutine scope; its variant picks between computing a density
 * scale and launching a coroutine.
 */
package app.core;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class ThunkRunner implements Thunk {
    public final int variant;
    public final CoroutineScope owner;

    public ThunkRunner(CoroutineScope coroutineScope, int i) {
        this.variant = i;
        this.owner = coroutineScope;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return UiUtils.densityScale(this.owner.o());
            // Any variant other than 0 starts ScopeLaunchBlock in the owner scope and returns at
            // once, without waiting for it.
            default:
                ScopeLaunchBlock launchBlock = new ScopeLaunchBlock(2, null);
                CoroutineLauncher.launch(this.owner, null, null, launchBlock, 3);
                return Unit.INSTANCE;
        }
    }
}
