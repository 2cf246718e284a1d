/*
 * Runs one startup job that may show a KYC-required nudge to a signed-in user who is in a KYC
 * grace period. It reads the KYC status and user id from the auth state and skips to the next job
 * when the bottom sheet is unavailable or no user id is found. The nudge is shown only when the
 * time since the last recorded display for this user exceeds a threshold that depends on the API
 * environment level. Showing sends an analytics event, emits the nudge action built from the
 * grace-period fields, then emits the finish action.
 */
package com.fenrolix.android.domain.domain.startup.jobs

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsKycLevel
import com.fenrolix.android.domain.domain.auth.AuthState
import com.fenrolix.android.domain.domain.auth.UserInfoAccessibleState
import com.fenrolix.android.domain.domain.nudge.NudgeUtils
import com.fenrolix.android.domain.domain.nudge.ShowKycRequiredNudgeAction
import com.fenrolix.android.domain.domain.startup.StartUpFinishJobAction
import com.fenrolix.android.domain.domain.startup.StartUpRunNextJobAction
import com.fenrolix.android.entities.auth.kyc.UserKycStatusVO
import com.fenrolix.android.entities.auth.page.NudgeVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.StateFinder
import com.fenrolix.android.kotlinUtils.datetime.currentEpochNanoseconds
import com.fenrolix.core.Logger
import com.fenrolix.core.data.config.PrexApiEndpoint
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import kotlin.math.abs
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun startUpJobKycRequire(
    collector: FlowCollector<Action>,
    stateFinder: StateFinder,
    analyticsHelper: AnalyticsHelper,
    sharedPreferenceHelper: SharedPreferenceHelper,
    deviceHelper: DeviceHelper,
) {
    if (!stateFinder.isNudgeBottomSheetAvailable()) {
        collector.emit(StartUpRunNextJobAction())
        return
    }

    val authState = stateFinder.findState(AuthState::class)
    // Any auth state that is not UserInfoAccessibleState yields an empty KYC status here and a
    // null user id on the next line, so the job moves on to the next one.
    val userKycStatus = (authState as? UserInfoAccessibleState)?.userKycStatus ?: UserKycStatusVO.empty()
    val userId = (authState as? UserInfoAccessibleState)?.user?.userId
    if (userId == null) {
        collector.emit(StartUpRunNextJobAction())
        return
    }

    Logger.d("Nudge ", "isGracePeriod:${userKycStatus.isGracePeriod}")
    // The threshold check, including its preference read, runs only when the user is in a grace
    // period.
    if (userKycStatus.isGracePeriod && isKycNudgeThresholdExceeded(
            now = currentEpochNanoseconds(),
            userId = userId,
            sharedPreferenceHelper = sharedPreferenceHelper,
            deviceHelper = deviceHelper,
        )
    ) {
        // The view event is sent before the show action is emitted.
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.KycBottomSheetView,
            params = mapOf(
                AnalyticsEventParam.KycReviewType to userKycStatus.graceKYCLevelStatus.analyticsKycLevel(),
            ),
        )
        collector.emit(
            ShowKycRequiredNudgeAction(
                kycRequiredNudgeVO = NudgeVO.KycRequiredNudgeVO(
                    status = userKycStatus.graceKYCLevelStatus,
                    level = userKycStatus.gracePeriod.level,
                    finishAt = userKycStatus.gracePeriod.finishAt,
                ),
            ),
        )
        collector.emit(StartUpFinishJobAction)
    } else {
        collector.emit(StartUpRunNextJobAction())
    }
}

private fun isKycNudgeThresholdExceeded(
    now: Long,
    userId: Long,
    sharedPreferenceHelper: SharedPreferenceHelper,
    deviceHelper: DeviceHelper,
): Boolean {
    // The key is built per user, so each user has a separate last-displayed time; a missing value
    // loads as 0L.
    val lastNudgeDisplayedTime = sharedPreferenceHelper.load(
        key = NudgeUtils.getKycRequiredNudgeLastDisplayedTimeKey(userId),
        defaultValue = 0L,
    )
    val timeDiffInNano = now - lastNudgeDisplayedTime
    // abs makes a stored time that lies in the future count by its distance too, and integer
    // division truncates: a gap of 300.9 s becomes 300, which does not exceed 300.
    val timeDiff = abs(timeDiffInNano) / 1_000_000_000L
    Logger.d("Nudge", "isKycNudgeThresholdExceeded timeDiff:${timeDiff}s")
    // threshold in seconds: 5 minutes from the stage level upwards, one day otherwise
    val isThresholdExceeded = timeDiff > if (deviceHelper.apiEndpoint.environmentLevel >= PrexApiEndpoint.Stage.environmentLevel) {
        300L
    } else {
        86_400L
    }
    return isThresholdExceeded
}
