/*
 * Measures the NPS ConstraintLayout by passing the constraints, layout direction, constraint set
 * and children to the Measurer. The layout takes the size it returns, and UserNpsPlacementBlock
 * does the placement. Two bare state reads subscribe measurement to those states.
 */
package com.fenrolix.android.prex.presentations.ui.nps

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer
import androidx.compose.runtime.MutableState

internal class UserNpsConstraintMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Unit>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // This read's value is unused, but it makes a later write to the tracker trigger a fresh
        // measure.
        contentTracker.value
        val layoutSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            optimizationLevel
        )

        // The bare read lets a write to the remeasure requester force measure to run again.
        remeasureRequesterState.value
        return layout(
            layoutSize.width,
            layoutSize.height,
            placementBlock = UserNpsPlacementBlock(measurer, measurables)
        )
    }
}
