/*
 * Holds one symbol card's values already formatted as strings, so SymbolCard draws them without
 * further conversion.
 */
package com.fenrolix.trade.presentation.component.symbolCard

import com.fenrolix.core.ext.PriceChangeStatus

data class SymbolCardRO(
    val symbol: String,
    val icon: String,
    val displayShortName: String,
    val price: String,
    val priceChange: String,
    val priceChangeStatus: PriceChangeStatus,
)
