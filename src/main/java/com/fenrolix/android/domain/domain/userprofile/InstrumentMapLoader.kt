/*
 * Loads the instrument map, keyed by string, from the processor's snapshot repository, as a
 * suspending function of a coroutine scope.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.entities.instrument.InstrumentVO
import kotlinx.coroutines.CoroutineScope

internal class InstrumentMapLoader(
    private val processor: UserProfileActionProcessor
) : suspend (CoroutineScope) -> Map<String, InstrumentVO> {
    override suspend fun invoke(scope: CoroutineScope): Map<String, InstrumentVO> {
        return processor.snapshotRepository.getInstruments()
    }
}
