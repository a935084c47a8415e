/*
 * Runs a measure block inside a subcomposition node's state. It first copies the caller's layout
 * direction, density and font scale into the node's measure scope. It then picks either the
 * lookahead scope or the regular scope, resets the matching counter, runs the block with the given
 * constraints, and wraps the result in a MeasuredNode. That wrapper also holds the counter value
 * after the block and a flag set to 0 for the lookahead branch and 1 for the regular branch.
 */
package app.core;

import androidx.compose.ui.layout.LayoutNodeSubcompositionsState;

import androidx.compose.ui.unit.Constraints;

import androidx.compose.ui.layout.MeasureResult;

import java.util.List;
import kotlin.jvm.functions.Function2;

public final class MeasuringLayoutNode extends FailingMeasurePolicy {
    public final Function2 measureBlock;
    public final LayoutNodeSubcompositionsState.NodeState nodeState;

    public MeasuringLayoutNode(LayoutNodeSubcompositionsState.NodeState nodeState, Function2 function2, String str) {
        super(str);
        this.nodeState = nodeState;
        this.measureBlock = function2;
    }

    @Override
    public final MeasureResult measure(LayoutMeasurer2 measureScope, List measurables, long j) {
        LayoutNodeSubcompositionsState.NodeState nodeState = this.nodeState;
        nodeState.measureScope.layoutDirection = measureScope.getLayoutDirection();
        nodeState.measureScope.density = measureScope.getDensity();
        nodeState.measureScope.fontScale = measureScope.getFontScale();
        // The lookahead scope is used only when this pass is not itself lookahead and the node's
        // config has a lookahead set.
        if (!measureScope.isLookingAhead() && nodeState.config.lookahead != null) {
            // The counter is reset before the block runs, so the value read after it counts only
            // what this call adds.
            nodeState.lookaheadCount = 0;
            Function2 measureBlock = this.measureBlock;
            Constraints constraints = new Constraints(j);
            MeasureResult result = (MeasureResult) measureBlock.invoke(nodeState.lookaheadScope, constraints);
            return new MeasuredNode(result, nodeState, nodeState.lookaheadCount, result, 0);
        }
        nodeState.measuredCount = 0;
        Function2 measureBlock2 = this.measureBlock;
        Constraints constraints2 = new Constraints(j);
        MeasureResult result2 = (MeasureResult) measureBlock2.invoke(nodeState.measureScope, constraints2);
        return new MeasuredNode(result2, nodeState, nodeState.measuredCount, result2, 1);
    }
}
