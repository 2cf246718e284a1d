/*
 * Decides at app start-up whether to show the missed VIP benefit nudge, and reports the result as
 * Redux actions on the collector. The nudge is shown only when four conditions hold: the user info
 * is accessible, the repository's nudge is flagged to show, the last display is older than the
 * threshold, and the device-level opt-out is off. If all hold, the function emits the nudge and
 * then StartUpFinishJobAction; otherwise it emits StartUpRunNextJobAction. The per-user
 * last-display time is only read here, never written.
 */
package com.fenrolix.android.domain.domain.startup.jobs

import com.fenrolix.android.domain.domain.auth.AuthState
import com.fenrolix.android.domain.domain.auth.UserInfoAccessibleState
import com.fenrolix.android.domain.domain.nudge.NudgeUtils
import com.fenrolix.android.domain.domain.nudge.ShowMissedVIPBenefitNudgeAction
import com.fenrolix.android.domain.domain.startup.StartUpFinishJobAction
import com.fenrolix.android.domain.domain.startup.StartUpRunNextJobAction
import com.fenrolix.android.entities.auth.page.NudgeVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.StateFinder
import com.fenrolix.android.kotlinUtils.datetime.currentEpochNanoseconds
import com.fenrolix.core.Logger
import com.fenrolix.core.data.config.PrexApiEndpoint
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.repository.UserRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.abs
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

suspend fun FlowCollector<Action>.startUpJobMissedVIPBenefit(
    stateFinder: StateFinder,
    userRepository: UserRepository,
    sharedPreferenceHelper: SharedPreferenceHelper,
    deviceHelper: DeviceHelper,
) {
    // The preference key needs a user id, so without one the job passes control to the next job.
    val authState = stateFinder.findState(AuthState::class) as? UserInfoAccessibleState ?: run {
        Logger.i("StartUp", "JobMissedVIPBenefit: User not found")
        emit(StartUpRunNextJobAction())
        return
    }
    val now = currentEpochNanoseconds()
    // With no stored value the default 0 makes the gap below equal to the seconds since the epoch,
    // which is far above either threshold.
    val lastNudgeDisplayTime = sharedPreferenceHelper.load(
        key = NudgeUtils.getAlmostVIPNudgeLastDisplayedTimeKey(authState.user.userId),
        defaultValue = 0L,
    )
    // Any thrown error becomes the empty nudge, so a failing fetch still reaches the checks below
    // instead of ending start-up.
    val missedVIPBenefitsNudgeVO = try {
        userRepository.getMissedVipBenefitNudge()
    } catch (e: Throwable) {
        NudgeVO.MissedVIPBenefitsNudgeVO.empty
    }
    // Integer division turns nanoseconds into whole seconds, and abs keeps a stored time later
    // than now from giving a negative gap.
    val timeDiffBySeconds = abs(now - lastNudgeDisplayTime) / 1.seconds.inWholeNanoseconds
    // Endpoints at Stage's environment level or above wait 120 seconds; all others wait 129600
    // seconds (36 hours).
    val timeThresholds = if (deviceHelper.apiEndpoint.environmentLevel >= PrexApiEndpoint.Stage.environmentLevel) {
        2.minutes.inWholeSeconds
    } else {
        36.hours.inWholeSeconds
    }
    val neverShowMissedVIPBenefitsBottomSheet = authState.deviceSpecificUserDataVO.neverShowMissedVIPBenefitsBottomSheet
    Logger.d("Nudge", "neverShowMissedVIPBenefitsBottomSheet:${neverShowMissedVIPBenefitsBottomSheet}")
    Logger.d("Nudge", "missedVIPBenefitsNudgeVO:${missedVIPBenefitsNudgeVO} timeDiff:${timeDiffBySeconds}s")
    // Any one condition suppresses the nudge. The time test is inclusive, so a gap of exactly 120
    // s still skips.
    val shouldNotShow = !missedVIPBenefitsNudgeVO.isShow || timeDiffBySeconds <= timeThresholds || neverShowMissedVIPBenefitsBottomSheet
    if (shouldNotShow) {
        emit(StartUpRunNextJobAction())
        return
    }

    // The nudge action goes out before the finish action.
    emit(ShowMissedVIPBenefitNudgeAction(missedVIPBenefitsNudgeVO))
    emit(StartUpFinishJobAction)
    return
}
