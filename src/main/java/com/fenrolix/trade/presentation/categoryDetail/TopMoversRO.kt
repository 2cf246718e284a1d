/*
 * Holds the card list and placeholder flag that TopMovers renders.
 */
package com.fenrolix.trade.presentation.categoryDetail

import com.fenrolix.trade.presentation.component.symbolCard.SymbolCardRO

data class TopMoversRO (
    val items: List<SymbolCardRO>,
    val showPlaceholder: Boolean
)
