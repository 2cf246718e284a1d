/*
 * Turns main-screen user gestures into store actions, navigation requests, analytics events and
 * one saved preference. The class delegates StoreProvider and VOProvider, so each handler reads
 * the current view objects through vo and the app state through store.state at call time, then
 * dispatches. Most handlers run synchronously on the caller's thread. The ranking navigation and
 * the KYC timestamp save run in coroutines on the injected scope, so they finish after the handler
 * returns. Nudge handlers close the nudge first, then record analytics or move on, for example by
 * advancing the startup job queue.
 */
package com.fenrolix.android.prex.presentations.ui.main

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsKycLevel
import com.fenrolix.android.domain.domain.auth.RequestLogoutAction
import com.fenrolix.android.domain.domain.auth.UpdateDeviceSpecificUserDataAction
import com.fenrolix.android.domain.domain.global.OpenBrowserAction
import com.fenrolix.android.domain.domain.message.ShowOneBtnSimpleDialogAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.domain.domain.nudge.AgreePanamaTransitionTermsAndAgreeNudgeAction
import com.fenrolix.android.domain.domain.nudge.AlmostVIPNudgeCTAClickAction
import com.fenrolix.android.domain.domain.nudge.BackOfficeNudgeCtaClickAction
import com.fenrolix.android.domain.domain.nudge.CloseNudgeAction
import com.fenrolix.android.domain.domain.nudge.NudgeType
import com.fenrolix.android.domain.domain.nudge.NudgeUtils
import com.fenrolix.android.domain.domain.passkey.verification.ClickRegisterTOTPOrSMSAction
import com.fenrolix.android.domain.domain.rewardHub.HideRewardHubAlertAction
import com.fenrolix.android.domain.domain.startup.StartUpRunNextJobAction
import com.fenrolix.android.domain.navigation.NavDestinationMapper
import com.fenrolix.android.entities.auth.page.NudgeVO
import com.fenrolix.android.entities.main.UserStripBannerVO
import com.fenrolix.android.kotlinUtils.datetime.currentDateTime
import com.fenrolix.android.kotlinUtils.datetime.currentEpochNanoseconds
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.common.getLeaderBoardRankingUrl
import com.fenrolix.core.data.config.VIPExpectedBenefits
import com.fenrolix.core.data.config.vipBenefits
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.navigation.DebugPage
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.core.repository.RemoteConfigRepository
import com.fenrolix.trade.domain.home.CloseUserStripBannerAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.time.Duration

/**
 * Every handler acts on whatever nudge or banner the VO provider currently exposes, so a handler
 * called after the VO has changed type silently does nothing where it type-checks.
 */
class MainUserAction(
    private val storeProvider: StoreProvider<AppState>,
    private val voProvider: VOProvider,
    private val scope: CoroutineScope,
    internal val deviceHelper: DeviceHelper,
    private val analyticsHelper: AnalyticsHelper,
    internal val remoteConfigRepository: RemoteConfigRepository,
    private val navDestinationMapper: NavDestinationMapper,
    private val sharedPreferenceHelper: SharedPreferenceHelper,
) : StoreProvider<AppState> by storeProvider, VOProvider by voProvider {

    /**
     * An empty competitionUrl ends the coroutine before any URL is built, so nothing is
     * dispatched; any other value becomes the id passed to getLeaderBoardRankingUrl.
     */
    fun openTradingCompetitionsRanking(competitionUrl: String) {
        scope.launch {
            val helper = deviceHelper
            if (competitionUrl.isEmpty()) return@launch
            val rankingEnpoing = getLeaderBoardRankingUrl(
                id = competitionUrl,
                deviceHelper = helper,
                remoteConfigRepository = remoteConfigRepository,
            )
            store.dispatch(
                PageNavigateAction(
                    page = Page.WebPage,
                    param = mapOf(
                        NavigationParamKey.Url.key to rankingEnpoing
                    )
                )
            )
        }
    }

    fun openUrlWithBrowser(url: String) {
        store.dispatch(OpenBrowserAction(url))
    }

    fun onRewardBottomSheetButtonClick() {
        // The bottom sheet's link is resolved through navDestinationMapper together with the auth
        // flag, so the same deep link can map to a different destination for a signed-out user.
        val deepLink = vo.rewardHubVO.rewardHubBottomSheetButtonLink
        store.dispatch(navDestinationMapper.invoke(path = deepLink, isAuthenticated = store.state.isAuthenticated))
    }

    fun onRewardHubBottomSheetClose() {
        store.dispatch(HideRewardHubAlertAction)
    }

    fun onAlmostVIPNudgeShown() {
        // Only an AlmostVIPNudgeVO produces the view event. The volume parameter is set only for
        // trade-type nudges and the USDT balance only for deposit-type ones, and the other
        // parameter is null.
        vo.nudgeVO.let {
            if (it !is NudgeVO.AlmostVIPNudgeVO) return
            analyticsHelper.sendEvent(
                AnalyticsEvent.AlmostVIPNudgeView,
                mapOf(
                    AnalyticsEventParam.VolumeRecent15days to if (it.type.isTrade()) it.lastVolume else null,
                    AnalyticsEventParam.UsdtBalance to if (it.type.isDeposit()) it.lastUsdtBalance else null,
                )
            )
        }
    }

    /**
     * CloseNudgeAction is always dispatched first. The when block then adds a side effect for
     * three nudge types, and every other type, including the MFA register nudge, only gets closed.
     */
    fun closeNudge(nudgeType: NudgeType) {
        store.dispatch(CloseNudgeAction(nudgeType))
        when (nudgeType) {
            NudgeType.MissedVipBenefit -> {
                val userId = store.state.user.userId
                // Storing this flag per device and user keeps the missed-VIP-benefits sheet from
                // being offered again for this user.
                store.dispatch(UpdateDeviceSpecificUserDataAction(userId = userId, neverShowMissedVIPBenefitsBottomSheet = true))
            }

            NudgeType.KycRequiredNudge -> {
                saveKycRequiredNudgeLastDisplayedTime()
            }

            // Closing the Panama nudge this way still advances the startup job chain, the same as
            // the explicit agree and disagree buttons.
            NudgeType.PanamaTransitionTermsAndAgree -> {
                store.dispatch(StartUpRunNextJobAction())
            }

            else -> {}
        }
    }

    /**
     * BOC 를 통해 설정된 넛지 동적 랜딩페이지 클릭
     */
    fun navigateNudgeDest(destination: String) {
        // Nothing is dispatched unless the current nudge is back-office configured and has a
        // non-empty destination URL. The destination argument is sent as the click type, not as
        // the URL.
        vo.nudgeVO.let {
            if (it !is NudgeVO.BackOfficeConfiguredNudgeVO) return
            if (it.navigateDestUrl.isNotEmpty()) {
                store.dispatch(
                    BackOfficeNudgeCtaClickAction(
                        nudgeVO = it,
                        clickType = destination,
                        isAuthenticated = store.state.isAuthenticated,
                    )
                )
            }
        }
    }

    fun clickViewVipButtonInAlmostVIPNudge() {
        store.dispatch(
            PageNavigateAction(
                page = Page.WebPage,
                param = mapOf(
                    NavigationParamKey.Url.key to deviceHelper.apiEndpoint.vipBenefits(),
                    NavigationParamKey.UseCommonWebViewUI.key to true
                )
            )
        )
        // Navigation is dispatched before the nudge is type-checked, so the VIP benefits page
        // opens even when the current nudge is not an AlmostVIPNudgeVO, and only the analytics
        // event is skipped.
        vo.nudgeVO.let {
            if (it !is NudgeVO.AlmostVIPNudgeVO) return
            analyticsHelper.sendEvent(
                AnalyticsEvent.ViewVIPBenefitsClick,
                mapOf(
                    AnalyticsEventParam.VolumeRecent15days to if (it.type.isTrade()) it.lastVolume else null,
                    AnalyticsEventParam.UsdtBalance to if (it.type.isDeposit()) it.lastUsdtBalance else null,
                )
            )
        }
    }

    fun clickViewMissedVipBenefitLearnMore() {
        store.dispatch(
            PageNavigateAction(
                page = Page.WebPage,
                param = mapOf(
                    NavigationParamKey.Url.key to deviceHelper.apiEndpoint.VIPExpectedBenefits(),
                    NavigationParamKey.ShowOverlayCloseIcon.key to true,
                    NavigationParamKey.ShowControlBar.key to false,
                )
            )
        )
    }

    fun navigateAlmostVIPNudgeDestination() {
        vo.nudgeVO.let {
            // The analytics event is sent before the CTA action, and both are skipped together
            // when the nudge is of another type.
            if (it !is NudgeVO.AlmostVIPNudgeVO) return
            analyticsHelper.sendEvent(
                AnalyticsEvent.VIPNudgeClick,
                mapOf(
                    AnalyticsEventParam.VolumeRecent15days to if (it.type.isTrade()) it.lastVolume else null,
                    AnalyticsEventParam.UsdtBalance to if (it.type.isDeposit()) it.lastUsdtBalance else null,
                )
            )
            store.dispatch(AlmostVIPNudgeCTAClickAction(type = it.type))
        }
    }

    fun openSecretConfigListPage() {
        store.dispatch(PageNavigateAction(page = DebugPage.SecretConfigListPage))
    }

    fun onSessionExpired() {
        // Signed-out users get no dialog. For signed-in users the dialog passes isAvailableHide =
        // false, and its only button requests a logout that is not marked as user-initiated and
        // then moves to the asset screen.
        if (store.state.isAuthenticated) {
            store.dispatch(
                ShowOneBtnSimpleDialogAction(
                    title = null,
                    content = "Session expired. Please log-in to continue.",
                    okBtnText = "Log in again",
                    onClickOkBtn = {
                        store.dispatch(
                            RequestLogoutAction(
                                isFromUserAction = false,
                                postLogoutOptions = RequestLogoutAction.PostLogoutOptions.MoveToAsset,
                            )
                        )
                    },
                    isAvailableHide = false,
                )
            )
        }
    }

    fun onStripBannerViewed() {
        // Duration is the time left until the banner's displayUntil, and it is negative once that
        // moment has passed.
        val duration = vo.userStripBannerVO.displayUntil - currentDateTime()
        // This keeps only the minutes within the current hour. For example, 5400 s leaves 1800 s
        // after % 3600, and 1800 / 60 gives 30 (whole hours are dropped).
        val minute = duration.inWholeSeconds % 3600 / 60
        analyticsHelper.sendEvent(
            AnalyticsEvent.DepositToTradeAirdropBannerView,
            mapOf(
                AnalyticsEventParam.RemainingTime to minute,
                AnalyticsEventParam.StripBannerText to vo.userStripBannerVO.primaryText,
                AnalyticsEventParam.StripBannerClickText to vo.userStripBannerVO.linkText,
            )
        )
    }

    /**
     * Unlike the view handler, this takes the remaining time from the caller instead of
     * recomputing it from displayUntil.
     */
    fun onStripBannerClicked(remainTimeUntilDisplayExpired: Duration) {
        when (vo.userStripBannerVO.type) {
            UserStripBannerVO.Type.Unknown -> {}
            UserStripBannerVO.Type.PositionAirDrop -> {
                // This uses the same minutes-within-the-hour reduction as onStripBannerViewed, so
                // 3700 s gives 100 % 3600 / 60 = 1.
                val minute = remainTimeUntilDisplayExpired.inWholeSeconds % 3600 / 60
                analyticsHelper.sendEvent(
                    AnalyticsEvent.DepositToTradeAirdropBannerClick,
                    mapOf(
                        AnalyticsEventParam.RemainingTime to minute,
                        AnalyticsEventParam.StripBannerText to vo.userStripBannerVO.primaryText,
                        AnalyticsEventParam.StripBannerClickText to vo.userStripBannerVO.linkText,
                    )
                )
                // The event is logged before the redirect is dispatched, with the banner's
                // redirectPage mapped according to the auth state.
                store.dispatch(
                    navDestinationMapper(
                        path = vo.userStripBannerVO.redirectPage,
                        isAuthenticated = store.state.isAuthenticated
                    )
                )
            }
        }
    }

    fun onStripBannerTimerFinished() {
        // Only PositionAirDrop banners close when their timer ends. Unknown banners stay as they
        // are.
        when (vo.userStripBannerVO.type) {
            UserStripBannerVO.Type.Unknown -> {}
            UserStripBannerVO.Type.PositionAirDrop -> {
                store.dispatch(CloseUserStripBannerAction)
            }
        }
    }

    fun clickSetupPassKey() {
        store.dispatch(PageNavigateAction(Page.PassKeyManagePage))
    }

    fun clickKycVerifyNow() {
        // The cast throws ClassCastException unless the current nudge is a KycRequiredNudgeVO, so
        // callers must only invoke this while that nudge is shown.
        val nudgeVO = vo.nudgeVO as NudgeVO.KycRequiredNudgeVO
        analyticsHelper.sendEvent(
            AnalyticsEvent.KycBottomSheetView,
            mapOf(
                AnalyticsEventParam.KycReviewType to nudgeVO.status.analyticsKycLevel()
            )
        )
        // The timestamp is saved before navigating, and as in closeNudge, this records when the
        // KYC nudge was last dealt with.
        saveKycRequiredNudgeLastDisplayedTime()
        store.dispatch(PageNavigateAction(Page.IdentifyVerificationPage))
    }

    private fun saveKycRequiredNudgeLastDisplayedTime() {
        // The save runs in a coroutine, so it happens after this method returns. The user id is
        // read when the coroutine runs, and the key is built per user, so each user has a separate
        // timestamp.
        scope.launch {
            sharedPreferenceHelper.save(
                key = NudgeUtils.getKycRequiredNudgeLastDisplayedTimeKey(store.state.user.userId),
                value = currentEpochNanoseconds(),
            )
        }
    }

    /**
     * The nudge is closed before the browser opens. No nudge-specific follow-up from closeNudge
     * runs here.
     */
    fun clickTermsAndPolicyNotice(url: String, nudgeType: NudgeType) {
        store.dispatch(CloseNudgeAction(nudgeType))
        store.dispatch(OpenBrowserAction(url))
    }

    fun onShowPanamaTransitionPopup() {
        analyticsHelper.sendEvent(
            AnalyticsEvent.PanamaTransitionPopupView,
            mapOf(
                AnalyticsEventParam.EventLocation to "panama_transition_popup",
            )
        )
    }

    fun clickDisagreePanamaTransition(nudgeType: NudgeType) {
        // CloseNudgeAction is dispatched directly rather than through closeNudge, so the startup
        // job is advanced only once, by the dispatch at the end.
        store.dispatch(CloseNudgeAction(nudgeType))
        analyticsHelper.sendEvent(
            AnalyticsEvent.PanamaTransitionPopupClick,
            mapOf(
                AnalyticsEventParam.EventLocation to "panama_transition_popup",
                AnalyticsEventParam.ClickedButton to "Not now"
            )
        )
        store.dispatch(StartUpRunNextJobAction())
    }

    fun clickAgreePanamaTransition(nudgeType: NudgeType) {
        // Analytics is sent between closing the nudge and dispatching the acceptance, so the click
        // is logged even if acceptance handling fails downstream.
        store.dispatch(CloseNudgeAction(nudgeType))
        analyticsHelper.sendEvent(
            AnalyticsEvent.PanamaTransitionPopupClick,
            mapOf(
                AnalyticsEventParam.EventLocation to "panama_transition_popup",
                AnalyticsEventParam.ClickedButton to "I accept"
            )
        )
        // Acceptance is dispatched before the job advance, so the agreement is handled before the
        // next startup job starts.
        store.dispatch(AgreePanamaTransitionTermsAndAgreeNudgeAction)
        store.dispatch(StartUpRunNextJobAction()) // job 을 다음 job 으로 전진시킵니다.
    }

    fun clickMfaRegisterConfirm() {
        // Order here is register action, analytics, then close. closeNudge's else branch means the
        // MFA nudge is only closed, with no extra side effect.
        store.dispatch(ClickRegisterTOTPOrSMSAction)
        analyticsHelper.sendEvent(AnalyticsEvent.MfaRegisterClick)
        closeNudge(NudgeType.RegisterTOTPORSMSNudge)
    }
}
