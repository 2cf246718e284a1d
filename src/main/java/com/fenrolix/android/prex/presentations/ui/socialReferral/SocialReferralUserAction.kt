/*
 * Turns taps and lifecycle events of the social referral page into store dispatches and analytics
 * events. It reads app state through the delegated StoreProvider and current page values through
 * vo from the VOProvider contract. Changes that touch only the view, such as hiding the join
 * tooltip, go out through dataProvider.emitChange instead of the store. Refresh requests are sent
 * only for an authenticated user. Most click handlers dispatch first and log their event
 * afterwards.
 */
package com.fenrolix.android.prex.presentations.ui.socialReferral

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.auth.UpdateDeviceSpecificUserDataAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.domain.domain.notificationcenter.settings.NotificationCenterSettingsClickAllowAppNotificationAction
import com.fenrolix.android.domain.domain.notificationcenter.settings.NotificationCenterSettingsClickGroupSwitchAction
import com.fenrolix.android.domain.domain.notificationcenter.settings.NotificationCenterSettingsRefreshAction
import com.fenrolix.android.domain.domain.referral.ClaimRewardAction
import com.fenrolix.android.domain.domain.referral.RequestCampaignJoinAction
import com.fenrolix.android.domain.domain.referral.RequestSocialReferralCampaignAction
import com.fenrolix.android.entities.referral.socialReferral.SocialReferralVO
import com.fenrolix.auth.kyc.RequestKycMetadataAction
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.VOProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.ShareHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey

/**
 * Delegating StoreProvider to storeProvider is what lets the methods below use store as if it were
 * their own member.
 */
class SocialReferralUserAction(
    private val storeProvider: StoreProvider<AppState>,
    override val dataProvider: ViewModelDataProvider<SocialReferralVO, ViewModelDataProvider.EmptySocketFlowHolder>,
    private val analyticsHelper: AnalyticsHelper,
    private val shareHelper: ShareHelper,
    ) : StoreProvider<AppState> by storeProvider,
    VOProvider<SocialReferralVO> {

    fun onPageResumed() {
        // Only the two refresh requests need a signed-in user; the page-view event is sent in
        // every case.
        if (store.state.isAuthenticated) {
            store.dispatch(NotificationCenterSettingsRefreshAction)
            store.dispatch(RequestKycMetadataAction)
        }
        analyticsHelper.sendEvent(AnalyticsEvent.SocialReferralPageView)
    }

    fun onClickPromotionDetails() {
        analyticsHelper.sendEvent(AnalyticsEvent.SocialReferralPromotionDetailsClick)
    }

    fun onClickBoost() {
        analyticsHelper.sendEvent(AnalyticsEvent.SocialReferralEarnQuickerClick)
    }

    // CTA Button click event
    fun onClickVerifyNow() {
        store.dispatch(PageNavigateAction(Page.IdentifyVerificationPage))
        analyticsHelper.sendEvent(AnalyticsEvent.SocialReferralIdVerifyNowClick)
    }

    fun onClickJoinChallenge() {
        // The tooltip flag is stored with the current user id before any other step, so it is
        // recorded as dismissed even when the join request below is not sent.
        store.dispatch(UpdateDeviceSpecificUserDataAction(userId = store.state.user.userId, showSocialReferralJoinTooltip = false))

        // The view hides the tooltip at once rather than waiting for the store to update.
        dataProvider.emitChange(ViewChange.HideJoinCampaignTooltip)

        val campaignId = vo.ongoingCampaign?.campaignId
        val campaignCode = vo.campaignName

        // Joining needs both an active KYC and an ongoing campaign id, and a null isKycActive
        // counts as inactive. Otherwise the tap only dismisses the tooltip and logs the click.
        if (vo.isKycActive == true && campaignId != null) {
            store.dispatch(
                RequestCampaignJoinAction(
                    userId = store.state.user.userId,
                    campaignId = campaignId.toInt(),
                    campaignName = campaignCode
                )
            )
        }

        analyticsHelper.sendEvent(AnalyticsEvent.SocialReferralJoinClick)
    }

    fun onRewardWithBoostItemBottomSheetShown() {
        // Stores hasShownSocialRewardWithBoostBottomSheet as true for this user on this device,
        // alongside the view event.
        store.dispatch(UpdateDeviceSpecificUserDataAction(userId = store.state.user.userId, hasShownSocialRewardWithBoostBottomSheet = true))

        analyticsHelper.sendEvent(AnalyticsEvent.SocialReferralNotiBottomSheetView)
    }

    fun onClickTurnOnNotification() {
        // Each tap takes at most one step. If app notifications are off, only that is requested,
        // and the promotion group is switched on by a later tap. If both are already on, nothing
        // is dispatched but the click is still logged.
        if (vo.isAppNotificationAllowed.not()) {
            store.dispatch(action= NotificationCenterSettingsClickAllowAppNotificationAction)
        } else if (vo.isPromotionNotificationOn.not()) {
            store.dispatch(
                action = NotificationCenterSettingsClickGroupSwitchAction(
                    isOn = true,
                    groupCode = "p"
                )
            )
        }

        analyticsHelper.sendEvent(AnalyticsEvent.SocialReferralAlertsTurnOnClick)
    }

    fun onClickSendInviteToEarn() {
        // With no progress or no referral link, neither the share sheet nor the analytics event
        // happens. The logged amount may still be null.
        vo.progress?.referralLinkUrl?.let { referralLink ->
            shareHelper.shareText(referralLink)
            analyticsHelper.sendEvent(
                AnalyticsEvent.SocialReferralInviteClick,
                mapOf(AnalyticsEventParam.CollectAmount to vo.progress?.earnedAmount)
            )
        }
    }

    fun onClickDepositNow() {
        // Opens the deposit form with its currency preset to USDT through the Currency navigation
        // key.
        store.dispatch(PageNavigateAction(Page.DepositFormPage, mapOf(NavigationParamKey.Currency.key to "USDT")))

        analyticsHelper.sendEvent(AnalyticsEvent.SocialReferralDepositClick)
    }

    // The page opens the video sheet itself; this only reports the click.
    fun onClickOpenWhatDeposit() {
        analyticsHelper.sendEvent(AnalyticsEvent.SocialReferralWhatDepositClick)
    }

    fun onDismissBoostSheet() {
        analyticsHelper.sendEvent(AnalyticsEvent.SocialReferralBoostSheetDismiss)
    }

    // Both add buttons of the boost sheet open the USDT deposit form, as onClickDepositNow does;
    // the tree has no other page for adding funds.
    fun onClickOpenAddRefund() {
        store.dispatch(PageNavigateAction(Page.DepositFormPage, mapOf(NavigationParamKey.Currency.key to "USDT")))
    }

    fun onClickOpenAddTransfer() {
        store.dispatch(PageNavigateAction(Page.DepositFormPage, mapOf(NavigationParamKey.Currency.key to "USDT")))
    }

    fun onClickClaimReward() {
        val campaignId = vo.ongoingCampaign?.campaignId
        val campaignCode = vo.campaignName

        // Without a campaign id, no claim is dispatched and no event is logged. campaignName is
        // passed as it is, whatever its value.
        campaignId?.let { id ->
            store.dispatch(
                ClaimRewardAction(
                    userId = store.state.user.userId,
                    campaignId = id.toInt(),
                    campaignName = campaignCode
                )
            )
            analyticsHelper.sendEvent(
                AnalyticsEvent.SocialReferralClaimClick,
                mapOf(AnalyticsEventParam.CollectAmount to vo.progress?.earnedAmount)
            )
        }
    }

    fun onPullToRefresh() {
        // A pull while a load is running starts no second round of requests. Unlike onPageResumed,
        // this also requests the campaign itself, using the current campaignName and user id.
        if (vo.isLoading.not() && store.state.isAuthenticated) {
            store.dispatch(NotificationCenterSettingsRefreshAction)
            store.dispatch(RequestKycMetadataAction)
            store.dispatch(RequestSocialReferralCampaignAction(vo.campaignName, store.state.user.userId))
        }
    }
}
