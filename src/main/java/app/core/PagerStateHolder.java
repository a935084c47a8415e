/*
 * Holds a pager's observable Compose state: the current PagerInfo, drag and animation flags, the
 * highest page index and the current page items, plus an unlocked Mutex. scrollToPage writes the
 * current page and getTargetPage reads the target page; both bound the page by maxPage, which is
 * -1 while unset.
 */
package app.core;

import androidx.compose.animation.core.SpringSpec;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

import androidx.compose.ui.unit.Density;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

public final class PagerStateHolder {
    public static final SpringSpec defaultSpring;
    public static final ByteCounter initialFrame;
    public Density scope;
    public final FlingHandler flingHandler;
    public final UnaryFunction scrollConfig;
    public final MutableState infoState;
    public final MutableState isDragging;
    public final MutableState isAnimating;
    public final MutableIntState maxPage;
    public int lastTarget;
    public final MutableState currentPageState;
    public final ProgressStepper scrollAnimator;
    public final Mutex mutex;

    static {
        Float f = 1.0f;
        // Spring with damping ratio 0.8, stiffness 380 and visibility threshold 1.0.
        defaultSpring = new SpringSpec(0.8f, 380.0f, f);
        initialFrame = new ByteCounter(5);
    }

    public PagerStateHolder(PagerInfo state, UnaryFunction unaryFunction) {
        Boolean boolean1 = Boolean.FALSE;
        this.scrollConfig = unaryFunction;
        this.infoState = ComposeSupport.mutableStateOf(state);
        this.isDragging = ComposeSupport.mutableStateOf(boolean1);
        this.isAnimating = ComposeSupport.mutableStateOf(boolean1);
        // maxPage and lastTarget start at -1, meaning no page bound and no target yet.
        this.maxPage = SnapshotIntStateKt.mutableIntStateOf(-1);
        this.lastTarget = -1;
        this.currentPageState = ComposeSupport.mutableStateOf(EmptyItems.EMPTY);
        // Reads the shared array so its holder class is initialised.
        long[] sharedValues = LongArrays.VALUES;
        // The animator and fling handler receive this while it is still being built, after the
        // state fields are set.
        this.scrollAnimator = new ProgressStepper(this);
        this.mutex = MutexKt.Mutex(false);
        this.flingHandler = new FlingHandler(this);
    }

    /**
     * Bounds i with coerceIn against 0 and maxPage. It returns early when currentPage already
     * holds that page; otherwise it writes the page and records it in lastTarget.
     */
    public final void scrollToPage(int i) {
        MutableIntState observableIntState = this.maxPage;
        int page = AetherUiKt.coerceIn(i, 0, observableIntState.getIntValue());
        PagerInfo state = getState();
        if (page == state.currentPage.readValue()) {
            return;
        }
        PagerInfo state2 = getState();
        state2.currentPage.writeValue(page);
        this.lastTarget = page;
    }

    public final int getCurrentPage() {
        return getState().currentPage.readValue();
    }

    public final PagerInfo getState() {
        return (PagerInfo) this.infoState.getValue();
    }

    /**
     * Returns -1 when maxPage is -1 (targetPage is then not read) or when targetPage is -1.
     * Otherwise it returns the target bounded by coerceIn between 0 and maxPage.
     */
    public final int getTargetPage() {
        return this.maxPage.getIntValue() != -1 && getState().targetPage.readValue() != -1 ? AetherUiKt.coerceIn(getState().targetPage.readValue(), 0, this.maxPage.getIntValue()) : -1;
    }

    public final boolean isScrollInProgress() {
        return ((Boolean) this.isDragging.getValue()).booleanValue() || ((Boolean) this.isAnimating.getValue()).booleanValue();
    }
}
