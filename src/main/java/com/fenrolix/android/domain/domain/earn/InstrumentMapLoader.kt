package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.entities.instrument.InstrumentVO

// Loads the instruments map from the snapshot repository.
internal class InstrumentMapLoader(
    private val processor: EarnActionProcessor,
) {
    /**
     * Snapshot repository errors reach the caller; nothing here substitutes a default.
     */
    suspend fun load(): Map<String, InstrumentVO> {
        return processor.snapshotRepository.getInstruments()
    }
}
