/*
 * Builds identifier strings for carousel elements and passes each to taid. Most modifiers read a
 * carousel-wide prefix from LocalTradeCarouselAID and append a fixed suffix. They use composed
 * because a composition local can only be read during composition, in the scope where the modifier
 * is applied. Per-item modifiers also append displayShortName, so items in one carousel get
 * distinct ids.
 */
package com.fenrolix.trade.presentation.component.carousel

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.fenrolix.android.entities.trade.PriceChangeTimeFrame
import com.fenrolix.core.ext.taid

/**
 * A carousel provides its prefix here, and each prefixed modifier picks up the value from the
 * nearest provider above it.
 */
val LocalTradeCarouselAID: ProvidableCompositionLocal<String> = compositionLocalOf { "" }

fun Modifier.titleTaid(): Modifier = composed {
    val tid = LocalTradeCarouselAID.current
    taid("${tid}_title")
}

fun Modifier.infoIconTaid(): Modifier = composed {
    val tid = LocalTradeCarouselAID.current
    taid("${tid}_info_icon")
}

fun Modifier.seeAllTaid(): Modifier = composed {
    val tid = LocalTradeCarouselAID.current
    taid("${tid}_see_all")
}

/**
 * Ignores the carousel prefix, so every use yields the same id.
 */
fun Modifier.seeRanksTaid(): Modifier = composed {
    taid("top_traders_positions_see_all_click")
}

/**
 * For example, prefix "movers" and name "BTC" give "movers_image_BTC". Two items with the same
 * short name get the same id.
 */
fun Modifier.imageTaid(displayShortName: String): Modifier = composed {
    val tid = LocalTradeCarouselAID.current
    taid("${tid}_image_$displayShortName")
}

fun Modifier.tickerTaid(displayShortName: String): Modifier = composed {
    val tid = LocalTradeCarouselAID.current
    taid("${tid}_ticker_$displayShortName")
}

fun Modifier.priceTaid(displayShortName: String): Modifier = composed {
    val tid = LocalTradeCarouselAID.current
    taid("${tid}_price_$displayShortName")
}

fun Modifier.fluctuationTaid(displayShortName: String): Modifier = composed {
    val tid = LocalTradeCarouselAID.current
    taid("${tid}_fluctuation_$displayShortName")
}

fun Modifier.volumeTaid(displayShortName: String): Modifier = composed {
    val tid = LocalTradeCarouselAID.current
    taid("${tid}_volume_$displayShortName")
}

fun Modifier.fundingRateTaid(displayShortName: String): Modifier = composed {
    val tid = LocalTradeCarouselAID.current
    taid("${tid}_funding_rate_$displayShortName")
}

/**
 * The info sheet reads the same local, so its ids match the carousel's only when it is composed
 * under the same provider.
 */
fun Modifier.infoSheetTitle(): Modifier = composed {
    val tid = LocalTradeCarouselAID.current
    taid("${tid}_info_title")
}

fun Modifier.infoSheetDescription(): Modifier = composed {
    val tid = LocalTradeCarouselAID.current
    taid("${tid}_info_description")
}

/**
 * This and the interval modifiers below use fixed ids that don't depend on the carousel prefix.
 */
fun Modifier.topMoversSelectHour(): Modifier = composed {
    taid("top_movers_select_hour")
}

fun Modifier.topMoversSelectIntervalXIcon(): Modifier = composed {
    taid("x_icon")
}
/**
 * The suffix is whatever toTaid returns for the given time frame.
 */
fun Modifier.topMoversSelectInterval(timeFrame: PriceChangeTimeFrame): Modifier = composed {
    taid("interval_${timeFrame.toTaid()}")
}
