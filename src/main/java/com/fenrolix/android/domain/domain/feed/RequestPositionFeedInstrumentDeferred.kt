/*
 * Fetches the instrument for the action's symbol from the snapshot repository.
 */
package com.fenrolix.android.domain.domain.feed

import com.fenrolix.android.entities.instrument.InstrumentVO

suspend fun requestPositionFeedInstrument(
    processor: FeedActionProcessor,
    action: RequestPositionFeedAction
): InstrumentVO = with(processor) {
    snapshotRepository.getInstrument(action.symbol)
}
