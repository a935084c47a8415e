/*
 * Replays one of two composable calls from stored arguments when invoked with a Composer and an
 * Integer, the shape of a Compose restart callback. The kind field picks the target: 0 and 1 both
 * call AppUtilsKt.ArtifactVersionFilesContent, and any other value calls
 * FeatureFlags.LayoutContent. Both constructors write into the same fields, so what a field holds
 * depends on kind, and invoke casts each field back to the type that kind's constructor stored.
 */
package app.core;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function2;

public final class ComposeRetryLambda implements Function2 {
    /**
     * Chooses the branch in invoke. The first constructor takes it from its caller and needs 0 or
     * 1, because any other value sends its list and string arguments to the layout call, whose
     * casts then fail.
     */
    public final int kind;
    public final Object $items;
    public final Object $extraItems;
    public final Object $label;
    public final Object $extraLabel;
    public final boolean $enabled;
    public final Object $onAction;
    public final boolean $showDetails;
    public final Object $onExtraAction;
    public final Object $colors;
    public final Object $error;
    public final UnaryFunction $onRetry;
    public final int $changed;
    public final int $changed1;

    /**
     * Stores each argument in the field of the same name, with both changed masks kept for the
     * replayed call.
     */
    public ComposeRetryLambda(List items, boolean enabled, String label, UnaryFunction onRetry, Map colors, boolean showDetails, Function2 error, UnaryFunction onAction, List extraItems, String extraLabel, UnaryFunction onExtraAction, int changed, int changed1, int kind) {
        this.kind = kind;
        this.$items = items;
        this.$enabled = enabled;
        this.$label = label;
        this.$onRetry = onRetry;
        this.$colors = colors;
        this.$showDetails = showDetails;
        this.$error = error;
        this.$onAction = onAction;
        this.$extraItems = extraItems;
        this.$extraLabel = extraLabel;
        this.$onExtraAction = onExtraAction;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    /**
     * Fixes kind at 2 and reuses the fields under other names: $items holds the Modifier,
     * $extraItems the position, $label the padding, $extraLabel the colors, $onAction the
     * alignment, $onExtraAction the direction, $colors the arrangement and $error the processor.
     */
    public ComposeRetryLambda(Modifier modifier, ListPosition position, PaddingValues padding, ColorSet colors, boolean enabled, AxisAlignment alignment, boolean showDetails, FlexDirection direction, ArrangementSpec arrangement, FrameProcessor processor, UnaryFunction onRetry, int changed, int changed1) {
        this.kind = 2;
        this.$items = modifier;
        this.$extraItems = position;
        this.$label = padding;
        this.$extraLabel = colors;
        this.$enabled = enabled;
        this.$onAction = alignment;
        this.$showDetails = showDetails;
        this.$onExtraAction = direction;
        this.$colors = arrangement;
        this.$error = processor;
        this.$onRetry = onRetry;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        switch (kind) {
            // The Integer argument is only cast and unboxed, which fails on a null or a
            // non-Integer; its value is never used.
            case 0:
                {
                    ((Integer) obj2).intValue();
                    // Only the first mask has its low bit ORed in before updateChangedFlags, and
                    // the pair becomes the composable's trailing arguments.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                    int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
                    AppUtilsKt.ArtifactVersionFilesContent((List) this.$items, this.$enabled, (String) this.$label, this.$onRetry, (Map) this.$colors, this.$showDetails, (Function2) this.$error, (UnaryFunction) this.$onAction, (List) this.$extraItems, (String) this.$extraLabel, (UnaryFunction) this.$onExtraAction, composer, changed, changed1);
                    return KotlinUnit.INSTANCE;
                }
            // Kind 1 makes exactly the same call with the same arguments as kind 0.
            case 1:
                {
                    ((Integer) obj2).intValue();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                    int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
                    AppUtilsKt.ArtifactVersionFilesContent((List) this.$items, this.$enabled, (String) this.$label, this.$onRetry, (Map) this.$colors, this.$showDetails, (Function2) this.$error, (UnaryFunction) this.$onAction, (List) this.$extraItems, (String) this.$extraLabel, (UnaryFunction) this.$onExtraAction, composer, changed, changed1);
                    return KotlinUnit.INSTANCE;
                }
            // Here getClass does the null check that intValue does in the other branches.
            default:
                {
                    ((Integer) obj2).getClass();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                    int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
                    FrameProcessor processor = (FrameProcessor) this.$error;
                    UnaryFunction onRetry = this.$onRetry;
                    // Fields are cast back in the parameter order of LayoutContent, not by their
                    // names, so a change to either signature must keep this in step with the
                    // second constructor.
                    FeatureFlags.LayoutContent((Modifier) this.$items, (ListPosition) this.$extraItems, (PaddingValues) this.$label, (ColorSet) this.$extraLabel, this.$enabled, (AxisAlignment) this.$onAction, this.$showDetails, (FlexDirection) this.$onExtraAction, (ArrangementSpec) this.$colors, processor, onRetry, composer, changed, changed1);
                    return KotlinUnit.INSTANCE;
                }
        }
    }
}
