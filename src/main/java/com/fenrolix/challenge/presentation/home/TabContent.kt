/*
 * Turns a challenge event or challenge tab view object into a TabContentRO and renders the content
 * for its challenge type. Both extension functions resolve the type the same way, then build the
 * missions, trading competition, airdrop and sparks auction render objects from the receiver. The
 * two TabContent overloads share one layout and differ only in the user action type they take,
 * from which each branch pulls its own handler. Each overload obtains the three pager states
 * first, then shows a single section chosen by the resolved type.
 */
package com.fenrolix.challenge.presentation.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.challenge.ChallengeEventVO
import com.fenrolix.android.entities.challenge.ChallengeType
import com.fenrolix.android.entities.earn.challenge.ChallengeTabVO
import com.fenrolix.challenge.presentation.launchAirdrop.pager.airdropPagerRO
import com.fenrolix.challenge.presentation.mission.pager.missionsPagerRO
import com.fenrolix.challenge.presentation.mission.pager.pagerState
import com.fenrolix.challenge.presentation.launchAirdrop.pager.pagerState
import com.fenrolix.challenge.presentation.tradingCompetition.pager.pagerState
import com.fenrolix.challenge.presentation.tradingCompetition.pager.tradingCompetitionsPagerRO

// Falls back to the first offered type (or ChallengeType.first) when the selected type isn't offered.
fun ChallengeEventVO.tabContentRO(): TabContentRO = TabContentRO(
    challengeType = selectedChallengeType
        .takeIf { it in challengeTypes } ?: (challengeTypes.firstOrNull() ?: ChallengeType.first),
    missionsRO = missionsPagerRO(
        missionsVO = missionsVO,
        missionsProgressVO = missionsProgressVO,
    ),
    competitionRO = this.tradingCompetitionsPagerRO(),
    airdropRO = this.airdropPagerRO(),
    sparksAuctionRO = this.sparksAuctionRO()
)

/**
 * Resolves the type as the event version does: with selectedChallengeType SparksAuction and
 * challengeTypes [Missions, LaunchAirdrop], the result is Missions, and with an empty
 * challengeTypes it is ChallengeType.first.
 */
fun ChallengeTabVO.tabContentRO(): TabContentRO = TabContentRO(
    challengeType = selectedChallengeType
        .takeIf { it in challengeTypes } ?: (challengeTypes.firstOrNull() ?: ChallengeType.first),
    missionsRO = missionsPagerRO(
        missionsVO = missionsVO,
        missionsProgressVO = missionsProgressVO,
    ),
    competitionRO = this.tradingCompetitionsPagerRO(),
    airdropRO = this.airdropPagerRO(),
    sparksAuctionRO = this.sparksAuctionRO()
)

@Composable
fun TabContent(
    modifier: Modifier = Modifier,
    ro: TabContentRO,
    action: ChallengeUserAction
) {
    // All three pager states are obtained on every composition, before the branch, whichever type
    // is shown; only the one matching the shown section is passed down, and SparksAuction takes
    // none.
    val missionsPagerState = pagerState(ro.missionsRO)
    val launchAirdropPagerState = pagerState(ro.airdropRO)
    val tradingCompetitionPagerState = pagerState(ro.competitionRO)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Exactly one section is emitted for each type; any type not listed here falls to a
        // zero-width Spacer, so the column shows nothing for it.
        when (ro.challengeType) {
            ChallengeType.Missions -> Missions(
                modifier = Modifier.fillMaxWidth(),
                ro = ro.missionsRO,
                state = missionsPagerState,
                action = action.missionsUserAction,
            )

            ChallengeType.LaunchAirdrop -> LaunchAirdrop(
                modifier = Modifier.fillMaxWidth(),
                ro = ro.airdropRO,
                state = launchAirdropPagerState,
                action = action.airdropUserAction,
            )

            ChallengeType.TradingCompetitions -> TradingCompetition(
                modifier = Modifier.fillMaxWidth(),
                ro = ro.competitionRO,
                state = tradingCompetitionPagerState,
                action = action.competitionUserAction,
            )

            // Only this branch pads itself, with 16 dp on start, top and end and 12 dp at the
            // bottom; the pager sections fill the width unpadded.
            ChallengeType.SparksAuction -> SparksAuction(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp,
                        bottom = 12.dp,
                    ),
                ro = ro.sparksAuctionRO,
                action = action.sparksAuctionUserAction,
            )

            else -> Spacer(modifier = Modifier.width(0.dp))
        }
    }
}


/**
 * Same layout as the overload above, but handlers come from a ChallengeTabUserAction, so a change
 * to the branch list in one overload has to be made in the other to keep the two screens alike.
 */
@Composable
fun TabContent(
    modifier: Modifier = Modifier,
    ro: TabContentRO,
    action: ChallengeTabUserAction
) {
    // As above, states for all three pagers are taken before the branch regardless of the type
    // shown.
    val missionsPagerState = pagerState(ro.missionsRO)
    val launchAirdropPagerState = pagerState(ro.airdropRO)
    val tradingCompetitionPagerState = pagerState(ro.competitionRO)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Unlisted types again end in a zero-width Spacer.
        when (ro.challengeType) {
            ChallengeType.Missions -> Missions(
                modifier = Modifier.fillMaxWidth(),
                ro = ro.missionsRO,
                state = missionsPagerState,
                action = action.missionsUserAction,
            )

            ChallengeType.LaunchAirdrop -> LaunchAirdrop(
                modifier = Modifier.fillMaxWidth(),
                ro = ro.airdropRO,
                state = launchAirdropPagerState,
                action = action.airdropUserAction,
            )

            ChallengeType.TradingCompetitions -> TradingCompetition(
                modifier = Modifier.fillMaxWidth(),
                ro = ro.competitionRO,
                state = tradingCompetitionPagerState,
                action = action.competitionUserAction,
            )

            // SparksAuction gets no pager state and the same 16/16/16/12 dp padding as in the
            // other overload.
            ChallengeType.SparksAuction -> SparksAuction(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp,
                        bottom = 12.dp,
                    ),
                ro = ro.sparksAuctionRO,
                action = action.sparksAuctionUserAction,
            )

            else -> Spacer(modifier = Modifier.width(0.dp))
        }
    }
}
