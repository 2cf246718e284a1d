/*
 * Runs the side effects of a successful login. It registers the user id with analytics and the
 * experiment helper, saves it, passes user info to the web views, then emits follow-up request
 * actions and exactly one start-up job action. Each step runs in order in one suspend call, so a
 * throw stops every later step and emit.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.domain.domain.pageResources.RequestPagesResourceAction
import com.fenrolix.android.domain.domain.referral.CheckRefereeSignInAction
import com.fenrolix.android.domain.domain.rewardHub.InitiateRewardHubRedDotClickedTimeAction
import com.fenrolix.android.domain.domain.startup.StartUpJob
import com.fenrolix.android.domain.domain.startup.StartUpStartJobAction
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.sideEffectAfterLogin(
    action: LoginSuccessAction,
    processor: AuthActionProcessor,
) {
    with(action.user) {
        processor.analyticsHelper.setUserId(userId)
        // Set user id to A/B test
        processor.experimentHelper.setUserId(userId)
        processor.analyticsHelper.sendEvent(AnalyticsEvent.SignInCompleted, mapOf(AnalyticsEventParam.UserId to userId))
        // Stored as a string under the USER_ID key in encrypted shared preferences.
        processor.encryptedSharedPreferences.save("USER_ID", userId.toString())
        processor.setInternalUserInfoToWebKitCookie(action.user.isInternal)
        processor.saveWebViewAppInfo(action.user)
        emit(RequestIterableTokenAction(userId))
        emit(RequestLeaderBoardInfoAction(true))
        emit(RequestWeeklyLeaderBoardAction)
        emit(CheckRefereeSignInAction(action.user))
        emit(InitiateRewardHubRedDotClickedTimeAction(userId, action.userKycStatus))
        emit(RequestPagesResourceAction())
    }

    // Only a login that is not an auto login sets the flag; an auto login leaves it unchanged.
    if (!action.isAutoLogin) { processor.autoLoginShouldBeStopped = true }
    when {
        // Extend session takes priority even when auto login is also true. An auto login opens the
        // referrer pop-up job, and any other login force-starts with the action's default job.
        action.isExtendSession -> emit(StartUpStartJobAction(StartUpJob.UserPasswordMustBeChanged, true))
        action.isAutoLogin -> emit(StartUpStartJobAction(StartUpJob.ReferrerPopUpOpen, true))
        else -> emit(StartUpStartJobAction(isForceStart = true))
    }
}
