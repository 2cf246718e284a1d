/*
 * Reacts to a Boolean connection state for the order screen by reading and resetting fields shared
 * with the OrderViewModel. On true, it works out the position and holdings tab flags from the
 * bottom sheet type. It blocks perpetual swap symbols under spot-only regulation. Otherwise it
 * dispatches a data-flow request and then clears the one-shot request fields. On false, it saves
 * the order cache.
 */
package com.fenrolix.android.prex.presentations.ui.order

import com.fenrolix.android.domain.domain.navigation.CantNavigateByRestrictedLocationAction
import com.fenrolix.android.entities.isPerpetualSwap
import com.fenrolix.android.entities.common.utils.getProductType
import com.fenrolix.android.entities.order.OrderVO
import com.fenrolix.android.entities.order.contentsTab
import com.fenrolix.android.kotlinUtils.datetime.epochTimeInNano
import com.fenrolix.order.domain.open.RequestDataFlowForOrderAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.Clock

internal class OrderViewModelConnectStateCollector(private val viewModel: OrderViewModel, private val scope: CoroutineScope) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            // For the Positions sheet, the position tab is opened unless the holdings flag is set.
            // For example, a Positions sheet with the holdings flag false gives true.
            val isGoToPositionTab: Boolean = when (viewModel.orderVO.bottomSheet.type) {
                OrderVO.BottomSheetType.Order, OrderVO.BottomSheetType.Holdings -> viewModel.isGoToPositionForRequestDataFlow
                OrderVO.BottomSheetType.Positions -> viewModel.isGoToHoldingsForRequestDataFlow.not()
            }

            // For the Holdings sheet, the holdings tab is opened unless the position flag is set.
            // Order and Positions pass the holdings flag unchanged.
            val isGoToHoldingsTab: Boolean = when (viewModel.orderVO.bottomSheet.type) {
                OrderVO.BottomSheetType.Order -> viewModel.isGoToHoldingsForRequestDataFlow
                OrderVO.BottomSheetType.Positions -> viewModel.isGoToHoldingsForRequestDataFlow
                OrderVO.BottomSheetType.Holdings -> viewModel.isGoToPositionForRequestDataFlow.not()
            }

            // The early return skips both the dispatch and the resets below, so the one-shot
            // fields survive until the next true emission.
            if (viewModel.store.state.regulationType.isSpotOnlyRegulation() && viewModel._symbol.getProductType().isPerpetualSwap()) {
                viewModel.dispatch(CantNavigateByRestrictedLocationAction)
                return
            }

            viewModel.dispatch(
                RequestDataFlowForOrderAction(
                    user = viewModel.store.state.user,
                    requester = viewModel,
                    instance = scope.hashCode(),
                    symbol = viewModel._symbol,
                    reconnect = viewModel.shouldReconnect,
                    orderAttributionType = viewModel.orderAttributionType,
                    isGoToPositionTab = isGoToPositionTab,
                    isGoToHoldingsTab = isGoToHoldingsTab,
                    isChangeProductType = false,
                    perpetualOrderFormStartType = viewModel.orderFormStartType,
                    startTriggerTimestamp = viewModel.startTriggerTimestamp,
                    socialFeedType = viewModel.orderVO.socialFeedVO.feedType,
                    contentsTab = viewModel.orderVO.contentsTab
                )
            )
            // The resets come after the dispatch so that a later reconnect does not reapply the
            // same tab jump, start type or trigger time.
            viewModel.isGoToPositionForRequestDataFlow = false
            viewModel.isGoToHoldingsForRequestDataFlow = false
            viewModel.orderFormStartType = null
            viewModel.startTriggerTimestamp = null
            viewModel.shouldReconnect = false
            viewModel.lastSocketConnectedTime = Clock.System.now().epochTimeInNano()
        } else {
            // On a false (disconnected) value, only the order cache is saved, and the one-shot
            // fields are left untouched.
            viewModel.dispatchSaveOrderCacheAction()
        }
    }
}
