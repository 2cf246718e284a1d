/*
 * Event types that mark each socket update by kind, so one stream can carry both instrument and
 * pending-order changes.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl.ratio

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.order.PendingOrderVO

object TpSlRatioWebSocketChange {
    data class ChangePSwapVO(
        val pSwapVO: PSwapVO
    )

    data class ChangePendingOrderMap(
        val pendingOrderMap: PrexMutableMap<String, PendingOrderVO>
    )
}
