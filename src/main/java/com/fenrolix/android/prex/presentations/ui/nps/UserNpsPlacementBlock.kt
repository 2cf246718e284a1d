/*
 * Places the children by passing the placement scope and the measured children to the Measurer's
 * performLayout, so placement uses the positions that measurement computed.
 */
package com.fenrolix.android.prex.presentations.ui.nps

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

internal class UserNpsPlacementBlock(
    private val measurer: Measurer,
    private val measurables: List<Measurable>,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.performLayout(scope, measurables)
    }
}
