/*
 * Fetches the instrument for the requested symbol from the snapshot repository.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.entities.instrument.InstrumentVO

internal suspend inline fun CloseActionProcessor.requestPositionInstrument(action: RequestPositionInfoAction): InstrumentVO {
  return snapshotRepository.getInstrument(action.symbol)
}
