/*
 * Builds the instant-flip screen from a back-stack entry. Position id and symbol default to an
 * empty string when missing, and an absent order attribution becomes OrderAttributionType.NONE.
 * The three values go to getInstantFlipViewModel, whose result InstantFlipPage renders.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.order.attribution.toOrderAttributionType
import com.fenrolix.android.prex.presentations.base.getInstantFlipViewModel
import com.fenrolix.android.prex.presentations.ui.instantFlip.InstantFlipPage

object InstantFlipDestination {
  @Composable
  fun invoke(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
  ) {
    val args = entry.arguments
    val positionId = args?.getString("positionId") ?: ""
    val symbol = args?.getString("symbol") ?: ""
    // NONE is also used when toOrderAttributionType returns null, not only when the argument is
    // missing.
    val orderAttributionType = args?.getString("order_attribution_type")?.toOrderAttributionType()
      ?: OrderAttributionType.NONE
    InstantFlipPage(
      model = getInstantFlipViewModel(
        positionId = positionId,
        symbol = symbol,
        orderAttributionType = orderAttributionType
      )
    )
  }
}
