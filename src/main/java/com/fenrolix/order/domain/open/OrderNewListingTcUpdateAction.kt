/*
 * Action carrying only a symbol, naming which listing's competition data to update.
 */
package com.fenrolix.order.domain.open

data class OrderNewListingTcUpdateAction(
    val symbol: String,
) : OrderAction()
