/*
 * Home action holding a symbol and the selected product-type tab.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.trade.entities.TradeHomeTabType

data class TradeHomeListingSuccessAction(
    val symbol: String,
    val selectedProductTypeTab: TradeHomeTabType,
) : TradeHomeAction()
