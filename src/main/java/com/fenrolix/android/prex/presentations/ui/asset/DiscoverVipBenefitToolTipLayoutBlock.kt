/*
 * Placement lambda that lays out the stored measurables through the measurer's performLayout, run
 * inside the placement scope it is given.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

private class DiscoverVipBenefitToolTipLayoutBlock(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) {
            scope.performLayout(measurables)
        }
    }
}
