/*
 * Members of MultiActionLambda (app/core/MultiActionLambda.kt, an R8-merged class of one-argument lambdas), moved
 * unchanged: the constructor for branch 1 and branch 1 itself are Compose foundation's Box measure policy placement
 * lambda (each placeable placed in the box by its measurable's alignment, BoxKt.placeInBox under R8's name
 * BoxPlacement.place). No file constructs that branch, and the real Compose Box serves it, so this file stays out of
 * the build under "copy of a library class".
 */
package app.core

// A secondary constructor of MultiActionLambda.
    constructor(placeables: Array<SizedLayoutNode>, measurables: List<*>, measurer: LayoutMeasurer2, width: MutableInt, height: MutableInt, measure: SizedMeasure) :
        this(measurables, placeables, measurer, width, height, measure, 1)

// Branch 1 of MultiActionLambda.invoke (`when (branchId)`).
            1 -> {
                val placementContext = p1 as PlacementContext
                val placeables = captured3 as Array<SizedLayoutNode>
                var i = 0
                // Placeables and measurables are paired by position, so the measurables list must
                // be at least as long as the placeables array.
                for (item in placeables) {
                    BoxPlacement.place(
                        placementContext,
                        item,
                        (captured1 as List<*>)[i] as MeasurableNode,
                        (captured4 as LayoutMeasurer2).layoutDirection,
                        (captured5 as MutableInt).value,
                        (captured2 as MutableInt).value,
                        (captured6 as SizedMeasure).packed
                    )
                    i++
                }
            }
