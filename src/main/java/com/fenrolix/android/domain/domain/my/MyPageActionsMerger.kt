/*
 * Merges the actions produced by the my page transformers into one stream. It works as a function
 * from an action flow to an action flow: it passes the same upstream flow to each processor
 * transformer and combines the flows they return.
 */
package com.fenrolix.android.domain.domain.my

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

/**
 * Shares the incoming actions eagerly in the given scope and merges the outputs
 * of all my page action transformers
 */
internal class MyPageActionsMerger(
    private val scope: CoroutineScope,
    private val processor: MyPageActionProcessor
) : (Flow<Action>) -> Flow<Action> {

    override fun invoke(flow: Flow<Action>): Flow<Action> {
        flow.shareIn(scope, SharingStarted.Eagerly)

        // Each transformer sees every upstream action, so each one must filter for its own action
        // types.
        val intercepted = with(processor) {
            listOf(
                clickNickname(flow),
                clickWeeklyLeaderboard(flow),
                clickMenu(flow),
                openHistory(flow),
                openEarnHistory(flow),
                registerBiometric(flow),
                viewVipBanner(flow),
                clickViewVipBenefit(flow),
                clickViewEarnedVipBenefit(flow),
                requestTradeConfirmSettings(flow),
                saveShowCloseAllPositionConfirmNudge(flow),
                saveShowInstantFlipConfirmNudge(flow),
                referralBannerClick(flow),
            )
        }

        // merge collects all the flows concurrently, so outputs interleave by timing rather than
        // by list order.
        return intercepted.merge()
    }
}
