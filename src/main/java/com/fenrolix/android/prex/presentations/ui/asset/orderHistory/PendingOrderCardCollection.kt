/*
 * Wraps one instrument's pending orders as display cards tagged with that instrument's symbol,
 * built by create from order data or by empty with no cards.
 */
package com.fenrolix.android.prex.presentations.ui.asset.orderHistory

import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.prex.presentations.ui.pendingOrder.PendingOrderCardRO

data class PendingOrderCardCollection(
    val symbolName: String,
    val pendingOrderCardList: List<PendingOrderCardRO>,
) {
    companion object {
        /**
         * Cards keep the order of pendingOrderList and nothing is filtered here, so
         * YourPositionTabRO.create narrows the list to open orders before calling.
         */
        fun create(
            pendingOrderList: List<PendingOrderVO>,
            instrument: InstrumentVO,
        ) = PendingOrderCardCollection(
            pendingOrderCardList = pendingOrderList.map { pendingOrder ->
                PendingOrderCardRO.create(
                    vo = pendingOrder
                )
            },
            symbolName = instrument.symbol
        )

        fun empty() = PendingOrderCardCollection(
            pendingOrderCardList = emptyList(),
            symbolName = ""
        )
    }
}
