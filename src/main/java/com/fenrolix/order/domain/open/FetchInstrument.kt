/*
 * Looks up the action's symbol in the snapshot repository; unlike the price-alert check, nothing
 * here catches failures.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.core.repository.SnapshotRepository

internal suspend fun fetchInstrument(
    snapshotRepository: SnapshotRepository,
    action: RequestDataFlowForOrderAction,
): InstrumentVO = snapshotRepository.getInstrument(action.symbol)
