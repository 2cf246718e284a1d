/*
 * Returns the snapshot repository's instruments keyed by string, and any exception reaches the
 * caller.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.entities.instrument.InstrumentVO

suspend fun AssetActionProcessor.fetchInstruments(): Map<String, InstrumentVO> {
    return snapshotRepository.getInstruments()
}
