/*
 * Builds a cold flow for one public metadata request. The flow runs requestPublicMetadataFlow with
 * the processor, six repositories and the TTI helper, and emits into its own collector. Errors
 * meet three layers in order: catchHttpError with emitHttpErrorAction, then
 * catchAndHandleThrowable with logRequestPublicMetadataError, then PublicMetadataErrorLogger. That
 * last layer prints the error and lets the flow finish without failing.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.helpers.tti.AppStartTTIHelper
import com.fenrolix.core.repository.ChallengeRepository
import com.fenrolix.core.repository.ExchangeRepository
import com.fenrolix.core.repository.I18nRepository
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.SymbolRepository
import com.fenrolix.core.repository.TradingIdeaFeedRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class PublicMetadataFlowFactory(
    private val processor: TradeHomeActionProcessor,
    private val i18nRepository: I18nRepository,
    private val appStartTTIHelper: AppStartTTIHelper,
    private val symbolRepository: SymbolRepository,
    private val challengeRepository: ChallengeRepository,
    private val exchangeRepository: ExchangeRepository,
    private val tradingIdeaFeedRepository: TradingIdeaFeedRepository,
    private val snapshotRepository: SnapshotRepository
) : suspend (Action) -> Flow<Action> {
    override suspend fun invoke(action: Action): Flow<Action> {
        // catchHttpError is a member extension of HttpErrorHandler, which the processor implements
        val httpErrorHandler: HttpErrorHandler = processor
        // The with block yields the flow with catchHttpError already applied. The two later
        // operators are attached outside it, downstream, so they only handle what escapes
        // catchHttpError.
        return with(httpErrorHandler) {
            // Nothing runs until the flow is collected, and each collection runs the whole request
            // sequence again.
            flow<Action> {
                // The cast below runs inside the builder. Any other action type throws
                // ClassCastException at collection time, and the catch layers below then handle
                // that error.
                requestPublicMetadataFlow(
                    collector = this,
                    processor = processor,
                    action = action as RequestTradeHomePublicMetadataAction,
                    i18nRepository = i18nRepository,
                    appStartTTIHelper = appStartTTIHelper,
                    symbolRepository = symbolRepository,
                    challengeRepository = challengeRepository,
                    exchangeRepository = exchangeRepository,
                    tradingIdeaFeedRepository = tradingIdeaFeedRepository,
                    snapshotRepository = snapshotRepository
                )
            }
                .catchHttpError(
                    errorHandler = { emitHttpErrorAction(it) }
                )
        }
            .catchAndHandleThrowable { logRequestPublicMetadataError(it) }
            .catch(PublicMetadataErrorLogger(action))
    }

}
