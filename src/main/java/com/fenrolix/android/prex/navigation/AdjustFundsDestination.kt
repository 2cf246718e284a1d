/*
 * Builds the adjust-funds screen for a navigation back-stack entry. It reads the position id,
 * symbol, category and order attribution from the entry's arguments, and replaces each missing
 * value with an empty string or a NONE constant. It passes them to getAdjustFundsViewModel, whose
 * result drives AdjustFundsPage.
 */
package com.fenrolix.android.prex.navigation

import android.os.Build
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.entities.asset.AdjustFundsCategory
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.order.attribution.toOrderAttributionType
import com.fenrolix.android.prex.presentations.base.getAdjustFundsViewModel
import com.fenrolix.android.prex.presentations.ui.adjustFunds.AdjustFundsPage

object AdjustFundsDestination {
  @Composable
  fun invoke(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
  ) {
    val args = entry.arguments
    val positionId = args?.getString("positionId") ?: ""
    val symbol = args?.getString("symbol") ?: ""
    // From API 33 (TIRAMISU) the typed getSerializable overload is used, while older releases only
    // offer the untyped call, so its result is cast. A null from either branch falls back to
    // AdjustFundsCategory.NONE.
    val category = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      args?.getSerializable(
        "AdjustFundsPageCategory",
        AdjustFundsCategory::class.java
      )
    } else {
      @Suppress("DEPRECATION")
      args?.getSerializable("AdjustFundsPageCategory") as AdjustFundsCategory?
    } ?: AdjustFundsCategory.NONE
    val orderAttributionType = args?.getString("order_attribution_type")?.toOrderAttributionType()
      ?: OrderAttributionType.NONE
    AdjustFundsPage(
      viewModel = getAdjustFundsViewModel(
        positionId = positionId,
        symbol = symbol,
        category = category,
        orderAttributionType = orderAttributionType
      )
    )
  }
}
