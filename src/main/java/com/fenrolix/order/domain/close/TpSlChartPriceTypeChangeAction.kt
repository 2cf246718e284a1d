/*
 * A CloseAction that carries the symbol and price type as strings, with an optional event
 * location.
 */
package com.fenrolix.order.domain.close

data class TpSlChartPriceTypeChangeAction(
    val symbol: String,
    val priceType: String,
    val eventLocation: String?
):CloseAction()
