/*
 * Builds the animated body of a panel as a composable lambda. On each composition it reuses one
 * remembered visibility holder, builds scale-and-fade enter and exit specs, and passes them with
 * an AnimatedPanelBody content lambda to androidx.compose.animation.b.b. The ten constructor
 * values are stored once and copied into every AnimatedPanelBody it creates.
 */
package app.core;

import androidx.compose.foundation.ScrollState;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class AnimatedPanelContent implements Function2 {
    public final float $alpha;
    public final PanelStroke $background;
    public final float $cornerRadius;
    public final long $durationMillis;
    public final float $elevation;
    public final ScrollState $enterTransition;
    public final boolean $expanded;
    public final ContentLambda $content;
    public final TaskScheduler $border;
    public final Modifier $colors;

    public AnimatedPanelContent(boolean expanded, Modifier colors, float cornerRadius, float elevation, TaskScheduler border, long durationMillis, float alpha, PanelStroke background, ScrollState enterTransition, ContentLambda content) {
        this.$expanded = expanded;
        this.$colors = colors;
        this.$cornerRadius = cornerRadius;
        this.$elevation = elevation;
        this.$border = border;
        this.$durationMillis = durationMillis;
        this.$alpha = alpha;
        this.$background = background;
        this.$enterTransition = enterTransition;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the changed flags in the low two bits equal 2 and the composer reports it may skip,
        // the whole group is skipped. In that case the holder, the specs and the body lambda are
        // not touched.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        composer.startReplaceGroup(-1160063870);
        // A new holder is made and stored only when the remembered value equals
        // ThemeDefaults2.defaultSpacing. Later compositions reuse the stored holder, so its state
        // survives recomposition.
        Object remembered = composer.rememberedValue();
        if (remembered == ThemeDefaults2.defaultSpacing) {
            // The holder starts at false and its target is set to true at once, so its initial and
            // target values differ from the first composition.
            remembered = new BooleanHolder(false);
            ((BooleanHolder) remembered).target.setValue(true);
            composer.updateRememberedValue(remembered);
        }
        BooleanHolder booleanHolder = (BooleanHolder) remembered;
        composer.endReplaceGroup();
        // The enter spec scales in from 0.85 and then fades in, and both tweens get 200 as their
        // first argument. The scale origin is Origins.of(1, 0) when $expanded is true and
        // Origins.of(0, 0) otherwise.
        AbstractButton anchorX = AnimationSpecs.scaleIn(0.85f, this.$expanded ? Origins.of(1.0f, 0.0f) : Origins.of(0.0f, 0.0f), ActionParser.tweenSpec(200, 0, null, 6)).then(AnimationSpecs.fadeIn(ActionParser.tweenSpec(200, 0, null, 6), 0.0f, 2));
        // The exit spec scales out and then fades out, using 120 where the enter spec uses 200,
        // and it takes no origin.
        AnimationSequence animationSequence = AnimationSpecs.scaleOut(ActionParser.tweenSpec(120, 0, null, 6), 0.0f, 6).then(AnimationSpecs.fadeOut(ActionParser.tweenSpec(120, 0, null, 6), 2));
        final ContentLambda content = this.$content;
        final Modifier colors = this.$colors;
        final float cornerRadius = this.$cornerRadius;
        final float elevation = this.$elevation;
        final TaskScheduler border = this.$border;
        final long durationMillis = this.$durationMillis;
        final float alpha = this.$alpha;
        final PanelStroke background = this.$background;
        final ScrollState enterTransition = this.$enterTransition;
        androidx.compose.animation.b.b(booleanHolder, null, anchorX, animationSequence, null, ActionParser.rememberLambda(-566926595, new AnimatedPanelBody(colors, cornerRadius, elevation, border, durationMillis, alpha, background, enterTransition, content), composer), composer, 199680);
        return Unit.INSTANCE;
    }
}
