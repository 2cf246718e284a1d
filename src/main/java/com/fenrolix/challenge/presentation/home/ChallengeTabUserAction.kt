/*
 * Handles user events on the challenge tab by dispatching store actions built from the current
 * ChallengeTabVO and app state. Store access and the VO come in by delegation, so store and vo
 * here read straight through to the injected providers. Four sub-handlers are built at
 * construction for missions, airdrops, competitions and sparks auctions. Each gets lambdas that
 * read vo at call time. Page resume, refresh and tab selection map to refresh, user-point,
 * selection and red-dot-dismiss actions.
 */
package com.fenrolix.challenge.presentation.home

import com.fenrolix.android.domain.domain.auth.RequestUserPointAction
import com.fenrolix.android.domain.domain.challenge.ChallengeTypeSelectedAction
import com.fenrolix.android.domain.domain.challenge.DismissRedDotAuctionSparksRelatedAction
import com.fenrolix.android.domain.domain.challenge.DismissRedDotLaunchAirdropRelatedAction
import com.fenrolix.android.domain.domain.challenge.DismissRedDotTradingCompetitionRelatedAction
import com.fenrolix.android.domain.domain.challenge.RequestChallengeTabInfoAction
import com.fenrolix.android.domain.domain.challenge.RequestUpdateLaunchAirdropsAction
import com.fenrolix.android.domain.domain.challenge.RequestUpdateMissionsAction
import com.fenrolix.android.domain.domain.challenge.RequestUpdateSparksAuctionsAction
import com.fenrolix.android.domain.domain.challenge.RequestUpdateTradingCompetitionsAction
import com.fenrolix.android.domain.domain.challenge.TradingCompetitionsUpdateTriggerSource
import com.fenrolix.android.entities.challenge.ChallengeType
import com.fenrolix.challenge.presentation.launchAirdrop.pager.ItemUserAction
import com.fenrolix.challenge.presentation.launchAirdrop.pager.itemUserAction
import com.fenrolix.challenge.presentation.mission.pager.UserAction
import com.fenrolix.challenge.presentation.mission.pager.missionsUserAction
import com.fenrolix.challenge.presentation.sparksAuction.SparksAuctionUserAction
import com.fenrolix.challenge.presentation.sparksAuction.sparksAuctionUserAction
import com.fenrolix.challenge.presentation.tradingCompetition.pager.ItemUserAction as CompetitionItemUserAction
import com.fenrolix.challenge.presentation.tradingCompetition.pager.itemUserAction as competitionItemUserAction
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper

/**
 * Delegating to both providers lets the class use store and vo as if they were its own members,
 * with no wrapper code.
 */
class ChallengeTabUserAction(
    private val storeProvider: StoreProvider<AppState>,
    private val voProvider: ChallengeTabVOProvider,
    private val analyticsHelper: AnalyticsHelper,
    private val deviceHelper: DeviceHelper,
    private val sharedPreferenceHelper: SharedPreferenceHelper,
): StoreProvider<AppState> by storeProvider,
    ChallengeTabVOProvider by voProvider {
    /**
     * Passing a lambda, not vo.missionsVO itself, means the sub-handler sees the latest VO each
     * time it runs, not a snapshot taken at construction. The same holds for the three handlers
     * below.
     */
    val missionsUserAction: UserAction = missionsUserAction(
        analytics = analyticsHelper,
        voProvider = { vo.missionsVO }
    )
    val airdropUserAction: ItemUserAction = itemUserAction(
        analyticsHelper = analyticsHelper,
        deviceHelper = deviceHelper
    ) { vo.launchAirdropsVO }
    val competitionUserAction: CompetitionItemUserAction = competitionItemUserAction(
        vo = { vo.competitionsVO }
    )
    /**
     * Besides the auction slice, this handler also gets lazy access to the user's points and user
     * object, likely for bid-related checks.
     */
    val sparksAuctionUserAction: SparksAuctionUserAction = sparksAuctionUserAction(
        analyticsHelper = analyticsHelper,
        deviceHelper = deviceHelper,
        voProvider = { vo.auctionVO },
        userPointProvider = { vo.userPoint },
        userProvider = { vo.user }
    )

    /**
     * Refreshes only the currently selected challenge type, then separately refreshes the user's
     * points.
     */
    fun onPageResumed() {
        // An empty VO skips the per-type refresh entirely, but the points request below still
        // runs.
        if (!vo.isEmpty) {
            // Any other challenge type value dispatches nothing.
            when (vo.selectedChallengeType) {
                ChallengeType.Missions -> store.dispatch(RequestUpdateMissionsAction)
                ChallengeType.TradingCompetitions -> {
                    val triggerSource = TradingCompetitionsUpdateTriggerSource.PageResume
                    // Only the trading-competition refresh carries a trigger source and the user
                    // id, which is read from store state at dispatch time.
                    val userId = store.state.user.userId
                    store.dispatch(RequestUpdateTradingCompetitionsAction(triggerSource, userId))
                }
                ChallengeType.LaunchAirdrop -> store.dispatch(RequestUpdateLaunchAirdropsAction)
                ChallengeType.SparksAuction -> store.dispatch(RequestUpdateSparksAuctionsAction)
                else -> Unit
            }
        }

        // Points are requested only for logged-in users, so logged-out resumes dispatch at most
        // the tab refresh.
        if (store.state.isLoggedIn) {
            store.dispatch(RequestUserPointAction(userId = store.state.user.userId))
        }
    }

    /**
     * Marks the reload as a refresh and passes the current login flag and user, so the handler
     * doesn't need to read state again.
     */
    fun onRefresh() {
        store.dispatch(
            RequestChallengeTabInfoAction(
                fromRefresh = true,
                isLoggedIn = store.state.isLoggedIn,
                user = store.state.user
            )
        )
    }

    /**
     * Always dispatches the selection first, then a red-dot dismissal for the types that have one.
     */
    fun onChallengeTabSelected(challengeType: ChallengeType) {
        // Airdrop symbols are collected and sent with every selection, whatever tab was picked. An
        // empty airdrop list sends an empty list.
        val symbols = vo.launchAirdropsVO.launchAirdrops.map { it.symbol }
        val userId = store.state.user.userId
        store.dispatch(
            ChallengeTypeSelectedAction(
                challengeType = challengeType,
                symbols = symbols,
                userId = userId
            )
        )

        // Each dismissal passes that type's current VO slice with the user id. Missions and any
        // other type dismiss nothing.
        when (challengeType) {
            ChallengeType.TradingCompetitions -> {
                store.dispatch(
                    DismissRedDotTradingCompetitionRelatedAction(
                        vo = vo.competitionsVO,
                        userId = store.state.user.userId
                    )
                )
            }
            ChallengeType.LaunchAirdrop -> {
                store.dispatch(
                    DismissRedDotLaunchAirdropRelatedAction(
                        vo = vo.launchAirdropsVO,
                        userId = store.state.user.userId
                    )
                )
            }
            ChallengeType.SparksAuction -> {
                store.dispatch(
                    DismissRedDotAuctionSparksRelatedAction(
                        userId = store.state.user.userId,
                        auction = vo.auctionVO
                    )
                )
            }
            else -> Unit
        }
    }
}
