/*
 * Builds accessibility IDs for the parts of a symbol card by joining the prefix from the nearest
 * LocalSymbolCardAID provider, a fixed part name and the symbol's short name, so every part of one
 * card shares its prefix.
 */
package com.fenrolix.trade.presentation.component.symbolCard

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.fenrolix.core.ext.taid

/**
 * CompositionLocal for symbol card AID
 */
val LocalSymbolCardAID: ProvidableCompositionLocal<String> = compositionLocalOf { "" }

/**
 * Modifiers for accessibility IDs
 */
fun Modifier.imageTaid(displayShortName: String) = composed {
    // composed reads the CompositionLocal where the modifier is applied; with prefix
    // "top_three_movers" and name "BTC" this gives "top_three_movers_image_BTC".
    taid("${LocalSymbolCardAID.current}_image_$displayShortName")
}

/**
 * The ticker, price and fluctuation IDs follow the same pattern and differ only in the part name.
 */
fun Modifier.tickerTaid(displayShortName: String) = composed {
    taid("${LocalSymbolCardAID.current}_ticker_$displayShortName")
}

fun Modifier.priceTaid(displayShortName: String) = composed {
    taid("${LocalSymbolCardAID.current}_price_$displayShortName")
}

fun Modifier.fluctuationTaid(displayShortName: String) = composed {
    taid("${LocalSymbolCardAID.current}_fluctuation_$displayShortName")
}
