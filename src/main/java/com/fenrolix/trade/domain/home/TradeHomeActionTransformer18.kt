/*
 * Reacts to SetShownExpiredFundingRateAction by showing a funding-fee pending notice and adding a
 * flash event for the action's market. Each matching action is handled in its own inner flow,
 * which flatMapMerge merges into the output. The notice callbacks log analytics events, and a
 * click also opens the overview through the router. The actions emitted downstream are the input
 * actions themselves, unchanged.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.domain.message.MessageHandler
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.repository.FlashEventRepository
import com.fenrolix.trade.domain.router.TradeRouter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach

class TradeHomeActionTransformer18(
    private val analyticsHelper: AnalyticsHelper,
    private val flashEventRepository: FlashEventRepository,
    private val messageHandler: MessageHandler,
    private val tradeRouter: TradeRouter,
) :
    Function1<Flow<Action>, Flow<Action>> {

    /**
     * All other action types are dropped by the filter, so this transformer emits nothing for
     * them.
     */
    override fun invoke(flow: Flow<Action>): Flow<Action> =
        flow.filter { it is SetShownExpiredFundingRateAction }
            .flatMapMerge {
                // This guard also smart-casts it for the lambdas below. After the filter it never
                // returns emptyFlow.
                if (it !is SetShownExpiredFundingRateAction) return@flatMapMerge emptyFlow()
                // Wrapping the action in a one-item flow lets onEach run the side effects and then
                // pass the same action on.
                flowOf(it)
                    .onEach {
                        // The callbacks run later, on user interaction. Only the click path opens
                        // the overview.
                        messageHandler.showFundingFeePendingNotify(
                            onClick = {
                                analyticsHelper.logEvent(
                                    "unrealized_fundingfee_clk",
                                    mapOf("marketNo" to it.marketId),
                                )
                                tradeRouter.openOverview()
                            },
                            onClose = {
                                analyticsHelper.logEvent(
                                    "unrealized_fundingfee_x_clk",
                                    mapOf("marketNo" to it.marketId),
                                )
                            },
                        )
                        // The dedupe key embeds the market id, so market 7 gives getFlashEvent7,
                        // and repeated actions for one market share a key.
                        flashEventRepository.add(
                            FlashEvent(data = FlashEventData.FundingFeePending, dedupeKey = "getFlashEvent${it.marketId}"),
                        )
                    }
            }
}
