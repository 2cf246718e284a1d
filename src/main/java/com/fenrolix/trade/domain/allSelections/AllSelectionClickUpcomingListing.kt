/*
 * Action for clicking an upcoming listing, carrying its symbol and banner text.
 */
package com.fenrolix.trade.domain.allSelections

data class AllSelectionClickUpcomingListing(
    val symbol: String,
    val bannerText: String,
) : AllSelectionsAction()
