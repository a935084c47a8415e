/*
 * AppUiHelpers subclass that owns one LayoutDelegate, created with the instance. layoutContent
 * passes its four arguments to that delegate's performLayout in the same order and adds nothing of
 * its own.
 */
package app.core;

import androidx.annotation.NonNull;

public final class DelegatingHost extends AppUiHelpers {

    public final LayoutDelegate delegate = new LayoutDelegate();

    public final void layoutContent(
        @NonNull SlotSink slotSink,
        @NonNull PagingInput pagingInput,
        @NonNull CompositionHandle composition,
        @NonNull ApplyObserver applyObserver
    ) {
        this.delegate.performLayout(slotSink, pagingInput, composition, applyObserver);
    }
}
