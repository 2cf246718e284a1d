package com.fenrolix.trade.domain.search

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionFlowCollector
import com.fenrolix.core.repository.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ClearRecentHistoryScope(private val userRepository: UserRepository, private val action: ClearRecentHistoryAction, private val collector: FlowCollector<Action>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Binds the flow collector to the current coroutine scope
        ActionFlowCollector.invoke(collector, scope)
        // Device data is keyed by this user id, so other users' history is untouched.
        val userId = action.userVO.userId
        val deviceSpecificUserData = userRepository.getDeviceSpecificUserData(userId)
        // copy keeps every other device-specific field; only recentSearchSymbols becomes empty.
        userRepository.updateDeviceSpecificUserData(userId, deviceSpecificUserData.copy(recentSearchSymbols = emptyList()))
    }
}
