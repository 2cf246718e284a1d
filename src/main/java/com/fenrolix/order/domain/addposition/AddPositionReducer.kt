/*
 * Maps each add-position action class to a suspend reducer that takes the current state and action
 * and returns the next state. A caller looks up the reducer by the action's class. The reducers
 * for flow-data success and for order failure copy action fields into a new state. The click and
 * order-success reducers return fixed states whatever the input. A typed reducer given an action
 * of another class prints a message and keeps the state.
 */
package com.fenrolix.order.domain.addposition

import kotlin.reflect.KClass

object AddPositionReducer {

    /**
     * Lazy is required because the reducer vals below are initialized after this one in
     * declaration order, so an eager map would capture nulls; an action class not listed here gets
     * null from the map.
     */
    val actionReducers: Map<KClass<*>, suspend (AddPositionState, AddPositionAction) -> AddPositionState> by lazy {
        mapOf(
            RequestAddPositionFlowDataSuccessAction::class to reduceRequestAddPositionFlowDataSuccessAction,
            AddPositionClickPlaceOrderAction::class to reduceAddPositionClickPlaceOrderAction,
            AddPositionPlaceOrderFailedAction::class to reduceAddPositionPlaceOrderFailedAction,
            AddPositionPlaceOrderSuccessAction::class to reduceAddPositionPlaceOrderSuccessAction,
        )
    }


    private val reduceRequestAddPositionFlowDataSuccessAction:  suspend (AddPositionState, AddPositionAction) -> AddPositionState = { state, action ->
        if (action is RequestAddPositionFlowDataSuccessAction) {
            // Copies every flow and value object into the ready state; note that marginMapFlow is
            // stored under marginFlow.
            AddPositionReadyState(
                positionFlow = action.positionFlow,
                positionMapFlow = action.positionMapFlow,
                pendingOrderMapFlow = action.pendingOrderMapFlow,
                marginFlow = action.marginMapFlow,
                pSwapDetailFlow = action.pSwapDetailFlow,
                instrumentVO = action.instrument,
                deviceSpecificUserDataVO = action.deviceSpecificUserDataVO
            )
        } else {
            // Reached only when the map sends a wrong action to this reducer; the state passes
            // through unchanged instead of throwing.
            val errMsg = "Action type mismatch $action is not ${RequestAddPositionFlowDataSuccessAction::class.simpleName}"
            println(errMsg)
            state
        }
    }

    /**
     * Ignores both inputs, so any click moves straight to the in-progress state even from a failed
     * or ready state.
     */
    private val reduceAddPositionClickPlaceOrderAction: suspend (AddPositionState, AddPositionAction) -> AddPositionState = { _, _ ->
        AddPositionOrderSubmitInProgressState
    }

    private val reduceAddPositionPlaceOrderFailedAction: suspend (AddPositionState, AddPositionAction) -> AddPositionState = { state, action ->
        if (action is AddPositionPlaceOrderFailedAction) {
            AddPositionOrderSubmitFailedState(
                requestId = action.requestId,
                type = action.type,
                errorCodeMsg = action.errorCodeMsg
            )
        } else {
            val errMsg = "Action type mismatch $action is not ${AddPositionPlaceOrderFailedAction::class.simpleName}"
            println(errMsg)
            state
        }
    }

    /**
     * Like the click reducer, this ignores the action's contents and the prior state.
     */
    private val reduceAddPositionPlaceOrderSuccessAction: suspend (AddPositionState, AddPositionAction) -> AddPositionState = { _, _ ->
        AddPositionOrderSubmitSuccessState
    }
}
