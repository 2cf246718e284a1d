/*
 * Internal state built by the reducer once order info arrives, holding a flow of the pending order
 * plus its instrument and symbol.
 */
package com.fenrolix.order.domain.pending

import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.order.IPendingOrderVO
import kotlinx.coroutines.flow.Flow

internal data class PendingOrderCancelReadyState(
    val pendingOrderFlow: Flow<IPendingOrderVO>,
    val instrumentVO: InstrumentVO,
    val symbol: String,
) : PendingOrderState()
