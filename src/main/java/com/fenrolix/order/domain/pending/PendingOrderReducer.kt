/*
 * Maps pending-order actions to new states: cancel success, cancel failure, loaded order info, or
 * a reset to the init state.
 */
package com.fenrolix.order.domain.pending

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class PendingOrderReducer : Reducer<PendingOrderState> {
    override fun reduce(
        state: PendingOrderState,
        action: Action,
    ): PendingOrderState {
        // Actions that are not pending-order actions skip the match and return the current state
        // unchanged.
        if (action is PendingOrderAction) {
            when (action) {
                is OrderCancelSuccessAction -> return OrderCancelSuccessState
                is PendingOrderDisposeAction -> return PendingOrderInitState

                is PendingOrderSubmitFailedAction -> {
                    // When no message was passed, errorCodeMsg defaulted to the error type's name,
                    // so the failed state shows that name.
                    return OrderCancelFailedState(action.requestId, action.type, action.errorCodeMsg)
                }

                is RequestPendingOrderInfoSuccessAction -> {
                    return PendingOrderCancelReadyState(
                        pendingOrderFlow = action.pendingOrderFlow,
                        instrumentVO = action.instrumentVO,
                        symbol = action.symbol
                    )
                }

                else -> {}
            }
        }
        // Also reached by OrderCancelAction and RequestPendingOrderInfoAction, which do not change
        // state here.
        return state
    }
}
