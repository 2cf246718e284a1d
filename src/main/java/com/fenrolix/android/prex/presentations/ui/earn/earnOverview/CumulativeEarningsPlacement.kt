/*
 * Wraps a ConstraintLayout Measurer and a fixed list of measurables as a function that places
 * children inside a given PlacementScope.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

private class CumulativeEarningsPlacement(private val measurer: Measurer, private val measurables: List<Measurable>) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        measurer.performLayout(placementScope, measurables)
    }
}

/**
 * Identical to the class above; only the name differs.
 */
private class TotalBalancePlacement(private val measurer: Measurer, private val measurables: List<Measurable>) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        measurer.performLayout(placementScope, measurables)
    }
}
