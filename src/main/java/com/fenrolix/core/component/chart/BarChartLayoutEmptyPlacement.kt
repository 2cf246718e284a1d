/*
 * A placement block that places nothing, for layouts with no items.
 */
package com.fenrolix.core.component.chart

import androidx.compose.ui.layout.Placeable

internal object BarChartLayoutEmptyPlacement : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {}
}
