/*
 * Builds the full-screen chart for a symbol from a back-stack entry's arguments. It reads the
 * ticker, the page the chart was expanded from and a price-type title, and derives the product
 * type from the ticker. getSymbolFullChartViewModel receives all of them for SymbolFullChartPage.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.entities.common.utils.getProductType
import com.fenrolix.android.entities.price.PriceType
import com.fenrolix.android.prex.presentations.base.getSymbolFullChartViewModel
import com.fenrolix.android.prex.presentations.ui.common.chart.SymbolFullChartPage

/**
 * Symbol Full Chart Page - [SymbolFullChartPage]
 */
object SymbolFullChartDestination {
  @Composable
  fun invoke(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
  ) {
    val args = entry.arguments
    val ticker = args?.getString("symbol") ?: ""
    val fromPage = args?.getString("char_expand_from_page") ?: ""
    val productType = ticker.getProductType()
    // A missing price type defaults to NONE's title, so PriceType.fromTitle always receives a
    // string.
    val priceType = entry.arguments?.getString("priceType") ?: PriceType.NONE.title
    SymbolFullChartPage(
      model = getSymbolFullChartViewModel(
        ticker = ticker,
        fromPage = fromPage,
        productType = productType,
        priceType = PriceType.fromTitle(priceType)
      )
    )
  }
}
