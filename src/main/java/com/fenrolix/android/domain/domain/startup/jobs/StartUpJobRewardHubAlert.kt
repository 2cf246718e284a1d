/*
 * Runs a startup job that decides whether to show the reward hub bottom sheet, then tells the
 * startup sequence how to continue. The public function reads the auth state and regulation,
 * fetches and saves page resources, and passes their image and button content to the private
 * helper. If anything in that block throws, it calls the helper again with empty content. The
 * helper records a new biometric-register trigger time on each call and shows the alert only for
 * eligible users outside spot-only regulation. Its Boolean result picks between finishing startup
 * and running the next job.
 */
package com.fenrolix.android.domain.domain.startup.jobs

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.data.repositories.AuthRepository
import com.fenrolix.android.domain.domain.auth.AuthState
import com.fenrolix.android.domain.domain.auth.UpdateBiometricRegisterTriggeredTimeAction
import com.fenrolix.android.domain.domain.auth.UserInfoAccessibleState
import com.fenrolix.android.domain.domain.pageResources.SavePagesResourceAction
import com.fenrolix.android.domain.domain.rewardHub.ShowRewardHubAlertAction
import com.fenrolix.android.domain.domain.startup.StartUpFinishJobAction
import com.fenrolix.android.domain.domain.startup.StartUpRunNextJobAction
import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.StateFinder
import com.fenrolix.android.kotlinUtils.datetime.currentDateTime
import com.fenrolix.android.kotlinUtils.datetime.epochTimeInNano
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.repository.I18nRepository
import kotlinx.coroutines.flow.FlowCollector

suspend fun startUpJobRewardHubAlert(
    collector: FlowCollector<Action>,
    store: StateFinder,
    authRepository: AuthRepository,
    helper: AnalyticsHelper,
    i18nRepository: I18nRepository
) {
    // Any auth state that is not a UserInfoAccessibleState gives null here, which later counts as
    // unauthenticated and falls back to the empty user.
    val userInfoAccessibleState = store.findState(AuthState::class) as? UserInfoAccessibleState
    val user = userInfoAccessibleState?.user ?: UserVO.emptyUser()
    val regulation = i18nRepository.getRegulation()

    // getOrElse catches exceptions from the whole block, including ones thrown by the helper
    // itself, so the helper can run a second time with empty image and button content.
    var isActive = runCatching {
        val pagesResource = authRepository.getPageResource("png")
        collector.emit(SavePagesResourceAction(pagesResource))
        showRewardHubAlert(
            isAuthenticated = userInfoAccessibleState != null,
            user = user,
            encodedImage = pagesResource.rewardHubBottomSheetImage,
            collector = collector,
            buttonText = pagesResource.rewardHubBottomSheetButtonText,
            buttonLink = pagesResource.rewardHubBottomSheetButtonLink,
            triggeredForTheFirstTime = userInfoAccessibleState?.lastBiometricRegisterTriggeredTime
                ?: 0L,
            helper = helper,
            spotOnlyRegulation = regulation.regulationStatus.isSpotOnlyRegulation()
        )
    }.getOrElse {
        // Page resources could not be loaded: try the alert without image and button content.
        showRewardHubAlert(
            isAuthenticated = userInfoAccessibleState != null,
            user = user,
            encodedImage = "",
            collector = collector,
            buttonText = "",
            buttonLink = "",
            triggeredForTheFirstTime = userInfoAccessibleState?.lastBiometricRegisterTriggeredTime
                ?: 0L,
            helper = helper,
            spotOnlyRegulation = regulation.regulationStatus.isSpotOnlyRegulation()
        )
    }
    // True means the alert was emitted, so startup finishes here; false moves on to the next job.
    collector.emit(if (isActive) StartUpFinishJobAction else StartUpRunNextJobAction())
}

private suspend fun showRewardHubAlert(
    isAuthenticated: Boolean,
    user: UserVO,
    encodedImage: String,
    collector: FlowCollector<Action>,
    buttonText: String,
    buttonLink: String,
    triggeredForTheFirstTime: Long,
    helper: AnalyticsHelper,
    spotOnlyRegulation: Boolean
): Boolean {
    // A user is eligible only when authenticated, lastAppLoginAt is the literal "Unknown", the
    // account is not a referral sign-up, and no earlier trigger time exists; a null state defaults
    // to 0L, which passes the last check.
    val isEligibleUser =
        isAuthenticated && user.lastAppLoginAt == "Unknown" && !user.isReferralSignUp && triggeredForTheFirstTime <= 0L

    // The trigger time is emitted before the eligibility check, so it updates even when no alert
    // is shown, and a later run sees a positive time and fails eligibility.
    val triggeredTime = currentDateTime().epochTimeInNano()
    collector.emit(UpdateBiometricRegisterTriggeredTimeAction(triggeredTime))

    if (!isEligibleUser || spotOnlyRegulation) {
        return false
    }

    // The analytics image name is the fallback one when the image string is empty, as on the
    // caller's fallback path, or equals "Unknown".
    helper.sendEvent(
        event = AnalyticsEvent.RewardHubBottomSheetView,
        params = mapOf(
            AnalyticsEventParam.ImageName to if (encodedImage.isEmpty() || encodedImage == "Unknown") "rewardhub_bottomsheet_fallback" else "rewardhub_bottomsheet",
        )
    )

    collector.emit(
        ShowRewardHubAlertAction(
            bottomSheetBackgroundImageUrl = encodedImage,
            rewardHubBottomSheetButtonText = buttonText,
            rewardHubBottomSheetButtonLink = buttonLink
        ),
    )

    return true
}
