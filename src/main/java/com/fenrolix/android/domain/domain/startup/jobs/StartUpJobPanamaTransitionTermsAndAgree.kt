/*
 * Decides at start-up whether to show the Panama transition terms-and-agree nudge. It first checks
 * that no blocking screen state is active, then fetches the nudge and applies a per-user cooldown.
 * When the nudge is shown, the current time is saved under the same per-user key that the cooldown
 * reads on later runs. Every path that does not show the nudge emits StartUpRunNextJobAction.
 */
package com.fenrolix.android.domain.domain.startup.jobs

import com.fenrolix.android.domain.data.repositories.AuthRepository
import com.fenrolix.android.domain.domain.auth.AuthState
import com.fenrolix.android.domain.domain.auth.UserInfoAccessibleState
import com.fenrolix.android.domain.domain.global.AppVersionState
import com.fenrolix.android.domain.domain.global.NewVersionExistState
import com.fenrolix.android.domain.domain.maintenance.InProgressMaintenanceState
import com.fenrolix.android.domain.domain.maintenance.MaintenanceState
import com.fenrolix.android.domain.domain.nudge.NudgeUtils
import com.fenrolix.android.domain.domain.nudge.ShowPanamaTransitionTermsAndAgreeNudgeAction
import com.fenrolix.android.domain.domain.rewardHub.RewardHubBottomSheetOpenedState
import com.fenrolix.android.domain.domain.rewardHub.RewardHubState
import com.fenrolix.android.domain.domain.startup.StartUpRunNextJobAction
import com.fenrolix.android.entities.auth.page.NudgeVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.StateFinder
import com.fenrolix.android.kotlinUtils.datetime.currentEpochNanoseconds
import com.fenrolix.core.Logger
import com.fenrolix.core.data.config.PrexApiEndpoint
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.abs
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

suspend fun FlowCollector<Action>.startUpJobPanamaTransitionTermsAndAgree(
    stateFinder: StateFinder,
    authRepository: AuthRepository,
    sharedPreferenceHelper: SharedPreferenceHelper,
    deviceHelper: DeviceHelper,
) {
    if (stateFinder.isNudgeBottomSheetAvailable().not()) {
        emit(StartUpRunNextJobAction())
        return
    }
    val authState = stateFinder.findState(AuthState::class)
    // A null response and any thrown error both fall back to the empty nudge, so start-up
    // continues past this point.
    val panamaTransitionTermsAndAgreeNudgeVO = try {
        authRepository.getPanamaTransitionTermsAndAgreeNudge() ?: NudgeVO.PanamaTransitionTermsAndAgreeNudgeVO.empty()
    } catch (e: Throwable) {
        NudgeVO.PanamaTransitionTermsAndAgreeNudgeVO.empty()
    }

    // The should-show check needs the user id for its preference key, so it runs only for a
    // user-info-accessible state.
    if (authState is UserInfoAccessibleState &&
        panamaTransitionTermsAndAgreeNudgeVO.shouldShowPanamaTransitionTermsAndAgreeNudge(authState.user.userId, sharedPreferenceHelper, deviceHelper)) {
        emit(ShowPanamaTransitionTermsAndAgreeNudgeAction(panamaTransitionTermsAndAgreeNudgeVO))
        // Saved after the action is emitted; this timestamp is what later runs measure the
        // cooldown against.
        sharedPreferenceHelper.save(
            key = NudgeUtils.getPanamaTransitionTermsAndAgreeLastDisplayedTimeKey(authState.user.userId),
            value = currentEpochNanoseconds(),
        )
    } else {
        emit(StartUpRunNextJobAction())
    }
}

/**
 * True only when maintenance is not in progress, no new-version state is set, and the reward hub
 * bottom sheet is not open.
 */
fun StateFinder.isNudgeBottomSheetAvailable(): Boolean =
    this.findState(MaintenanceState::class) !is InProgressMaintenanceState &&
        this.findState(AppVersionState::class) !is NewVersionExistState &&
        this.findState(RewardHubState::class) !is RewardHubBottomSheetOpenedState

/**
 * Returns true only when needAgree is set and more than the threshold number of seconds has passed
 * since the stored display time.
 */
private fun NudgeVO.PanamaTransitionTermsAndAgreeNudgeVO.shouldShowPanamaTransitionTermsAndAgreeNudge(
    userId: Long,
    sharedPreferenceHelper: SharedPreferenceHelper,
    deviceHelper: DeviceHelper,
): Boolean {
    val currentTime = currentEpochNanoseconds()
    // With nothing stored, the Long.MIN_VALUE default makes the gap billions of seconds, so a
    // first display depends only on needAgree.
    val lastDisplayedTime = sharedPreferenceHelper.load(
        key = NudgeUtils.getPanamaTransitionTermsAndAgreeLastDisplayedTimeKey(userId),
        defaultValue = Long.MIN_VALUE,
    )
    val timeDiffBySeconds = abs(currentTime - lastDisplayedTime) / 1.seconds.inWholeNanoseconds

    // Stage level or above waits 600 s, others 86400 s; for example, a display 700 s ago passes on
    // the former but not the latter.
    val timeThresholds = if (deviceHelper.apiEndpoint.environmentLevel >= PrexApiEndpoint.Stage.environmentLevel) {
        10.minutes.inWholeSeconds
    } else {
        24.hours.inWholeSeconds
    }

    Logger.d("Nudge", "shouldShowPanamaTransitionTermsAndAgreeNudge needAgree:${this.needAgree} timeDiffBySeconds:${timeDiffBySeconds} timeThresholds:${timeThresholds}")

    // The comparison is strict, so a gap exactly equal to the threshold still suppresses the
    // nudge.
    val shouldShow = this.needAgree && timeDiffBySeconds > timeThresholds

    return shouldShow
}
