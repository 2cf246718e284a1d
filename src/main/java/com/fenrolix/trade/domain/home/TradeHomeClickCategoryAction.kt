/*
 * Action for a tapped symbol category, carrying its trade type, event location, list position and
 * optional 24h volume and price-change figures.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.entities.symbol.SortedSymbolsCategoryVO

data class TradeHomeClickCategoryAction(
    val category: SortedSymbolsCategoryVO,
    val tradeType: String,
    val eventLocation: String,
    val listOrderIndex: Int,
    val volumeUSDT: Double?,
    val priceChangePct24h: Double?
): TradeHomeAction()
