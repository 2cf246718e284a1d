/*
 * Turns taps and lifecycle events on the account page into analytics events, view changes and
 * store actions. The interface's default methods hold all the behaviour, reading the current
 * account view object `vo` and the app store `store`. Most methods either send an analytics event
 * first and then dispatch a navigation or domain action, or dispatch a `MyPageClickMenuAction`
 * that carries the menu's type, label, parent section and on-screen position. The factory at the
 * bottom builds an implementation from `AccountPageViewModel`, so the store, scope and helpers all
 * come from that one view model.
 */
package com.fenrolix.android.prex.presentations.ui.account

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsFlag
import com.fenrolix.analytics.analyticsUserType
import com.fenrolix.android.domain.domain.auth.ClickUserPointAction
import com.fenrolix.android.domain.domain.auth.PassKeyUpdateStatusAction
import com.fenrolix.android.domain.domain.auth.RequestLogoutAction
import com.fenrolix.android.domain.domain.auth.RequestUpdateUserTier
import com.fenrolix.android.domain.domain.auth.RequestUserInfoAction
import com.fenrolix.android.domain.domain.auth.RequestUserKycStatusAction
import com.fenrolix.android.domain.domain.auth.RequestUserPointAction
import com.fenrolix.android.domain.domain.auth.RequestWeeklyLeaderBoardAction
import com.fenrolix.android.domain.domain.global.VersionUpdateAction
import com.fenrolix.android.domain.domain.my.MyPageClickMenuAction
import com.fenrolix.android.domain.domain.my.MyPageClickNicknameAction
import com.fenrolix.android.domain.domain.my.MyPageClickWeeklyLeaderboardAction
import com.fenrolix.android.domain.domain.my.OnClickViewEarnedVipBenefit
import com.fenrolix.android.domain.domain.my.OnClickViewVipBenefit
import com.fenrolix.android.domain.domain.my.OnReferralBannerClick
import com.fenrolix.android.domain.domain.my.OnViewVipBanner
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.CONTACT_US_URL
import com.fenrolix.android.entities.auth.AccountVO
import com.fenrolix.android.entities.auth.UserTierStatus
import com.fenrolix.android.entities.weeklyLeaderboard.IntervalType
import com.fenrolix.android.entities.weeklyLeaderboard.LeagueType
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.VOProvider
import com.fenrolix.core.data.config.VIPExpectedBenefits
import com.fenrolix.core.data.config.VIPTrialReferrer
import com.fenrolix.core.data.config.lowestCost
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.domain.auth.user.point.UserPointClickEntryPoint
import com.fenrolix.core.domain.my.MyPageMenuType
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.core.repository.RemoteConfigRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implementers supply the four properties below plus the `store` and `vo` that `StoreProvider` and
 * `VOProvider` require; no method here keeps state of its own, so each call reads `vo` and
 * `store.state` as they are at that moment.
 */
interface AccountPageUserAction: StoreProvider<AppState>, VOProvider<AccountVO> {

    /**
     * Every analytics event in this interface goes through this helper, and it is always called
     * before the matching store dispatch.
     */
    val analyticsHelper: AnalyticsHelper

    /**
     * Only its `apiEndpoint` is used, as the base for the VIP expected-benefits, VIP trial
     * referrer and lowest-cost web page URLs.
     */
    val deviceHelper: DeviceHelper

    /**
     * Source of the notice, FAQ and promotions URLs; it is only called inside coroutines launched
     * on `viewModelScope`.
     */
    val remoteConfigRepositoryProvider: RemoteConfigRepository

    /**
     * Scope for the menu handlers that dispatch from a coroutine; if it is cancelled before a
     * launched block runs, that menu action is never dispatched.
     */
    val viewModelScope: CoroutineScope

    /**
     * 계정 정보 페이지에 진입하면서 발생하는 액션
     *
     */
    fun onPageStarted() {
        // The page-view event reads `vo` before any refresh below is dispatched, so it reports the
        // values already on screen.
        analyticsHelper.sendEvent(
            AnalyticsEvent.AccountPageView,
            mapOf(
                AnalyticsEventParam.GracePeriodFlag to analyticsFlag(vo.userKycStatusVO.isGracePeriod),
                AnalyticsEventParam.VipStatus to vo.userTierVO.status.isEqualVip,
                AnalyticsEventParam.SparkFlag to vo.showPointTooltip,
            ),
        )

        // The login flag is passed in, so the handler of this action can act on the logged-in
        // state as it was when the page started.
        store.dispatch(
            RequestUserInfoAction(
                isLoggedIn = store.state.isLoggedIn,
            )
        )

        // Point, passkey and KYC requests go out for every user, logged in or not, with the user
        // id taken from the current state.
        store.dispatch(
            RequestUserPointAction(store.state.user.userId)
        )

        store.dispatch(
            PassKeyUpdateStatusAction(store.state.isLoggedIn)
        )

        store.dispatch(
            RequestUserKycStatusAction(
                store.state.user.userId
            )
        )

        // The weekly leaderboard is only requested for logged-in users.
        if (store.state.isLoggedIn) {
            store.dispatch(RequestWeeklyLeaderBoardAction)
        }
    }

    /**
     * 계정 정보 페이지의 pull-to-refresh가 동작
     *
     */
    fun pullToRefresh(
    ) {
        // The refresh view change is emitted for every user, even though only logged-in users get
        // any data request below.
        dataProvider.emitChange(AccountPageViewChanges.PullToRefresh)
        // 로그인된 유저일 때, 혜택 정보 조회 action
        if (store.state.isLoggedIn) {
            // Tier then leaderboard, in that order; unlike `onPageStarted`, user info, points,
            // passkey and KYC are not requested again.
            store.dispatch(RequestUpdateUserTier)
            store.dispatch(RequestWeeklyLeaderBoardAction)
        }
    }

    /**
     * 버전 업데이트 버튼을 클릭했을 때 호출
     *
     */
    fun onClickAppUpdate() {
        // All three values are read from `vo` at tap time and handed to `VersionUpdateAction`
        // unchanged.
        val currentAppVersion = vo.currentAppVersion
        val newAppVersion = vo.newAppVersion
        val latestVersionUpdateLink = vo.versionCheckVO.latestVersionUpdateLink
        store.dispatch(
            VersionUpdateAction(
                currentAppVersion,
                newAppVersion,
                latestVersionUpdateLink,
            )
        )
    }

    /**
     * 레퍼럴 배너를 클릭했을 때 액션을 디스패치한다.
     *
     */
    fun onReferralBannerClick() {
        // The action carries no payload, so its handler must get any referral data from the store.
        store.dispatch(OnReferralBannerClick)
    }

    /** VIP 혜택 배너 클릭 */
    fun onClickVipBenefitBanner(banner: AccountPageRO.VIPBenefitBanner) {
        // Exhaustive dispatch on the banner type: expected benefits open the missed-benefit web
        // page, received benefits open the earned-benefit flow, and `Empty` does nothing.
        when (banner) {
            is AccountPageRO.VIPBenefitBanner.ExpectedVIPBenefitBanner -> onClickViewMissedVipBenefit()
            is AccountPageRO.VIPBenefitBanner.ReceivedVIPBenefitBanner -> onClickViewEarnedVipBenefit()
            AccountPageRO.VIPBenefitBanner.Empty -> { /* nothing */
            }
        }
    }

    /** 놓친 VIP 혜택 보기 클릭 */
    fun onClickViewMissedVipBenefit() {
        // The analytics event is sent before navigation, so it is recorded even if the page fails
        // to open.
        analyticsHelper.sendEvent(
            AnalyticsEvent.AccountPageVIPBenefitClick,
            mapOf(
                AnalyticsEventParam.EventClassification to "account_page",
            )
        )
        // The web page opens with an overlay close icon and no control bar.
        store.dispatch(
            PageNavigateAction(
                page = Page.WebPage,
                param = mapOf(
                    NavigationParamKey.Url.key to deviceHelper.apiEndpoint.VIPExpectedBenefits(),
                    NavigationParamKey.ShowOverlayCloseIcon.key to true,
                    NavigationParamKey.ShowControlBar.key to false,
                ),
            )
        )
    }

    /** Earned VIP Benefits 클릭 */
    fun onClickViewEarnedVipBenefit() {
        // The tier is read once, so the analytics event and the dispatched action both carry the
        // same snapshot.
        val userTier = vo.userTierVO
        analyticsHelper.sendEvent(
            AnalyticsEvent.VIPBenefitsDetailClick,
            mutableMapOf<AnalyticsEventParam, Any?>().apply {
                this[AnalyticsEventParam.EventClassification] = "account_page"
                this[AnalyticsEventParam.VipUser] = analyticsUserType(userTier.status)
                this[AnalyticsEventParam.TotalTradingVolume] = userTier.lastVolume
                // Trading days is always reported as the fixed value 15, whatever the tier data
                // holds.
                this[AnalyticsEventParam.TradingDays] = 15
                // Only basic and VIP-grace users get the remaining-volume key; for any other
                // status the event has no such key at all, rather than a null value.
                if (userTier.status == UserTierStatus.TIER_STATUS_BASIC || userTier.status == UserTierStatus.TIER_STATUS_VIP_GRACE) {
                    this[AnalyticsEventParam.VipVolumeRequired] = userTier.remainVolumeToBeVip
                }
                // The entry path is fixed to "total_earnings" for every call.
                this[AnalyticsEventParam.EntryPath] = "total_earnings"
            }
        )
        store.dispatch(OnClickViewEarnedVipBenefit(userTier))
    }

    /** VIP 티어 정보에 따른 혜택 배너 보이면 트리거 */
    fun onViewVipBanner() {
        val userTier = vo.userTierVO
        // Only the tier snapshot is passed; no analytics is sent here, so any impression tracking
        // is left to the action's handler.
        store.dispatch(OnViewVipBanner(userTier))
    }

    /**
     * VIP 혜택 자세히 알아보기 클릭 시
     */
    fun onClickViewVipBenefit() {
        // User and tier are both read from the same `vo` so the action gets a matching pair.
        val userVO = vo.userVO
        val userTierVO = vo.userTierVO
        store.dispatch(
            OnClickViewVipBenefit(userVO, userTierVO)
        )
    }

    // region Menu
    fun onClickUsername() {
        // The user's rank in the first NORMAL league entry, or null when there is no such entry;
        // the null is sent as-is in the event. For example, rankings [PRO rank 3, NORMAL rank 12]
        // give 12.
        val weeklyUserRanking = vo.weeklyLeaderboardsVO.userRankings
            .firstOrNull { it.leagueType == LeagueType.NORMAL }?.rank
        // The VIP status here comes from `vo.userTierVO.isEqualVip`, whereas the other events in
        // this interface read `vo.userTierVO.status.isEqualVip`.
        analyticsHelper.sendEvent(
            AnalyticsEvent.AccountProfileClick,
            mapOf(
                AnalyticsEventParam.VipStatus to vo.userTierVO.isEqualVip,
                AnalyticsEventParam.TopPnl to weeklyUserRanking,
                AnalyticsEventParam.UserName to vo.userVO.nickname,
            )
        )
        // Profile id and nickname go to the action exactly as `vo` holds them.
        store.dispatch(MyPageClickNicknameAction(vo.userVO.profileId, vo.userVO.nickname))
    }

    /**
     * Each menu handler below takes `index`, the menu's position as given by the caller, and
     * passes it unchanged as `menuOrder`, together with the grace-period flag from `vo` and the
     * user from the current store state.
     */
    fun onClickEffectiveLeverageSettings(index: Int) {
        store.dispatch(
            MyPageClickMenuAction(
                myPageMenuType = MyPageMenuType.DISPLAYED_LEVERAGE,
                menuName = "Set displayed leverage",
                menuParent = "Trade",
                menuOrder = index,
                isGracePeriod = vo.userKycStatusVO.isGracePeriod,
                user = store.state.user,
            )
        )
    }

    /**
     * Same pattern as the leverage menu, under the Trade section.
     */
    fun onClickTradeConfirmSettings(index: Int) {
        store.dispatch(
            MyPageClickMenuAction(
                myPageMenuType = MyPageMenuType.ENABLE_DISABLE_CONFIRMATION,
                menuName = "Enable/disable confirmation",
                menuParent = "Trade",
                menuOrder = index,
                isGracePeriod = vo.userKycStatusVO.isGracePeriod,
                user = store.state.user,
            )
        )
    }

    /**
     * Same pattern, Trade section, no URL.
     */
    fun onClickPositionModes(index: Int) {
        store.dispatch(
            MyPageClickMenuAction(
                myPageMenuType = MyPageMenuType.POSITION_MODES,
                menuName = "Position modes",
                menuParent = "Trade",
                menuOrder = index,
                isGracePeriod = vo.userKycStatusVO.isGracePeriod,
                user = store.state.user,
            )
        )
    }

    /**
     * Same pattern, Trade section; the label sent is "Pip modes".
     */
    fun onClickPipMode(index: Int) {
        store.dispatch(
            MyPageClickMenuAction(
                myPageMenuType = MyPageMenuType.PIP_MODE,
                menuName = "Pip modes",
                menuParent = "Trade",
                menuOrder = index,
                isGracePeriod = vo.userKycStatusVO.isGracePeriod,
                user = store.state.user,
            )
        )
    }

    /**
     * Two actions in order: the menu click is dispatched first, then navigation to the history
     * list.
     */
    fun onClickHistory(index: Int) {
        store.dispatch(
            MyPageClickMenuAction(
                myPageMenuType = MyPageMenuType.HISTORY,
                menuName = "History",
                menuParent = "Support",
                menuOrder = index,
                isGracePeriod = vo.userKycStatusVO.isGracePeriod,
                user = store.state.user,
            )
        )
        // Navigation has no parameters, so the history page opens in its default state.
        store.dispatch(
            PageNavigateAction(
                page = Page.HistoryListPage,
            )
        )
    }

    /**
     * 주간리더보드가 클릭 됐을 때 호출
     *
     */
    fun onClickWeeklyLeaderboard(intervalType: IntervalType) {
        // Nothing is dispatched when `vo` holds no leaderboard for the given interval.
        vo.weeklyLeaderboardsVO.get(intervalType)?.let {
            store.dispatch(
                MyPageClickWeeklyLeaderboardAction(
                    vo.userTierVO,
                    it
                )
            )
        }
    }

    /**
     * 로우 트레이드 코스트  배너 클릭
     *
     */
    fun onLowTradeCostBannerClick() {
        // The location and route params are both "account_page".
        analyticsHelper.sendEvent(
            AnalyticsEvent.CostSavingsBannerClick,
            mapOf(
                AnalyticsEventParam.EventLocation to "account_page",
                AnalyticsEventParam.FromRoute to "account_page",
            )
        )
        // The lowest-cost page opens with the common web view UI, unlike the VIP pages, which set
        // overlay and control-bar flags instead.
        store.dispatch(
            PageNavigateAction(
                page = Page.WebPage,
                param = mapOf(
                    NavigationParamKey.Url.key to deviceHelper.apiEndpoint.lowestCost(),
                    NavigationParamKey.UseCommonWebViewUI.key to true,
                )
            )
        )
    }

    /**
     * Security section, no URL; the action's handler decides where the passkey menu goes.
     */
    fun onClickPassKey(index: Int) {
        store.dispatch(
            MyPageClickMenuAction(
                myPageMenuType = MyPageMenuType.PASSKEY,
                menuName = "Passkey",
                menuParent = "Security",
                menuOrder = index,
                isGracePeriod = vo.userKycStatusVO.isGracePeriod,
                user = store.state.user,
            )
        )
    }

    fun onClickTradingCompetition(index: Int) {
        // Only the first participated competition is used.
        val competitionUrl = vo.leaderboardVO.participatedCompetitions.firstOrNull()?.competitionUrl
        // When the user has no competition or its URL is null, the method returns with nothing
        // dispatched. Otherwise the path is appended with a slash: leaderBoardsUrl "L" and
        // competition "spring" give "L/spring".
        val url = competitionUrl?.let {
            "${vo.urls.leaderBoardsUrl}/$it"
        } ?: return
        store.dispatch(
            MyPageClickMenuAction(
                myPageMenuType = MyPageMenuType.TRADING_COMPETITION,
                menuName = "Trading Competition",
                menuParent = "Support",
                menuOrder = index,
                url = url,
                isGracePeriod = vo.userKycStatusVO.isGracePeriod,
                user = store.state.user,
            )
        )
    }

    fun onClickNotice(index: Int) {
        // The dispatch runs inside a coroutine, so it happens after this method returns, and `vo`
        // and `store.state` are read when the block runs, not when the tap happened.
        viewModelScope.launch {
            store.dispatch(
                MyPageClickMenuAction(
                    myPageMenuType = MyPageMenuType.NOTICE,
                    menuName = "Announcement",
                    menuParent = "Support",
                    menuOrder = index,
                    url = remoteConfigRepositoryProvider.zendeskNoticeUrl(),
                    isGracePeriod = vo.userKycStatusVO.isGracePeriod,
                    user = store.state.user,
                )
            )
        }
    }

    fun onClickFAQ(index: Int) {
        // Same coroutine pattern as the notice menu, with the FAQ URL from remote config.
        viewModelScope.launch {
            store.dispatch(
                MyPageClickMenuAction(
                    myPageMenuType = MyPageMenuType.FAQ,
                    menuName = "FAQ",
                    menuParent = "Support",
                    menuOrder = index,
                    url = remoteConfigRepositoryProvider.zendeskFAQUrl(),
                    isGracePeriod = vo.userKycStatusVO.isGracePeriod,
                    user = store.state.user,
                )
            )
        }
    }

    fun onClickPromotions(index: Int) {
        // Same coroutine pattern, with the promotions terms URL from remote config.
        viewModelScope.launch {
            store.dispatch(
                MyPageClickMenuAction(
                    myPageMenuType = MyPageMenuType.PROMOTIONS,
                    menuName = "Promotions",
                    menuParent = "Support",
                    menuOrder = index,
                    url = remoteConfigRepositoryProvider.zendeskPromotionsTermsUrl(),
                    isGracePeriod = vo.userKycStatusVO.isGracePeriod,
                    user = store.state.user,
                )
            )
        }
    }

    /**
     * Support section, no URL; this click only reports the menu tap, and what happens next is up
     * to the action's handler.
     */
    fun onClickCloseAccount(index: Int) {
        store.dispatch(
            MyPageClickMenuAction(
                myPageMenuType = MyPageMenuType.CLOSE_ACCOUNT,
                menuName = "Close Account",
                menuParent = "Support",
                menuOrder = index,
                isGracePeriod = vo.userKycStatusVO.isGracePeriod,
                user = store.state.user,
            )
        )
    }

    /**
     * The URL is the shared `CONTACT_US_URL` constant, not a value from `vo`.
     */
    fun onClickContactUs(index: Int) {
        store.dispatch(
            MyPageClickMenuAction(
                myPageMenuType = MyPageMenuType.CONTACT_US,
                menuName = "Contact Us",
                menuParent = "Support",
                menuOrder = index,
                url = CONTACT_US_URL,
                isGracePeriod = vo.userKycStatusVO.isGracePeriod,
                user = store.state.user,
            )
        )
    }

    /**
     * The guide URL comes from `vo.urls`, so it is whatever `vo` holds at tap time.
     */
    fun onClickGuide(index: Int) {
        store.dispatch(
            MyPageClickMenuAction(
                myPageMenuType = MyPageMenuType.GUIDE,
                menuName = "Guide",
                menuParent = "Support",
                menuOrder = index,
                url = vo.urls.guideUrl,
                isGracePeriod = vo.userKycStatusVO.isGracePeriod,
                user = store.state.user,
            )
        )
    }

    /**
     * Support section, no URL or extra data.
     */
    fun onClickInviteFriends(index: Int) {
        store.dispatch(
            MyPageClickMenuAction(
                myPageMenuType = MyPageMenuType.INVITE_FRIENDS,
                menuName = "Invite Friends",
                menuParent = "Support",
                menuOrder = index,
                isGracePeriod = vo.userKycStatusVO.isGracePeriod,
                user = store.state.user,
            )
        )
    }

    /**
     * Security section; the label sent is "Identify verification".
     */
    fun onClickKyc(index: Int) {
        store.dispatch(
            MyPageClickMenuAction(
                myPageMenuType = MyPageMenuType.IDENTITY_VERIFICATION,
                menuName = "Identify verification",
                menuParent = "Security",
                menuOrder = index,
                isGracePeriod = vo.userKycStatusVO.isGracePeriod,
                user = store.state.user,
            )
        )
    }

    /**
     * Security section, no URL.
     */
    fun onClickBiometric(index: Int) {
        store.dispatch(
            MyPageClickMenuAction(
                myPageMenuType = MyPageMenuType.BIOMETRIC,
                menuName = "PIN / Biometrics",
                menuParent = "Security",
                menuOrder = index,
                isGracePeriod = vo.userKycStatusVO.isGracePeriod,
                user = store.state.user,
            )
        )
    }

    /**
     * Opens with the account URL from `vo.urls`, not a separate password URL.
     */
    fun onClickChangePassword(index: Int) {
        store.dispatch(
            MyPageClickMenuAction(
                myPageMenuType = MyPageMenuType.CHANGE_PASSWORD,
                menuName = "Change Password",
                menuParent = "Security",
                menuOrder = index,
                url = vo.urls.accountUrl,
                isGracePeriod = vo.userKycStatusVO.isGracePeriod,
                user = store.state.user,
            )
        )
    }

    /**
     * 친구에게 VIP 체험 공유하기 클릭
     */
    fun onClickShareVipTrialWithMyFriends() {
        // The trial-banner event is sent before navigation, with the current VIP status.
        analyticsHelper.sendEvent(
            AnalyticsEvent.VIPBenefitPageTrialBannerClick,
            mapOf(
                AnalyticsEventParam.EventClassification to "account_page",
                AnalyticsEventParam.VipStatus to vo.userTierVO.status.isEqualVip,
            )
        )
        // Same web page flags as the missed-benefit page: overlay close icon on, control bar off.
        store.dispatch(
            PageNavigateAction(
                page = Page.WebPage,
                param = mapOf(
                    NavigationParamKey.Url.key to deviceHelper.apiEndpoint.VIPTrialReferrer(),
                    NavigationParamKey.ShowOverlayCloseIcon.key to true,
                    NavigationParamKey.ShowControlBar.key to false,
                ),
            )
        )
    }

    /**
     * About Us section; the privacy URL comes from `vo.urls`.
     */
    fun onClickPrivacyPolicy(index: Int) {
        store.dispatch(
            MyPageClickMenuAction(
                myPageMenuType = MyPageMenuType.PRIVACY_POLICY,
                menuName = "Privacy Notice",
                menuParent = "About Us",
                menuOrder = index,
                url = vo.urls.privacyUrl,
                isGracePeriod = vo.userKycStatusVO.isGracePeriod,
                user = store.state.user,
            )
        )
    }

    /**
     * About Us section; the terms URL comes from `vo.urls`.
     */
    fun onClickTermsOfUse(index: Int) {
        store.dispatch(
            MyPageClickMenuAction(
                myPageMenuType = MyPageMenuType.TERMS_OF_USE,
                menuName = "Terms Of Use",
                menuParent = "About Us",
                menuOrder = index,
                url = vo.urls.termsUrl,
                isGracePeriod = vo.userKycStatusVO.isGracePeriod,
                user = store.state.user,
            )
        )
    }

    /**
     * About Us section, no URL.
     */
    fun onClickOpenSource(index: Int) {
        store.dispatch(
            MyPageClickMenuAction(
                myPageMenuType = MyPageMenuType.OPEN_SOURCE,
                menuName = "Open Source Licenses",
                menuParent = "About Us",
                menuOrder = index,
                isGracePeriod = vo.userKycStatusVO.isGracePeriod,
                user = store.state.user,
            )
        )
    }

    /**
     * About Us section, no URL; the app update flow is handled separately by `onClickAppUpdate`.
     */
    fun onClickVersion(index: Int) {
        store.dispatch(
            MyPageClickMenuAction(
                myPageMenuType = MyPageMenuType.VERSION,
                menuName = "Version",
                menuParent = "About Us",
                menuOrder = index,
                isGracePeriod = vo.userKycStatusVO.isGracePeriod,
                user = store.state.user,
            )
        )
    }

    /**
     * Launched on `viewModelScope` like the remote-config menus, though no URL is fetched, so this
     * dispatch is also delayed until the coroutine runs.
     */
    fun onClickLanguage(index: Int) {
        viewModelScope.launch {
            store.dispatch(
                MyPageClickMenuAction(
                    myPageMenuType = MyPageMenuType.LANGUAGE,
                    menuName = "LANGUAGE",
                    menuParent = "Support",
                    menuOrder = index,
                    isGracePeriod = vo.userKycStatusVO.isGracePeriod,
                    user = store.state.user,
                )
            )
        }
    }

    /**
     * Support section; the contract URL comes from `vo.urls`.
     */
    fun onClickContracts(index: Int) {
        store.dispatch(
            MyPageClickMenuAction(
                myPageMenuType = MyPageMenuType.CONTRACTS,
                menuName = "Contract",
                menuParent = "Support",
                menuOrder = index,
                url = vo.urls.contractUrl,
                isGracePeriod = vo.userKycStatusVO.isGracePeriod,
                user = store.state.user,
            )
        )
    }
    // endregion

    // region Common
    fun onClickSignOut() {
        // The in-progress view change is emitted first, so the page reflects the logout before the
        // logout action is handled.
        dataProvider.emitChange(AccountPageViewChanges.LogoutInProgress)
        // The logout is marked as not from a user action and asks for the move-to-back post-logout
        // option.
        store.dispatch(
            RequestLogoutAction(
                isFromUserAction = false,
                postLogoutOptions = RequestLogoutAction.PostLogoutOptions.MoveToBack
            )
        )
    }
    // endregion

    // region Spark Points
    fun onUserPointClick() {
        // Sends the points currently shown in `vo`, tagged with the account entry point and the
        // current user id.
        store.dispatch(
            ClickUserPointAction(
                point = vo.point.points,
                entryPoint = UserPointClickEntryPoint.Account,
                userId = store.state.user.userId,
            )
        )
    }
    // endregion
}

/**
 * Section titles matching the `menuParent` strings passed by the menu handlers above.
 */
private const val AboutUsTitle = "About Us"
private const val SecurityTitle = "Security"
private const val SupportTitle = "Support"
private const val TradeTitle = "Trade"

/**
 * Each call builds a new wrapper around this view model. The wrapper only holds references to the
 * view model's store, data provider, scope and helpers, so several wrappers act on the same state.
 */
fun AccountPageViewModel.AccountPageUserAction(): AccountPageUserAction {
    // Exposes the view model's dependencies; the actions come from the interface's default methods.
    class AccountPageUserActionImpl(model: AccountPageViewModel) : AccountPageUserAction, StoreProvider<AppState> by model {

        /**
         * The view model's data provider receives the view changes emitted by `pullToRefresh` and
         * `onClickSignOut`.
         */
        override val dataProvider = model.viewModelDataProvider
        override val remoteConfigRepositoryProvider = model.remoteConfigRepository
        /**
         * Coroutines launched by the notice, FAQ, promotions and language handlers live in the
         * view model's scope.
         */
        override val viewModelScope: CoroutineScope = model.scope
        override val deviceHelper: DeviceHelper = model.deviceHelper
        override val analyticsHelper: AnalyticsHelper = model.analyticsHelper
    }

    // The returned wrapper gets `store` from the view model through `by model` delegation.
    return AccountPageUserActionImpl(this)
}
