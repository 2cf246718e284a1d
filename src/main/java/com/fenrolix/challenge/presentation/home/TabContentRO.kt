/*
 * Bundles the render objects for one challenge tab: the selected challenge type plus one pager
 * state for each kind of challenge content, so the screen can hold every section at once.
 */
package com.fenrolix.challenge.presentation.home

import com.fenrolix.android.entities.challenge.ChallengeType
import com.fenrolix.challenge.presentation.mission.pager.PagerRO
import com.fenrolix.challenge.presentation.launchAirdrop.pager.PagerRO as LaunchAirdropPagerRO
import com.fenrolix.challenge.presentation.tradingCompetition.pager.PagerRO as TradingCompetitionPagerRO

data class TabContentRO(
    val challengeType: ChallengeType,
    val missionsRO: PagerRO,
    val airdropRO: LaunchAirdropPagerRO,
    val competitionRO: TradingCompetitionPagerRO,
    val sparksAuctionRO: SparksAuctionRO,
) {
    companion object {
        /**
         * Default placeholder built from each section's own empty value, with the type set to
         * ChallengeType.Default.
         */
        val empty: TabContentRO = TabContentRO(
            challengeType = ChallengeType.Default,
            missionsRO = PagerRO.empty,
            airdropRO = LaunchAirdropPagerRO.empty,
            competitionRO = TradingCompetitionPagerRO.empty,
            sparksAuctionRO = SparksAuctionRO.empty,
        )
    }
}
