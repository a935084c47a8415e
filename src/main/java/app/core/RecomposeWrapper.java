/*
 * Restart lambda for a composable: it captures every argument of one content.render call and
 * replays that call with a given Composer when recomposition reruns the scope. invoke ignores its
 * integer argument and derives the change flags from the captured changedBits instead. Field names
 * do not match their types: scope holds a SliderState, state a Modifier and shape a ButtonColors2,
 * so check the type before reusing a field.
 */
package app.core;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class RecomposeWrapper extends ComposeLambda implements ArtifactUploader {
    public final ContentLambda content;
    public final SliderState scope;
    public final Modifier state;
    public final boolean enabled;
    public final ButtonColors2 shape;
    public final ArtifactUploader onClick;
    public final ComposableContent onLongClick;
    public final float startPadding;
    public final float endPadding;
    public final int changedBits;

    public RecomposeWrapper(ContentLambda contentLambda, SliderState sliderState, Modifier layoutModifier, boolean enabled, ButtonColors2 buttonColors2, ArtifactUploader artifactUploader, ComposableContent composableContent, float startPadding, float endPadding, int changedBits) {
        // Arity 2 matches invoke's Composer and integer parameters.
        super(2);
        this.content = contentLambda;
        this.scope = sliderState;
        this.state = layoutModifier;
        this.enabled = enabled;
        this.shape = buttonColors2;
        this.onClick = artifactUploader;
        this.onLongClick = composableContent;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // ORing with 1 sets the lowest bit of the stored flags before updateChangedFlags
        // normalises them, e.g. changedBits 6 becomes 7.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        this.content.render(this.scope, this.state, this.enabled, this.shape, this.onClick, this.onLongClick, this.startPadding, this.endPadding, composer, changed);
        return Unit.INSTANCE;
    }
}
