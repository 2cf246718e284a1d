/*
 * Emits a single success action carrying the user's KYC status and block infos read from the
 * repository.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.repository.UserRepository
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.emitUserVerificationStatus(
    userRepository: UserRepository,
) {
    // If either repository read throws, nothing is emitted and the exception propagates.
    emit(
        RequestUserVerificationStatusSuccessAction(
            userRepository.getUserKycStatus(),
            userRepository.userBlockInfos(),
        )
    )
}
