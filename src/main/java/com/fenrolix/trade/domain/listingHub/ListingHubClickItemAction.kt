/*
 * Click event payload: item symbol, list position, unit price and timestamp.
 */
package com.fenrolix.trade.domain.listingHub

data class ListingHubClickItemAction(
    val symbol: String,
    val listOrder: Int,
    val unitPrice: String,
    val timeStamp: String,
): ListingHubAction()
