/*
 * Fans one incoming action stream out to a fixed list of EarnActionProcessor transforms and merges
 * everything they produce back into one action flow. The class is itself a function from
 * Flow<Action> to Flow<Action>, so it fits wherever such a transform is expected. The input is
 * shared once, so all transforms read a single upstream collection instead of each starting their
 * own.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

internal class ActionProcessorMerger(
    private val scope: CoroutineScope,
    private val processor: EarnActionProcessor,
) : (Flow<Action>) -> Flow<Action> {

    override fun invoke(flow: Flow<Action>): Flow<Action> {
        // Eagerly starts collecting upstream in scope at once with no replay, so a transform that
        // subscribes late misses earlier actions; each invoke creates a new shared flow.
        val actionFlow = flow.shareIn(scope, SharingStarted.Eagerly)

        val subscribers: List<(Flow<Action>) -> Flow<Action>> = listOf(
            processor.earnInitializeAction,
            processor.requestEarnPrivateInfo,
            processor.earnPageSocketDisconnected,
            processor.loadEarnTabPage,
            processor.loadStakeTabPage,
            processor.checkLaunchpoolTabShowRedDot,
            processor.earnDispose,
            processor.clickDepositOnEarnPage,
            processor.earnFAQClickLoggingAction,
            processor.earnHistoryClickLoggingAction,
            processor.earnTabEventButtonClickLoggingAction,
            processor.earnClickDepositButtonByCurrency,

            processor.stakeButtonClickLoggingAction,
            processor.stakeTradingMultiplierClickLoggingAction,
            processor.stakeBecomeVipClickLoggingAction,
            processor.unstakeTextLinkClickLoggingAction,
            processor.stakeTradingMultiplierDepositButtonClickLogging,
            processor.stakeConvertToUSDTClickLoggingAction,
            processor.unstakeConfirmClickLoggingAction,
            processor.earnExtraBannerClickAction,
            processor.earnExtraBottomSheetViewLoggingActionAction,
            processor.earnExtraSelectClick,
            processor.stakePageYourTotalRewardClickLoggingAction,
            processor.turnOnAutoConvertAction,
        )

        // Merge collects all results concurrently, so output order follows emission timing, not
        // list order; a new processor only takes part once it is added to this list.
        return subscribers.map { subscriber ->
            subscriber(actionFlow)
        }.merge()
    }
}
