/*
 * Forwards a suspend call to the processor's public-metadata routine. It opens a coroutine scope
 * and passes that scope as the routine's second argument, next to the collector that receives
 * emitted actions and the repositories it needs.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.helpers.tti.AppStartTTIHelper
import com.fenrolix.core.repository.ChallengeRepository
import com.fenrolix.core.repository.ExchangeRepository
import com.fenrolix.core.repository.I18nRepository
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.SymbolRepository
import com.fenrolix.core.repository.TradingIdeaFeedRepository
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

suspend fun requestPublicMetadataFlow(
    collector: FlowCollector<Action>,
    processor: TradeHomeActionProcessor,
    action: RequestTradeHomePublicMetadataAction,
    i18nRepository: I18nRepository,
    appStartTTIHelper: AppStartTTIHelper,
    symbolRepository: SymbolRepository,
    challengeRepository: ChallengeRepository,
    exchangeRepository: ExchangeRepository,
    tradingIdeaFeedRepository: TradingIdeaFeedRepository,
    snapshotRepository: SnapshotRepository,
) = coroutineScope {
    // coroutineScope returns only after every child started in this scope completes. A failure in
    // one child cancels the rest and is rethrown to the caller.
    processor.requestPublicMetadataActionFlow(
        collector,
        this,
        action,
        i18nRepository,
        appStartTTIHelper,
        symbolRepository,
        challengeRepository,
        exchangeRepository,
        tradingIdeaFeedRepository,
        snapshotRepository,
    )
}
