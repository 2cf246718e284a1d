/*
 * Bundles the instrument data with the map of pending orders keyed by string into the socket
 * tables used by the pending-order TP/SL view.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.entities.tpsl.PendingOrderTpSlVO

fun pendingOrderSocketTables(
    pSwapVO: PSwapVO,
    ordersMap: PrexMutableMap<String, PendingOrderVO>
) = PendingOrderTpSlVO.SocketTables(
    pSwapVO,
    ordersMap
)
