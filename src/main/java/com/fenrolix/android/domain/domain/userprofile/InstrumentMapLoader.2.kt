package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.entities.instrument.InstrumentVO
import kotlinx.coroutines.CoroutineScope

internal class InstrumentMapLoader(
    private val processor: UserProfileActionProcessor,
) {
     /**
      * Fetches instruments from the snapshot repository; any failure propagates to the caller.
      */
     suspend operator fun invoke(scope: CoroutineScope): Map<String, InstrumentVO> {
        val snapshotRepository = processor.snapshotRepository
        return snapshotRepository.getInstruments()
    }
}
