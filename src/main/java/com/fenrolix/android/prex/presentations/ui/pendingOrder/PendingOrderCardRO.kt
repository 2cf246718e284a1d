/*
 * Holds the order id, symbol name and slot shown on a pending-order card, copied field by field
 * from a PendingOrderVO by create, while empty() gives a placeholder whose slot is -1.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrder

import com.fenrolix.android.entities.order.PendingOrderVO

data class PendingOrderCardRO (
    val orderId: String,
    val symbolName: String,
    val slot: Int
) {

    companion object {
        fun create(
            vo: PendingOrderVO,
        ): PendingOrderCardRO {
            return PendingOrderCardRO(
                vo.orderId,
                vo.symbolName,
                vo.slot
            )
        }

        fun empty() = PendingOrderCardRO(
            "",
            "",
            -1
        )
    }
}
