/*
 * Loads the user info. Only if the first deposit happened within the last day does it request the
 * position-airdrop strip banner; otherwise it uses the empty banner. It then emits a user-info
 * update through the auth emitter, followed by the banner response action.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.entities.auth.firstDepositInLast
import com.fenrolix.android.entities.main.UserStripBannerVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.domain.auth.AuthActionEmitter
import com.fenrolix.core.repository.UserRepository
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.FlowCollector

suspend fun requestStripBannerWhenDepositSucceed(
    collector: FlowCollector<Action>,
    userRepository: UserRepository,
    authActionEmitter: AuthActionEmitter,
) {
    val userInfoVO = userRepository.getUserInfo()
    val userStripBannerVO = if (userInfoVO.firstDepositInLast(1.toDuration(DurationUnit.DAYS))) {
        // A failed banner fetch is swallowed and replaced by the empty banner. A failure in
        // getUserInfo above still propagates.
        userRepository.runCatching {
            getUserStripBanner(UserStripBannerVO.Type.PositionAirDrop)
        }.getOrElse { UserStripBannerVO.empty }
    } else {
        UserStripBannerVO.empty
    }
    // The user-info update goes out before the banner response.
    authActionEmitter.emitUserInfoUpdateAction(userInfoVO)
    collector.emit(ResponseStripBannerWhenFirstDepositSucceedAction(userStripBannerVO))
}
