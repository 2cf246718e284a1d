/*
 * Home action holding a symbol and its banner text, both plain strings.
 */
package com.fenrolix.trade.domain.home

data class TradeHomeClickUpcomingListingAction(
    val symbol: String,
    val bannerText: String,
) : TradeHomeAction()
