package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.entities.earn.WinnersVO

// Loads the winners, falling back to `empty` on failure.
internal class WinnersVOLoader(
    private val processor: EarnActionProcessor,
) {
    suspend fun load(): WinnersVO {
        // Any exception from getWinners becomes WinnersVO.empty, so this load never throws.
        return runCatching {
            processor.exchangeRepository.getWinners()
        }.getOrElse { WinnersVO.empty }
    }
}
