/*
 * Turns challenge-tab UI events into actions dispatched on the shared app store. It reads the
 * screen's view object `vo` through the delegated VOProvider and reads app state through the
 * delegated StoreProvider. It also builds the sub-handlers for the missions, launch airdrop,
 * trading competition and sparks auction pagers. Each sub-handler gets lambdas, so it reads
 * whatever `vo` is current when it runs rather than a copy taken at construction. The lifecycle
 * calls `onPageOpened` and `onPageResumed` choose which refresh actions to send, based on the
 * selected challenge type, login state and whether ChallengeState is a ChallengeNeedRefreshState.
 * The click handlers dispatch page-open or click actions.
 */
package com.fenrolix.challenge.presentation.home

import com.fenrolix.android.domain.domain.auth.ClickUserPointAction
import com.fenrolix.android.domain.domain.auth.RequestLeaderBoardInfoAction
import com.fenrolix.android.domain.domain.auth.RequestNotificationHasNewAction
import com.fenrolix.android.domain.domain.auth.RequestUserPointAction
import com.fenrolix.android.domain.domain.auth.UpdateDeviceSpecificUserDataAction
import com.fenrolix.android.domain.domain.challenge.ChallengeNeedRefreshState
import com.fenrolix.android.domain.domain.challenge.ChallengeState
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
import com.fenrolix.android.domain.domain.global.ClickAttachedRedDotItemAction
import com.fenrolix.android.domain.domain.global.OpenNotificationCenterPageAction
import com.fenrolix.android.domain.domain.global.OpenSettingsPageAction
import com.fenrolix.android.domain.domain.rewardHub.CheckRewardHubTasksAction
import com.fenrolix.android.domain.domain.rewardHub.OpenRewardHubPageAction
import com.fenrolix.android.domain.domain.rewardHub.RewardHubLandingFromChallengeTab
import com.fenrolix.android.entities.challenge.ChallengeType
import com.fenrolix.android.entities.rewardHub.RewardHubToolTipType
import com.fenrolix.challenge.presentation.launchAirdrop.pager.ItemUserAction
import com.fenrolix.challenge.presentation.launchAirdrop.pager.itemUserAction
import com.fenrolix.challenge.presentation.mission.pager.UserAction
import com.fenrolix.challenge.presentation.mission.pager.missionsUserAction
import com.fenrolix.challenge.presentation.sparksAuction.SparksAuctionUserAction
import com.fenrolix.challenge.presentation.sparksAuction.sparksAuctionUserAction
import com.fenrolix.challenge.presentation.tradingCompetition.pager.itemUserAction as competitionItemUserAction
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.domain.auth.user.point.UserPointClickEntryPoint
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper

/**
 * Every `store` and `vo` use below goes through the two delegated providers, and `vo` is
 * reassigned in `onPageOpened`, so a read returns the provider's value at that moment.
 */
class ChallengeUserAction(
    private val storeProvider: StoreProvider<AppState>,
    private val voProvider: VOProvider,
    private val analyticsHelper: AnalyticsHelper,
    private val deviceHelper: DeviceHelper,
    private val sharedPreferenceHelper: SharedPreferenceHelper,
) : StoreProvider<AppState> by storeProvider,
    VOProvider by voProvider {
    val missionsUserAction: UserAction = missionsUserAction(analyticsHelper) {
        vo.missionsVO
    }

    val airdropUserAction: ItemUserAction = itemUserAction(analyticsHelper, deviceHelper) {
        vo.launchAirdropsVO
    }

    /**
     * The type is fully qualified because the launch airdrop ItemUserAction is already imported
     * under that name, and the factory is imported under an alias for the same reason.
     */
    val competitionUserAction: com.fenrolix.challenge.presentation.tradingCompetition.pager.ItemUserAction =
        competitionItemUserAction {
            vo.competitionsVO
        }

    /**
     * Auction, user point and user are passed as three separate lambdas, so each is read from the
     * current `vo` on every use.
     */
    val sparksAuctionUserAction: SparksAuctionUserAction = sparksAuctionUserAction(
        analyticsHelper,
        deviceHelper,
        { vo.auctionVO },
        { vo.userPoint },
        { vo.user }
    )

    fun onPageResumed() {
        // The notification flag is only re-requested when `vo` already reports new notifications.
        if (vo.hasNewNotifications) {
            store.dispatch(RequestNotificationHasNewAction)
        }
        // Before `vo` is initialized, no type-specific update is sent, so a resume during first
        // load adds no extra request. For example, with TradingCompetitions selected, the update
        // carries PageResume as its source and the current userId; types not listed dispatch
        // nothing.
        if (vo.isInitialized) {
            when (vo.selectedChallengeType) {
                ChallengeType.Missions -> {
                    store.dispatch(RequestUpdateMissionsAction)
                }

                ChallengeType.TradingCompetitions -> {
                    store.dispatch(
                        RequestUpdateTradingCompetitionsAction(
                            updateFrom = TradingCompetitionsUpdateTriggerSource.PageResume,
                            userId = store.state.user.userId
                        )
                    )
                }

                ChallengeType.LaunchAirdrop -> {
                    store.dispatch(RequestUpdateLaunchAirdropsAction)
                }

                ChallengeType.SparksAuction -> {
                    store.dispatch(RequestUpdateSparksAuctionsAction)
                }

                else -> {}
            }
        }
        // Leaderboard, point and reward hub task checks all need a user, so logged-out resumes
        // skip all three.
        if (store.state.isLoggedIn) {
            store.dispatch(RequestLeaderBoardInfoAction(true))
            store.dispatch(RequestUserPointAction(store.state.user.userId))
            store.dispatch(CheckRewardHubTasksAction(store.state.user.userId, store.state.user.firstDepositAt))
        }

        (store.state.findState(ChallengeState::class) as? ChallengeNeedRefreshState)?.let {
            // The `as?` cast yields null when ChallengeState is missing or is any other state, and
            // then no full refresh is sent.
            onRefresh()
        }
    }

    /**
     * Login state and user are read when the action is built, so a refresh right after login uses
     * the new user.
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

    fun onClickSettings() {
        // Before settings opens, the VIP tooltip is marked as never to show again, but only while
        // it is showing. The settings action always passes `hasNewAppVersion` as false from this
        // tab.
        if (vo.showDiscoverVIPBenefitToolTip) {
            store.dispatch(UpdateDeviceSpecificUserDataAction(
                userId = store.state.user.userId,
                neverShowDiscoverVIPBenefitToolTip = true
            ))
        }
        val loggedIn = store.state.isLoggedIn
        store.dispatch(
            OpenSettingsPageAction(
                from = "challenge_tab",
                hasNewAppVersion = false,
                isLoggedIn = loggedIn
            )
        )
    }

    fun onClickRewardHub() {
        // The red-dot click is dispatched before the page-open action, with the same red-dot data
        // whose `showRedDot` is passed as `includeRedDot` below.
        store.dispatch(ClickAttachedRedDotItemAction(vo.rewardHubTasksVO.redDotVO))

        // The notification tooltip text is forwarded only when the tasks flag says it is shown;
        // otherwise the page gets null.
        val rewardHubTooltipText =
            if (vo.rewardHubTasksVO.showRewardHubNotiToolTipText) vo.rewardHubNotificationVO.text else null
        // Any tooltip type other than GRADIENT is sent as false.
        val isGradientTooltip = vo.rewardHubTasksVO.toolTipType == RewardHubToolTipType.GRADIENT
        store.dispatch(
            OpenRewardHubPageAction(
                from = RewardHubLandingFromChallengeTab,
                includeRedDot = vo.rewardHubTasksVO.redDotVO.showRedDot,
                clickedRewardHubNotiTooltipText = rewardHubTooltipText,
                userId = store.state.user.userId,
                isReferralSignUp = store.state.user.isReferralSignUp,
                firstDepositAt = store.state.user.firstDepositAt,
                tooltipIsGradient = isGradientTooltip
            )
        )
    }

    fun onClickNotificationCenter() {
        // Both values are captured before the dispatch, so the action carries the state from the
        // moment of the click.
        val hasNewNotifications = vo.hasNewNotifications
        val loggedIn = store.state.isLoggedIn
        store.dispatch(
            OpenNotificationCenterPageAction(
                from = "challenge_tab",
                hasNewNotifications = hasNewNotifications,
                isLoggedIn = loggedIn
            )
        )
    }
    fun onChallengeTabSelected(challengeType: ChallengeType) {
        // The selection action also carries the symbols of every launch airdrop currently in `vo`,
        // in list order.
        store.dispatch(ChallengeTypeSelectedAction(challengeType, vo.launchAirdropsVO.launchAirdrops.map { it.symbol }, store.state.user.userId))
        // Only the three listed tabs clear their red dots on selection; Missions and any other
        // type dispatch nothing more.
        when (challengeType) {
            ChallengeType.LaunchAirdrop -> {
                store.dispatch(
                    DismissRedDotLaunchAirdropRelatedAction(
                        vo = vo.launchAirdropsVO,
                        userId = store.state.user.userId
                    )
                )
            }

            ChallengeType.TradingCompetitions -> {
                store.dispatch(
                    DismissRedDotTradingCompetitionRelatedAction(
                        vo = vo.competitionsVO,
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
            else -> {

            }
        }
    }

    fun onPageOpened(
        pageId: String,
        pageSource: String,
    ) {
        // Page id and source are stored on `vo` first, so they are in place before any tab switch
        // dispatched below.
        vo = vo.copy(pageId = pageId, pageSource = pageSource)
        // This preference holds a one-shot tab request. It is removed before it is applied, so
        // later opens do not switch tabs again.
        val stringChallengeType: String? = sharedPreferenceHelper.loadNullable("PREFERENCE_KEY_CHALLENGE_NAVIGATION_TYPE")
        if (stringChallengeType != null) {
            sharedPreferenceHelper.remove("PREFERENCE_KEY_CHALLENGE_NAVIGATION_TYPE")
            // `valueOf` needs the exact enum constant name and throws for any other text; the key
            // is already removed by then.
            val type = ChallengeType.valueOf(stringChallengeType)
            // The switch is dispatched only when it changes the tab: a stored "Missions" while
            // Missions is already selected sends nothing.
            if (vo.selectedChallengeType != type) {
                store.dispatch(ChallengeTypeSelectedAction(type, vo.launchAirdropsVO.launchAirdrops.map { it.symbol }, store.state.user.userId))
            }
        }
    }

    fun onUserPointClick() {
        // The points sent are the current `vo.userPoint.points`, tagged with the Challenge entry
        // point.
        store.dispatch(ClickUserPointAction(
            point = vo.userPoint.points,
            entryPoint = UserPointClickEntryPoint.Challenge,
            userId = store.state.user.userId
        ))
    }
}
