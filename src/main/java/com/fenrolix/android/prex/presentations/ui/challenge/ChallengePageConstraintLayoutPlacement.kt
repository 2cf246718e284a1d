/*
 * Runs the placement pass by handing the received placement scope and the measurables captured at
 * construction to measurer.performLayout.
 */
package com.fenrolix.android.prex.presentations.ui.challenge

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

private class ChallengePageConstraintLayoutPlacement(private val measurer: Measurer, private val measurables: List<Measurable>) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        measurer.performLayout(placementScope, measurables)
    }

}
