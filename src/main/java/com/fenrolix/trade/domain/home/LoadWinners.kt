package com.fenrolix.trade.domain.home

import com.fenrolix.android.entities.earn.WinnersVO
import com.fenrolix.core.repository.ExchangeRepository

/**
 * Loads the winners snapshot.
 *
 * Wrapped in `runCatching` + `getOrElse` for the same reason as
 * [com.fenrolix.trade.domain.home.loadTopTradersOpenPositions]:
 * a failure here yields an empty snapshot instead of propagating.
 */
internal suspend fun loadWinners(
    exchangeRepository: ExchangeRepository,
): WinnersVO = runCatching { exchangeRepository.getWinners() }
    .getOrElse { WinnersVO.empty }
