/*
 * Remembers one AnimationSequence per call site and launches two effects that drive it. The first
 * call in the process gets a first-run flag, kept across recompositions. The sequence is rebuilt
 * only when that flag changes, and the effects restart when their key arrays change. DockSignals
 * supplies a shared boolean and counter read on every composition. Each startGroup is matched by
 * an endGroup in the same order, which keeps the composer's group structure stable.
 */
package app.core;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class DockStateHolder {
    public static final AetherMotionSpec DEFAULT_THEME;

    static {
        AetherMotionSpec aetherMotionSpec = AetherMotionDefaults.DEFAULT;
        // Copies every part of the default spec except the hero phase, which is replaced by a new
        // HeroSpec(959).
        HeroSpec heroSpec = new HeroSpec(959);
        BackgroundPhase backgroundPhase = aetherMotionSpec.background;
        Intrinsics.checkNotNullParameter(backgroundPhase, "background");
        ItemsPhase itemsPhase = aetherMotionSpec.items;
        Intrinsics.checkNotNullParameter(itemsPhase, "items");
        AetherDockPhase aetherDockPhase = aetherMotionSpec.dock;
        Intrinsics.checkNotNullParameter(aetherDockPhase, "dock");
        DEFAULT_THEME = new AetherMotionSpec(backgroundPhase, heroSpec, itemsPhase, aetherDockPhase, aetherMotionSpec.heroToItemsGapMs, aetherMotionSpec.totalBudgetMs, aetherMotionSpec.hardCapMs);
    }

    public static final AnimationSequence rememberDockState(Composer composer) {
        composer.startReplaceGroup(-294504209);
        composer.startReplaceGroup(-577754957);
        Object firstCached = composer.rememberedValue();
        // This object is the composer's marker for a remembered slot that is still empty; each
        // cache below compares against it.
        Object appServices3 = ThemeDefaults2.defaultSpacing;
        if (firstCached == appServices3) {
            // Only the first caller in the process sees true
            boolean z = !ResultKt.initialized;
            ResultKt.initialized = true;
            firstCached = Boolean.valueOf(z);
            composer.updateRememberedValue(firstCached);
        }
        // Remembered at this position, so recompositions keep the answer from the first
        // composition even though the global flag is now true.
        Boolean first = (Boolean) firstCached;
        boolean isFirst = first.booleanValue();
        composer.endReplaceGroup();
        Boolean flagValue = (Boolean) DockSignals.booleanState.getValue();
        boolean flag = flagValue.booleanValue();
        int counter = DockSignals.intState.readValue();
        AetherMotionSpec aetherMotionSpec = DEFAULT_THEME;
        // z3 holds only for the first call when the shared boolean is false; z4 is true for every
        // later call.
        boolean z3 = isFirst && !flag;
        boolean z4 = !isFirst;
        composer.startReplaceGroup(-1743112325);
        composer.startReplaceGroup(-1701595646);
        Object cachedThunk = composer.rememberedValue();
        if (cachedThunk == appServices3) {
            // Built once and kept for the life of this call site.
            cachedThunk = new ProviderTask(15);
            composer.updateRememberedValue(cachedThunk);
        }
        Thunk thunk = (Thunk) cachedThunk;
        composer.endReplaceGroup();
        composer.startReplaceGroup(-1701591213);
        boolean sequenceChanged = composer.changed(z4);
        Object cachedSequence = composer.rememberedValue();
        // Rebuilt whenever z4 differs from the last composition, so a changed first-run flag gives
        // a fresh sequence.
        if (sequenceChanged || cachedSequence == appServices3) {
            AnimationSequence animationSequence = new AnimationSequence(aetherMotionSpec, z4);
            composer.updateRememberedValue(animationSequence);
            cachedSequence = animationSequence;
        }
        AnimationSequence animationSequence2 = (AnimationSequence) cachedSequence;
        composer.endReplaceGroup();
        composer.startReplaceGroup(-1701586593);
        boolean animationDisabled = ComposeUtils.isAnimationDisabled(composer);
        composer.endReplaceGroup();
        MutableState thunkState = ResultKt.rememberStateOf(thunk, composer);
        // The effect restarts whenever any of these keys change, including the sequence's clock
        // value read on this composition.
        Object[] keys = {animationSequence2, Integer.valueOf(animationSequence2.clock.getIntValue()), Boolean.valueOf(z3), Boolean.valueOf(animationDisabled)};
        composer.startReplaceGroup(-1701578260);
        // Bitwise OR is used so every changed check runs and records its input, instead of
        // stopping at the first true.
        boolean effectChanged = composer.changed(animationDisabled) | composer.changedInstance(animationSequence2) | composer.changed(z3) | composer.changedInstance(thunkState);
        Object cachedEffect = composer.rememberedValue();
        if (effectChanged || cachedEffect == appServices3) {
            ForceSyncCoroutine forceSyncCoroutine = new ForceSyncCoroutine(animationDisabled, animationSequence2, z3, thunkState, null);
            composer.updateRememberedValue(forceSyncCoroutine);
            cachedEffect = forceSyncCoroutine;
        }
        composer.endReplaceGroup();
        Effects.launchedEffect(keys, (Function2) cachedEffect, composer);
        composer.endReplaceGroup();
        // This effect also restarts when the DockSignals counter changes, although its lambda is
        // rebuilt only when the sequence or the shared boolean change.
        Object[] introKeys = {animationSequence2, first, flagValue, Integer.valueOf(counter)};
        composer.startReplaceGroup(-577736599);
        boolean introChanged = composer.changedInstance(animationSequence2) | composer.changed(flag);
        Object cachedIntro = composer.rememberedValue();
        if (introChanged || cachedIntro == appServices3) {
            cachedIntro = new IntroSyncCoroutine(isFirst, animationSequence2, flag, null);
            composer.updateRememberedValue(cachedIntro);
        }
        Function2 introEffect = (Function2) cachedIntro;
        composer.endReplaceGroup();
        Effects.launchedEffect(introKeys, introEffect, composer);
        composer.endReplaceGroup();
        // Returns the same remembered sequence both effects were given.
        return animationSequence2;
    }
}
