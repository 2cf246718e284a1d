/*
 * Builds tag strings for the selection screens and attaches them to Compose modifiers through
 * taid. Enum values map to fixed keys. The per-row modifiers join a prefix read from
 * LocalSelectionsAID with a field name and the short display name, so the prefix has to be
 * provided above the rows. The favorite, sort and tab modifiers build their strings directly and
 * ignore that prefix.
 */
package com.fenrolix.trade.presentation.component.selection

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.fenrolix.android.entities.trade.PriceChangeTimeFrame
import com.fenrolix.android.entities.trade.SelectionType
import com.fenrolix.core.ext.taid
import com.fenrolix.trade.entities.TradeSortingTypeVO

/**
 * Prefix for row tags; rows outside any provider get the empty default.
 */
internal val LocalSelectionsAID: ProvidableCompositionLocal<String> = compositionLocalOf { "" }

internal fun SelectionType.aid(): String = when (this) {
  // Both holding-type selections share one key.
  SelectionType.OpenPositions,
  SelectionType.OpenHoldings -> "carousel_no1"
  SelectionType.Favorites -> "carousel_no7"
  SelectionType.NewListings -> "carousel_no2"
  SelectionType.TopMovers -> "carousel_no3"
  SelectionType.FrequentlyTraded -> "carousel_no4"
  SelectionType.HighVolume -> "carousel_no5"
  SelectionType.HighFundingRates -> "carousel_no6"
  SelectionType.HotTradingPairs -> "carousel_no9"
  SelectionType.Categories -> "carousel_no8"
  SelectionType.All -> "all_selections"
}

internal fun TradeSortingTypeVO.aid(): String = when (this) {
  TradeSortingTypeVO.None -> ""
  TradeSortingTypeVO.Name -> "name"
  TradeSortingTypeVO.Volume -> "volume"
  TradeSortingTypeVO.MaxLeverage -> "leverage"
  TradeSortingTypeVO.Price -> "price"
  // All three price-change timeframes collapse to the same key.
  TradeSortingTypeVO.PriceChange5M,
  TradeSortingTypeVO.PriceChange1H,
  TradeSortingTypeVO.PriceChange24H -> "change"
  TradeSortingTypeVO.MarketCap -> "market_cap"
}

internal fun Modifier.imageTaid(
  displayShortName: String
) = composed {
  val prefix = LocalSelectionsAID.current
  // A prefix of carousel_no3 with short name ABC yields carousel_no3_image_ABC.
  this.taid("${prefix}_image_${displayShortName}")
}

internal fun Modifier.tickerTaid(
  displayShortName: String
) = composed {
  val prefix = LocalSelectionsAID.current
  this.taid("${prefix}_ticker_${displayShortName}")
}

internal fun Modifier.nameTaid(
  displayShortName: String
) = composed {
  val prefix = LocalSelectionsAID.current
  this.taid("${prefix}_name_${displayShortName}")
}

internal fun Modifier.priceTaid(
  displayShortName: String
) = composed {
  val prefix = LocalSelectionsAID.current
  this.taid("${prefix}_price_${displayShortName}")
}

internal fun Modifier.fluctuationTaid(
  displayShortName: String
) = composed {
  val prefix = LocalSelectionsAID.current
  this.taid("${prefix}_fluctuation_${displayShortName}")
}

internal fun Modifier.leverageTaid(
  displayShortName: String
) = composed {
  val prefix = LocalSelectionsAID.current
  this.taid("${prefix}_leverage_${displayShortName}")
}

/**
 * The key depends on the star state, giving tab_yellow_favorite_ABC or tab_white_favorite_ABC; no
 * composition local is read, so composed is not needed.
 */
internal fun Modifier.favoriteTaid(
  isYellow: Boolean,
  displayShortName: String,
) = taid(
  if (isYellow) {
    "tab_yellow_favorite_${displayShortName}"
  } else {
    "tab_white_favorite_${displayShortName}"
  }
)

internal fun Modifier.favoriteTitleTaid() = taid(
  "carousel_no7_title_no2"
)

internal fun Modifier.favoriteDescriptionTaid() = taid(
  "carousel_no7_description_no2"
)

internal fun Modifier.favoriteImageTaid() = taid(
  "carousel_no7_image_no2"
)

/**
 * The key is inserted as given, so price results in sort_price.
 */
internal fun Modifier.sortTaid(key: String) = taid(
  "sort_$key"
)

internal fun Modifier.tabTaid(key: String) = taid(
  "tab_$key"
)

internal fun Modifier.tabTopMovers(
  timeFrame: PriceChangeTimeFrame
) = taid(
  "tab_top_movers_${timeFrame.toTaid()}"
)
