/*
 * Callback run for one ThreePaneScaffoldRole at a time. It resolves the pane value for the role,
 * asks predicate whether that value is active, and if so adds a LayoutMeasurer3 for the role to
 * sink. Each role has its own Measurable and int: entryFlag with 10, trailFlag with 5 and endFlag
 * with 1. A null Measurable adds nothing. Width and height come from the layout metrics passed
 * through bounds.toPx, and offset is passed along unchanged.
 */
package app.core;


import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.LayoutInfo;

import androidx.compose.ui.semantics.SemanticsNode;
import kotlin.Unit;
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldRole;

public final class SuggestionCollector implements UnaryFunction {
    public final SemanticsNode matcher;
    public final UnaryFunction predicate;
    public final LayoutInfo layout;
    public final MutableTaskList sink;
    public final Measurable entryFlag;
    public final LayoutMeasurer2 bounds;
    public final long offset;
    public final Measurable trailFlag;
    public final Measurable endFlag;

    public SuggestionCollector(SemanticsNode matcher, UnaryFunction predicate, LayoutInfo layout, MutableTaskList sink, Measurable entryFlag, LayoutMeasurer2 bounds, long offset, Measurable trailFlag, Measurable endFlag) {
        this.matcher = matcher;
        this.predicate = predicate;
        this.layout = layout;
        this.sink = sink;
        this.entryFlag = entryFlag;
        this.bounds = bounds;
        this.offset = offset;
        this.trailFlag = trailFlag;
        this.endFlag = endFlag;
    }

    @Override
    public final Object invoke(Object obj) {
        ThreePaneScaffoldRole modality = (ThreePaneScaffoldRole) obj;
        PaneValue paneValue = matcher.resolve(modality);
        // The result is unboxed below, so predicate must return a non-null Boolean or the check
        // throws a NullPointerException.
        Boolean active = (Boolean) predicate.invoke(paneValue);

        if (active) {
            // Branches follow the role's ordinal, so the three cases depend on the enum's
            // declaration order. Any other ordinal throws NoMatchingBranchException.
            switch (modality.ordinal()) {
                case 0: {
                    // Every role uses the same layout metrics. Only the Measurable and the int
                    // passed to LayoutMeasurer3 differ between branches.
                    int width = bounds.toPx(layout.getMetrics().width);
                    int height = bounds.toPx(layout.getMetrics().height);
                    if (entryFlag != null) {
                        sink.add(new LayoutMeasurer3(entryFlag, 10, modality, paneValue, width, height, bounds, offset));
                    }
                    break;
                }
                case 1: {
                    int width = bounds.toPx(layout.getMetrics().width);
                    int height = bounds.toPx(layout.getMetrics().height);
                    if (trailFlag != null) {
                        sink.add(new LayoutMeasurer3(trailFlag, 5, modality, paneValue, width, height, bounds, offset));
                    }
                    break;
                }
                case 2: {
                    int width = bounds.toPx(layout.getMetrics().width);
                    int height = bounds.toPx(layout.getMetrics().height);
                    if (endFlag != null) {
                        sink.add(new LayoutMeasurer3(endFlag, 1, modality, paneValue, width, height, bounds, offset));
                    }
                    break;
                }
                default:
                    throw new NoMatchingBranchException(0);
            }
        }

        return Unit.INSTANCE;
    }
}
