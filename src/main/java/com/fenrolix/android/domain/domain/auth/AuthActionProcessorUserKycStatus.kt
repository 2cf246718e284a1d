/*
 * Fetches the user's KYC levels, then emits a KYC status success action followed by a reward-hub
 * red-dot action carrying the request's user id and those levels.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.domain.domain.rewardHub.InitiateRewardHubRedDotClickedTimeAction
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.repository.UserRepository
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun userKycStatusFlow(
    userRepository: UserRepository,
    action: RequestUserKycStatusAction,
    collector: FlowCollector<Action>,
) {
    val kycLevels = userRepository.getUserKycStatus()
    collector.emit(UserKycStatusSuccessAction(kycLevels))
    // Reuses the levels already fetched above, so the repository is called only once.
    collector.emit(InitiateRewardHubRedDotClickedTimeAction(action.userId, kycLevels))
}
