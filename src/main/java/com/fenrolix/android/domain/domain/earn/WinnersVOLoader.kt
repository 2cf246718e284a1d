package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.entities.earn.WinnersVO
import kotlin.coroutines.cancellation.CancellationException

// Loads the winners, falling back to `empty` on failure.
internal class WinnersVOLoader(
    private val processor: EarnActionProcessor,
) {
    suspend fun load(): WinnersVO {
        // Any exception from getWinners except cancellation becomes WinnersVO.empty.
        return runCatching {
            processor.exchangeRepository.getWinners()
        }.getOrElse {
            if (it is CancellationException) throw it
            WinnersVO.empty
        }
    }
}
