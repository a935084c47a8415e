/*
 * Tracks one item's placement, appearance and disappearance animations as observable Compose state
 * and runs their work on the given coroutine scope. The constructor asks the Owner for an
 * animator. startAppearanceAnimation sets the animator's alpha to 0 and launches an appearance
 * task when an appearance spec is set. release stops whatever is flagged as running, hands the
 * animator back to the Owner and clears every spec. Offsets are packed into longs, and UNSPECIFIED
 * means no offset yet.
 */
package app.core;

import androidx.compose.ui.node.Owner;
import androidx.compose.animation.core.Animatable;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;

public final class AnimationController {
    public static final int $stable = 0;
    // Both packed 32-bit halves set to Integer.MAX_VALUE: marks an offset that is not known yet.
    public static final long UNSPECIFIED;
    public AnimationSpec appearanceSpec;
    public final Function0 callback;
    public final MutableState placementInProgress;
    public final MutableState appearanceInProgress;
    public final MutableState disappearanceInProgress;
    public final MutableState disappearanceFinished;
    public long currentOffset;
    public ClickHandler animator;
    public final Owner owner;
    public AnimationSpec placementSpec;
    public AnimationSpec disappearanceSpec;
    public long finalOffset;
    public boolean pendingPlacement;
    public final Animatable offsetAnimatable;
    public final Animatable alphaAnimatable;
    public final MutableState placementDelta;
    public long lookaheadOffset;

    public final CoroutineScope coroutineScope;

    static {
        // Worked value: 0x7FFFFFFF shifted left by 32 and ORed with its own low 32 bits gives
        // 0x7FFFFFFF7FFFFFFF.
        long j = 2147483647L;
        UNSPECIFIED = ((j << 32) | (4294967295L & j));
    }

    /**
     * A null owner leaves animator null, which keeps the first branch of startAppearanceAnimation
     * from running. Both offsets start UNSPECIFIED, finalOffset and placementDelta start at 0, and
     * alpha starts fully opaque at 1.0.
     */
    public AnimationController(CoroutineScope coroutineScope, Owner owner, Function0 voidAction) {
        this.coroutineScope = coroutineScope;
        this.owner = owner;
        this.callback = voidAction;
        Boolean bool = Boolean.FALSE;
        this.placementInProgress = ComposeSupport.mutableStateOf(bool);
        this.appearanceInProgress = ComposeSupport.mutableStateOf(bool);
        this.disappearanceInProgress = ComposeSupport.mutableStateOf(bool);
        this.disappearanceFinished = ComposeSupport.mutableStateOf(bool);
        long j = UNSPECIFIED;
        this.currentOffset = j;
        this.finalOffset = 0L;
        this.animator = owner != null ? owner.createAnimator() : null;
        this.offsetAnimatable = new DismissCallback(new IntPair2(0L), AbstractWebElement.structuralPolicy, null, 12);
        this.alphaAnimatable = new DismissCallback(Float.valueOf(1.0f), AbstractWebElement.referentialPolicy, null, 12);
        this.placementDelta = ComposeSupport.mutableStateOf(new IntPair2(0L));
        this.lookaheadOffset = j;
    }

    /**
     * Runs at most one appearance at a time. With no appearance running and both a spec and an
     * animator present, it flags the appearance and launches AppearanceAnimationTask. Otherwise,
     * if a disappearance is running, it sets alpha back to 1 and launches AlphaRestoreTask. In any
     * other case it does nothing.
     */
    public final void startAppearanceAnimation() {
        ClickHandler clickHandler = this.animator;
        AnimationSpec animationSpec = this.appearanceSpec;
        boolean inProgress = ((Boolean) this.appearanceInProgress.getValue()).booleanValue();
        if (!inProgress && animationSpec != null && clickHandler != null) {
            setAppearanceInProgress(true);
            // During a disappearance the alpha is left at its current value and the task gets
            // resetAlpha false; otherwise the alpha drops to 0 first.
            boolean disappearing = isDisappearanceInProgress();
            boolean resetAlpha = !disappearing;
            if (!disappearing) {
                clickHandler.setAlpha(0.0f);
            }
            BuildersKt.launch_6$default(this.coroutineScope, null, null, new AppearanceAnimationTask(resetAlpha, this, animationSpec, clickHandler, null), 3);
            return;
        }
        if (isDisappearanceInProgress()) {
            if (clickHandler != null) {
                clickHandler.setAlpha(1.0f);
            }
            BuildersKt.launch_6$default(this.coroutineScope, null, null, new AlphaRestoreTask(this, null), 3);
        }
    }

    /**
     * Each flag is cleared before its stop task is launched, so all three read false as soon as
     * release returns. Afterwards animator and appearanceSpec are null, so the first branch of
     * startAppearanceAnimation needs both to be set again.
     */
    public final void release() {
        if (((Boolean) this.placementInProgress.getValue()).booleanValue()) {
            setPlacementInProgress(false);
            BuildersKt.launch_6$default(this.coroutineScope, null, null, new HolderRefreshTask(this, null), 3);
        }
        if (((Boolean) this.appearanceInProgress.getValue()).booleanValue()) {
            setAppearanceInProgress(false);
            BuildersKt.launch_6$default(this.coroutineScope, null, null, new AppearanceStopTask(this, null), 3);
        }
        if (isDisappearanceInProgress()) {
            setDisappearanceInProgress(false);
            BuildersKt.launch_6$default(this.coroutineScope, null, null, new PollingSyncJob(this, null), 3);
        }
        this.pendingPlacement = false;
        setPlacementDelta(0L);
        // Placement state goes back to its initial values: no pending placement, a zero delta and
        // an unknown offset.
        this.currentOffset = UNSPECIFIED;
        // The animator is handed back to the owner only when both exist; the field is nulled
        // either way.
        ClickHandler clickHandler = this.animator;
        if (clickHandler != null) {
            Owner owner = this.owner;
            if (owner != null) {
                owner.release(clickHandler);
            }
        }
        this.animator = null;
        this.appearanceSpec = null;
        this.disappearanceSpec = null;
        this.placementSpec = null;
    }

    public final boolean isDisappearanceInProgress() {
        return ((Boolean) this.disappearanceInProgress.getValue()).booleanValue();
    }

    public final void setAppearanceInProgress(boolean z) {
        this.appearanceInProgress.setValue(Boolean.valueOf(z));
    }

    public final void setDisappearanceInProgress(boolean z) {
        this.disappearanceInProgress.setValue(Boolean.valueOf(z));
    }

    public final void setPlacementInProgress(boolean z) {
        this.placementInProgress.setValue(Boolean.valueOf(z));
    }

    /**
     * Wraps the packed offset in IntPair2 so that readers of placementDelta observe the new value.
     */
    public final void setPlacementDelta(long j) {
        this.placementDelta.setValue(new IntPair2(j));
    }
}
