/*
 * Maps each handled action class to a suspend reducer that runs with the current AverageCostState
 * as receiver and returns the next state. Reducers that read action data recheck its type and
 * return the receiver unchanged on a mismatch. Keys are exact KClass values, so a subclass of a
 * listed action finds no entry.
 */
package com.fenrolix.order.domain.averageCost

import kotlin.reflect.KClass

object AverageCostReducer {

    /**
     * Builds a fresh ready state from the success action alone, so nothing from the previous state
     * carries over.
     */
    private val reduceRequestAverageCostFlowDataAction: suspend AverageCostState.(action: AverageCostAction) -> AverageCostState = { action ->
        if (action is RequestAverageCostFlowDataSuccessAction) action.run { AverageCostReadyState(symbol, walletVOFlow, spotVOFlow, instrumentVO, currencyVO, currencyDetailMapFlow, averageCost) } else {
            // On a mismatched action the current state is kept
            println("Action type mismatch $action is not ${RequestAverageCostFlowDataSuccessAction::class.simpleName}")
            this
        }
    }

    private val reduceAverageCostInputChangedAction: suspend AverageCostState.(action: AverageCostAction) -> AverageCostState = { action ->
        if (action is AverageCostInputChangedAction) action.run { AverageCostInputChangedState(this.input) } else {
            println("Action type mismatch $action is not ${AverageCostInputChangedAction::class.simpleName}")
            this
        }
    }

    /**
     * Uses neither receiver nor action: from any state the result is
     * AverageCostUpdateInProgressState.
     */
    private val reduceUpdateAverageCostAction: suspend AverageCostState.(action: AverageCostAction) -> AverageCostState = {
        AverageCostUpdateInProgressState
    }

    /**
     * Like the confirm reducer, returns the singleton success state regardless of input.
     */
    private val reduceAverageCostUpdateSuccessAction: suspend AverageCostState.(action: AverageCostAction) -> AverageCostState = {
        AverageCostUpdateSuccessState
    }

    private val reduceAverageCostUpdateFailedAction: suspend AverageCostState.(action: AverageCostAction) -> AverageCostState = {
        action ->
        if (action is AverageCostUpdateFailedAction) action.run { AverageCostUpdateFailedState(type, errorCodeMsg) } else {
            println("Action type mismatch $action is not ${AverageCostUpdateFailedAction::class.simpleName}")
            this
        }
    }

    /**
     * Actions without a key here, such as AverageCostClickDismissAction, get no reducer from this
     * map.
     */
    val actionReducers: Map<KClass<*>, suspend AverageCostState.(action: AverageCostAction) -> AverageCostState> = mapOf(
        RequestAverageCostFlowDataSuccessAction::class to reduceRequestAverageCostFlowDataAction,
        AverageCostInputChangedAction::class to reduceAverageCostInputChangedAction,
        ConfirmUpdateAverageCostAction::class to reduceUpdateAverageCostAction,
        AverageCostUpdateSuccessAction::class to reduceAverageCostUpdateSuccessAction,
        AverageCostUpdateFailedAction::class to reduceAverageCostUpdateFailedAction,
    )
}
