/*
 * Fans one stream of actions out to the processor's challenge transformers and merges what they
 * emit into one action stream. Because the class implements a function type, an instance is
 * applied directly to a Flow.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

internal class ChallengeActionsMerger(
    private val scope: CoroutineScope,
    private val processor: ChallengeActionProcessor
) : (Flow<Action>) -> Flow<Action> {
    override fun invoke(flow: Flow<Action>): Flow<Action> {

        // Starts eager sharing in the scope; the transformers themselves receive the upstream flow.
        flow.shareIn(scope, SharingStarted.Eagerly)
        // Only the transforms in this list add output, so a new processor member must be added
        // here to take effect. merge collects all 22 results at the same time, so actions
        // interleave by when they are emitted rather than by list order. An exception from any one
        // of them cancels the merged flow.
        return listOf(
            processor.requestChallengeTabInfo,
            processor.showTradingCompetitionPage,
            processor.registerTradingCompetition,
            processor.showMyTradingCompetitionRank,
            processor.showTradingCompetitionResults,
            processor.challengeTabCardSwipe,
            processor.challengeTypeSelected,
            processor.requestUpdateMissions,
            processor.requestUpdateSparksAuctions,
            processor.requestUpdateTradingCompetitions,
            processor.requestUpdateLaunchAirdrop,
            processor.registerLaunchAirdrop,
            processor.claimLaunchAirdrop,
            processor.clickViewResultsButtonInLaunchAirdropClick,
            processor.saveClaimCompleteChecked,
            processor.saveSpecialChipClaimableChecked,
            processor.shareShareBannerClosed,
            processor.dismissRedDotLaunchAirdropRelated,
            processor.dismissRedDotTradingCompetitionRelated,
            processor.dismissRedDotSparksAuctionRelated,
            processor.clickMissionActionButton,
            processor.registerInfluencerCompetition
        ).map { transform ->
            transform(flow)
        }.merge()
    }
}
