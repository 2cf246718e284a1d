/*
 * Builds the asset screen's action pipeline by making the incoming action flow hot and shared,
 * then handing it to every processor member. Each member maps that shared flow to its own output
 * flow, and all outputs are merged into one stream. Sharing starts at once in the given scope
 * rather than when the result is collected.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

class AssetActionProcessorCreateActionProcessor(

    private val scope: CoroutineScope,

    private val processor: AssetActionProcessor,

) : (Flow<Action>) -> Flow<Action> {

    override fun invoke(flow: Flow<Action>): Flow<Action> {

        // Eagerly with replay 0 starts collecting upstream immediately and keeps nothing for late
        // subscribers, so a processor misses actions emitted before it subscribes. Upstream is
        // collected once rather than once per processor.
        val hotFlow = flow.shareIn(scope, SharingStarted.Eagerly, 0)

        val flows: List<Flow<Action>> =
            listOf(

                processor.requestAssetInfo,

                processor.assetDispose,

                processor.assetLaunched,

                processor.assetRefresh,

                processor.assetClickBalanceExpand,

                processor.assetClickBalanceTooltip,

                processor.assetClickCurrency,

                processor.assetClickDepositButton,

                processor.assetClickDepositButtonFromCurrencyBottomSheet,

                processor.assetClickConversionButton,

                processor.assetClickConversionButtonFromCurrencyBottomSheet,

                processor.assetClickWithdrawButton,

                processor.assetClickWithdrawButtonFromCurrencyBottomSheet,

                processor.assetClickRecurringButtonFromCurrencyBottomSheet,

                processor.assetClickBanner,

                processor.assetClickAssetsTab,

                processor.assetToggleYourPositions,

                processor.assetToggleYourAssets,

                processor.assetClickGroupSectionSymbol,

                processor.assetChangePSwapPositionsTab,

                processor.assetClickPnlAnalysis,

                processor.assetClickWeeklyLeaderboard,

                processor.handleFundingFeeLearnMoreClick,

                processor.pendingTpSlSettingClickLoggingAction,

                processor.referralAdBarClickAction,

                processor.assetClickPositionHistory,

                processor.assetClickDepositHistory,

                processor.convertBonusToUsdt,

                processor.assetAirdropShareBannerClose,

                processor.assetPositionsBannerClickAction,

                processor.assetPositionsBannerCloseAction,

                processor.checkRecurringBuyNudgeAction,

                processor.requestRecurringOnGoingInfo,

                processor.assetClickSpotTradeHistory,

                processor.assetClickTradeNow,

                processor.requestAssetsBalanceHistory,

                processor.requestAssetClickPortfolioTab,

            ).map { it(hotFlow) }

        // merge collects every processor flow concurrently, so output actions interleave in the
        // order they are produced, not in list order.
        return flows.merge()

    }

}
