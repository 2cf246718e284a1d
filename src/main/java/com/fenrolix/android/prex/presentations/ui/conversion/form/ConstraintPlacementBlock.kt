/*
 * Wraps a Measurer and its measurables as a placement lambda, so placing the children is handed
 * entirely to the measurer's performLayout.
 */
package com.fenrolix.android.prex.presentations.ui.conversion.form

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

internal class ConstraintPlacementBlock(
    private val measurer: Measurer,
    private val measurables: List<Measurable>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        measurer.performLayout(placementScope, measurables)
    }
}
