/*
 * Replaces the stored recent search symbols for the action's user with those carried by the
 * action, then writes the data back.
 */
package com.fenrolix.trade.domain.search

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionFlowCollector
import com.fenrolix.core.repository.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun saveRecentHistoryScopeBlock(
    scope: CoroutineScope,
    flowCollector: FlowCollector<Action>,
    userRepository: UserRepository,
    action: SaveRecentHistoryAction,
): Unit = with(ActionFlowCollector(flowCollector, scope)) {
    // copy keeps every other stored field and changes only recentSearchSymbols.
    val userData = userRepository.getDeviceSpecificUserData(action.userVO.userId)
        .copy(recentSearchSymbols = action.recentSearchSymbols)
    // No action is emitted, and any exception from the read or write propagates to the caller.
    userRepository.updateDeviceSpecificUserData(action.userVO.userId, userData)
}
