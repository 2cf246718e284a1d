/*
 * Handles a contents tab click. For Stats, Social and Events, it first marks that tab's red dot as
 * seen when the action asks for it, then always emits ChangeContentsTabAction. Each tab records
 * this differently: Stats goes through the cross-action emitter, Social writes straight to the
 * repository, and Events emits EventsTabRedDotReadAction.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.order.OrderVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.repository.UserRepository

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.clickContentsTab(
    action: ClickContentsTabAction,
    userRepository: UserRepository,
    processor: OrderActionProcessor,
) {
    when (action.selected) {
        OrderVO.ContentsTab.Stats -> {
            if (action.showStatsRedDot) {
                val current = userRepository.getDeviceSpecificUserData(action.userId)
                // The symbol is added to a mutable copy of the set, so the current data object is
                // not changed in place; adding a symbol that is already present leaves the set as
                // it was.
                val userData = current.copy(
                    redDotShownSymbolsInOrderFormStatsTab = current.redDotShownSymbolsInOrderFormStatsTab
                        .toMutableSet().apply {
                            add(action.symbol)
                        }
                )
                processor.crossActionEmitter.emitUpdateDeviceSpecificUserDataAction(
                    emit = this,
                    data = userData
                )
            }
        }
        OrderVO.ContentsTab.Social -> {
            if (action.showFeedRedDot) {
                // Social sets the feed flag to true.
                val userData = userRepository.getDeviceSpecificUserData(action.userId).copy(
                    feedRedDotShown = true,
                )
                userRepository.updateDeviceSpecificUserData(
                    userId = action.userId,
                    data = userData,
                )
            }
        }
        OrderVO.ContentsTab.Events -> {
            if (action.showEventsRedDot) {
                emit(EventsTabRedDotReadAction)
            }
        }
        else -> {

        }
    }

    // This runs for every tab, including tabs that fall into the empty else branch, and only after
    // any red-dot update has finished.
    emit(
        ChangeContentsTabAction(
            selected = action.selected
        )
    )
}
