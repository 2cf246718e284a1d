/*
 * Maps each incoming state or view-change class to a suspend reducer that turns the current
 * SocialReferralVO into the next one. The incoming object is the reducer's receiver, typed as Any
 * and cast inside the reducer. Most reducers copy the current value and change one or two flags.
 * Logout and campaign success instead replace the whole value.
 */
package com.fenrolix.android.prex.presentations.ui.socialReferral

import com.fenrolix.android.domain.domain.auth.LogoutState
import com.fenrolix.android.domain.domain.auth.UserInfoAccessibleState
import com.fenrolix.android.domain.domain.notificationcenter.settings.NotificationCenterSettingsLoadedState
import com.fenrolix.android.domain.domain.referral.ClaimRewardFailedState
import com.fenrolix.android.domain.domain.referral.RequestCampaignJoinFailedState
import com.fenrolix.android.domain.domain.referral.RequestSocialReferralCampaignSuccessState
import com.fenrolix.android.domain.domain.referral.WaitingCampaignJoinResponseState
import com.fenrolix.android.domain.domain.referral.WaitingClaimRewardResponseState
import com.fenrolix.android.domain.domain.referral.WaitingSocialReferralResponseState
import com.fenrolix.android.entities.referral.socialReferral.SocialReferralVO
import com.fenrolix.auth.kyc.KycLoadedState
import kotlin.reflect.KClass

/**
 * A reducer invoked with a receiver of another class throws ClassCastException at its cast, so
 * each reducer must only run for the class it is keyed under in changeReducers.
 */
object ViewChangeReducers {
    /**
     * Takes only the two device-specific flags from the user data and keeps every other field.
     */
    private val userInfoAccessibleState: suspend Any.(SocialReferralVO) -> SocialReferralVO = {
        val state = this as UserInfoAccessibleState
        it.copy(
            showCampaignJoinTooltip = state.deviceSpecificUserDataVO.showSocialReferralJoinTooltip,
            hasShownSocialRewardWithBoostBottomSheet = state.deviceSpecificUserDataVO.hasShownSocialRewardWithBoostBottomSheet,
        )
    }

    /**
     * Discards everything, including campaignName and isKycActive, rather than resetting single
     * fields.
     */
    private val logoutState: suspend Any.(SocialReferralVO) -> SocialReferralVO = {
        SocialReferralVO.empty
    }

    /**
     * Only isKycActive changes, so KYC results can arrive before or after the campaign without
     * overwriting campaign data.
     */
    private val kycLoaded: suspend Any.(SocialReferralVO) -> SocialReferralVO = {
        (this as KycLoadedState).let { state ->
            it.copy(
                isKycActive = state.userKycStatusVO.clientStatus.isActive,
            )
        }
    }

    /**
     * isLoading is cleared only by requestSocialReferralCampaignSuccess; no other reducer in this
     * object resets it.
     */
    private val waitingSocialReferralCampaign: suspend Any.(SocialReferralVO) -> SocialReferralVO = {
        it.copy(
            isLoading = true,
        )
    }

    /**
     * The server's VO becomes the new state, and only isKycActive is carried over from the
     * previous value. For example, if KYC loaded first with isKycActive = true, that true
     * survives, while the notification and tooltip flags come from the server VO.
     */
    private val requestSocialReferralCampaignSuccess: suspend Any.(SocialReferralVO) -> SocialReferralVO = {
        (this as RequestSocialReferralCampaignSuccessState).let { state ->
            state.socialReferralVO.copy(
                isLoading = false,
                isKycActive = it.isKycActive,
                isInitialized = true,
            )
        }
    }

    /**
     * Set here and cleared by campaignJoinFailed; no other reducer here clears it.
     */
    private val waitingCampaignJoinResponse: suspend Any.(SocialReferralVO) -> SocialReferralVO = {
        it.copy(
            isAwaitingCampaignJoinResponse = true,
        )
    }

    /**
     * Ends the wait started by waitingCampaignJoinResponse.
     */
    private val campaignJoinFailed: suspend Any.(SocialReferralVO) -> SocialReferralVO = {
        it.copy(
            isAwaitingCampaignJoinResponse = false,
        )
    }

    /**
     * Set here and cleared by claimRewardFailed; no other reducer here clears it.
     */
    private val waitingClaimRewardResponse: suspend Any.(SocialReferralVO) -> SocialReferralVO = {
        it.copy(
            isAwaitingClaimRewardResponse = true,
        )
    }

    /**
     * Ends the wait started by waitingClaimRewardResponse.
     */
    private val claimRewardFailed: suspend Any.(SocialReferralVO) -> SocialReferralVO = {
        it.copy(
            isAwaitingClaimRewardResponse = false,
        )
    }

    private val notificationSettingsLoadedState: suspend Any.(SocialReferralVO) -> SocialReferralVO = {
        (this as NotificationCenterSettingsLoadedState).let { state ->
            val isAppNotificationAllowed = state.isAppNotificationAllowed
            // A group with code "p" and isSuppressed = true gives false, and isSuppressed = false
            // gives true. A missing group or a null isSuppressed gives false.
            val isNotificationCategoryPushEnabled = state.notificationGroupList
                .firstOrNull { group -> group.code == "p" }
                ?.isSuppressed?.not() ?: false
            // Only these two flags change; the rest of the state is kept.
            it.copy(
                isAppNotificationAllowed = isAppNotificationAllowed,
                isPromotionNotificationOn = isNotificationCategoryPushEnabled,
            )
        }
    }

    /**
     * Keeps the name of the campaign to load, so the auth branch of render can request it once the
     * user is authenticated.
     */
    private val campaignNameSet: suspend Any.(SocialReferralVO) -> SocialReferralVO = {
        it.copy(
            campaignName = (this as ViewChange.CampaignNameSet).campaignName,
        )
    }

    // Declared after the reducers so that they are initialized before the map is built.
    val changeReducers: Map<KClass<*>, suspend Any.(SocialReferralVO) -> SocialReferralVO> = mapOf(
        UserInfoAccessibleState::class to userInfoAccessibleState,
        LogoutState::class to logoutState,
        NotificationCenterSettingsLoadedState::class to notificationSettingsLoadedState,
        WaitingSocialReferralResponseState::class to waitingSocialReferralCampaign,
        WaitingCampaignJoinResponseState::class to waitingCampaignJoinResponse,
        RequestCampaignJoinFailedState::class to campaignJoinFailed,
        WaitingClaimRewardResponseState::class to waitingClaimRewardResponse,
        RequestSocialReferralCampaignSuccessState::class to requestSocialReferralCampaignSuccess,
        ClaimRewardFailedState::class to claimRewardFailed,
        KycLoadedState::class to kycLoaded,
        ViewChange.CampaignNameSet::class to campaignNameSet,
    )
}
