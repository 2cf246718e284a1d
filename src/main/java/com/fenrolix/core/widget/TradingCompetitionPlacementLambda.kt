/*
 * Runs the placement step of a constraint layout, giving the measurer's performLayout the current
 * placement scope and the measurables captured when this object was built.
 */
package com.fenrolix.core.widget

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

import kotlin.Unit

class TradingCompetitionPlacementLambda(
  private val measurer: Measurer,
  private val measurables: List<Measurable>,
) : Function1<Placeable.PlacementScope, Unit> {
  override fun invoke(placementScope: Placeable.PlacementScope) {
    measurer.performLayout(placementScope, measurables)
  }
}
