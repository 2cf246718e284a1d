/*
 * Declares suspending navigation targets used after a close. These are the full and partial close
 * result pages, keyed by id, symbol name, slot and attribution type, and a page for sharing trade
 * performance.
 */
package com.fenrolix.order.domain.close.router

import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.share.tradePerformance.ShareTradePerformanceLocation
import com.fenrolix.android.kotlinUtils.number.PrexNumber

interface OrderCloseRouter {
    suspend fun navigateToCloseResultPage(
        id: String,
        symbolName: String,
        slot: Int,
        orderAttributionType: OrderAttributionType
    )

    suspend fun navigateToPartialCloseResultPage(
        id: String,
        symbolName: String,
        slot: Int,
        orderAttributionType: OrderAttributionType
    )

    /**
     * The entry timestamp is an Int while the exit timestamp is a PrexNumber, so callers must pass
     * each one in its own type.
     */
    suspend fun navigateToSharePerformancePage(
        location: ShareTradePerformanceLocation,
        symbolCode: String,
        entryPrice: PrexNumber,
        entryTimestamp: Int,
        exitPrice: PrexNumber,
        exitTimestamp: PrexNumber,
        size: PrexNumber,
        pnl: PrexNumber,
        pnlRate: PrexNumber,
        fee: PrexNumber,
        isLong: Boolean,
        margin: PrexNumber,
        leverage: PrexNumber
    )
}
