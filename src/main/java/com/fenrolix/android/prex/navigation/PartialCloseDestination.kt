/*
 * Builds the partial-close screen for a position. Position id and symbol come from the back-stack
 * entry's arguments and default to an empty string, and the order attribution string is mapped to
 * an OrderAttributionType, or NONE when missing. getPositionPartialCloseViewModel turns these into
 * the view model that PartialClosePage renders.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.order.attribution.toOrderAttributionType
import com.fenrolix.android.prex.presentations.base.getPositionPartialCloseViewModel
import com.fenrolix.android.prex.presentations.ui.close.partial.PartialClosePage

object PartialCloseDestination {
  @Composable
  fun invoke(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
  ) {
    val args = entry.arguments
    val positionId = args?.getString("positionId") ?: ""
    val symbol = args?.getString("symbol") ?: ""
    val orderAttributionType = args?.getString("order_attribution_type")?.toOrderAttributionType()
      ?: OrderAttributionType.NONE
    PartialClosePage(
      viewModel = getPositionPartialCloseViewModel(
        positionId = positionId,
        symbol = symbol,
        orderAttributionType = orderAttributionType
      )
    )
  }
}
