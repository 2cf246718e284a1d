package com.fenrolix.trade.domain.home

import com.fenrolix.android.entities.profile.TopTradersPositionsVO
import com.fenrolix.core.repository.ExchangeRepository

/**
 * Loads the latest top-traders open positions snapshot.
 *
 * Wrapped in `runCatching` + `getOrElse` so a failure here yields an
 * empty snapshot instead of propagating.
 */
internal suspend fun loadTopTradersOpenPositions(
    exchangeRepository: ExchangeRepository,
): TopTradersPositionsVO = runCatching {
    // runCatching also catches CancellationException, so a cancelled load returns the empty
    // snapshot instead of stopping the coroutine.
    exchangeRepository.getTopTradersOpenPositions()
}.getOrElse { TopTradersPositionsVO.empty }
