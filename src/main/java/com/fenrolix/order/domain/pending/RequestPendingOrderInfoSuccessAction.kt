/*
 * Carries a fetched stream of pending orders, along with its instrument and symbol, as one
 * PendingOrderAction value.
 */
package com.fenrolix.order.domain.pending

import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.order.IPendingOrderVO
import kotlinx.coroutines.flow.Flow

data class RequestPendingOrderInfoSuccessAction(
    val pendingOrderFlow: Flow<IPendingOrderVO>,
    val instrumentVO: InstrumentVO,
    val symbol: String
) : PendingOrderAction()
