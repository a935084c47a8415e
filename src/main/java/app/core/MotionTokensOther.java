// Six lambdas of MotionTokens (app/core/MotionTokens.java, composable lambdas made once at class load) moved here
// unchanged: they are built from MotionSpec constants, a merged lambda class that no file defines (the values handed to
// ComposableLambdaImpl as its block: not material3's MotionSchemeKeyTokens, whose constants have other names), and no
// file reads them. They move back into MotionTokens once MotionSpec is in the build.
package app.core;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

abstract class MotionTokensOther {
    public static final ComposableLambdaImpl fastSpatialSpec;
    public static final ComposableLambdaImpl fastEffectsSpec;
    public static final ComposableLambdaImpl emphasizedEffectsSpec;
    public static final ComposableLambdaImpl deceleratedEffectsSpec;
    public static final ComposableLambdaImpl acceleratedEffectsSpec;
    public static final ComposableLambdaImpl colorSpec;

    static {
        MotionSpec fastSpatial = MotionSpec.FAST_SPATIAL;
        fastSpatialSpec = new ComposableLambdaImpl(-217821317, false, fastSpatial);
        MotionSpec fastEffects = MotionSpec.FAST_EFFECTS;
        fastEffectsSpec = new ComposableLambdaImpl(790694746, false, fastEffects);
        MotionSpec emphasizedEffects = MotionSpec.EMPHASIZED_EFFECTS;
        emphasizedEffectsSpec = new ComposableLambdaImpl(-532751649, false, emphasizedEffects);
        MotionSpec deceleratedEffects = MotionSpec.DECELERATED_EFFECTS;
        deceleratedEffectsSpec = new ComposableLambdaImpl(-40965139, false, deceleratedEffects);
        MotionSpec acceleratedEffects = MotionSpec.ACCELERATED_EFFECTS;
        acceleratedEffectsSpec = new ComposableLambdaImpl(900551533, false, acceleratedEffects);
        MotionSpec color = MotionSpec.COLOR;
        colorSpec = new ComposableLambdaImpl(-272035083, false, color);
    }
}
