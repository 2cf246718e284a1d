/*
 * Runs one startup job that decides whether to show the almost-VIP nudge by emitting redux actions
 * into the caller's flow. It reads the signed-in user from AuthState, loads a per-user
 * last-displayed time from shared preferences, then fetches the nudge. Showing it ends with a
 * finish action, while the other paths hand off to the next job.
 */
package com.fenrolix.android.domain.domain.startup.jobs

import com.fenrolix.android.domain.domain.auth.AuthState
import com.fenrolix.android.domain.domain.auth.UserInfoAccessibleState
import com.fenrolix.android.domain.domain.nudge.AlmostVIPNudgeNotShowAction
import com.fenrolix.android.domain.domain.nudge.NudgeUtils
import com.fenrolix.android.domain.domain.nudge.ShowAlmostVIPNudgeAction
import com.fenrolix.android.domain.domain.startup.StartUpFinishJobAction
import com.fenrolix.android.domain.domain.startup.StartUpRunNextJobAction
import com.fenrolix.android.entities.auth.page.NudgeVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.StateFinder
import com.fenrolix.android.kotlinUtils.datetime.currentEpochNanoseconds
import com.fenrolix.core.Logger
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.repository.UserRepository
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Action>.startUpJobAlmostVIP(
    stateFinder: StateFinder,
    userRepository: UserRepository,
    helper: SharedPreferenceHelper,
) {
    try {
        // Any AuthState that is not UserInfoAccessibleState, including null, counts as no user and
        // moves on without emitting AlmostVIPNudgeNotShowAction.
        val state = stateFinder.findState(AuthState::class).let { it as? UserInfoAccessibleState }
            ?: run {
            Logger.i("StartUp", "AlmostVIP: User not found")
            emit(StartUpRunNextJobAction())
            return
        }

        val currentTime = currentEpochNanoseconds()
        val almostVIPNudgeLastDisplayedTimeKey = NudgeUtils.getAlmostVIPNudgeLastDisplayedTimeKey(state.user.userId)
        val almostVIPNudgeLastDisplayedTime: Long = helper.load(almostVIPNudgeLastDisplayedTimeKey, currentTime)
        // A failed fetch uses the empty nudge rather than reaching the catch, so the branch taken
        // follows that empty value's isShow.
        val almostVIPNudgeVO = runCatching {
            userRepository.getAlmostVipNudge()
        }.getOrDefault(NudgeVO.AlmostVIPNudgeVO.empty())

        Logger.d("Nudge", "almostVIPNudge:${almostVIPNudgeVO.isShow}" )
        Logger.d("Nudge", "almostVIPNudgeLastDisplayedTime:${almostVIPNudgeLastDisplayedTime} currentTime:${currentTime}" )

        if (almostVIPNudgeVO.isShow) {
            // 最初にこの処理を動かす時は、almostVIPNudgeLastDisplayedTimeは読み込んだcurrentTimeが入っている。
            if (almostVIPNudgeLastDisplayedTime == currentTime) {
                // Only the first display stores a time, so later runs keep the earliest recorded
                // value.
                helper.save(almostVIPNudgeLastDisplayedTimeKey, currentTime)
            }

            emit(ShowAlmostVIPNudgeAction(almostVIPNudgeVO))
            // Unlike the other paths, this one emits the finish action instead of running the next
            // job.
            emit(StartUpFinishJobAction)
        } else {
            emit(AlmostVIPNudgeNotShowAction)
            emit(StartUpRunNextJobAction())
        }
    } catch (e: Throwable) {
        emit(AlmostVIPNudgeNotShowAction)
        emit(StartUpRunNextJobAction())
    }
}
