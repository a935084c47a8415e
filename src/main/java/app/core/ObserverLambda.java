/*
 * Two callbacks chosen by kind. The default kind registers onChanged in the state's cache list and
 * returns a DisposeAction holding the state and onChanged. Kind 0 receives a TextLayoutResult,
 * stores it in the state's holder, then passes it to onChanged.
 */
package app.core;

import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public final class ObserverLambda implements UnaryFunction
{
    public final int kind;
    public final AttachmentListView state;
    public final UnaryFunction onChanged;
    
    public ObserverLambda(final AttachmentListView state, final UnaryFunction onChanged, final int kind) {
        this.kind = kind;
        this.state = state;
        this.onChanged = onChanged;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final int kind = this.kind;
        switch (kind) {
            default: {
                // The context argument is cast but otherwise unused; the default branch reads
                // state without a null check.
                final CoroutineContext context2 = (CoroutineContext)o;
                final SnapshotStateList cache = this.state.cache;
                final UnaryFunction onChanged = this.onChanged;
                cache.add(onChanged);
                // The DisposeAction gets the same onChanged instance that was just added to the
                // cache.
                return new DisposeAction(this.state, 18, onChanged);
            }
            case 0: {
                final TextLayoutResult value = (TextLayoutResult)o;
                final AttachmentListView state = this.state;
                // Only this branch tolerates a null state or onChanged, skipping each step whose
                // target is missing.
                if (state != null) {
                    state.state.setValue(value);
                }
                final UnaryFunction onChanged = this.onChanged;
                if (onChanged != null) {
                    onChanged.invoke(value);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
