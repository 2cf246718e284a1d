/*
 * Maps each profit boost buy action class to a suspend reducer that turns the current state into
 * the next one. Every reducer checks the action's type itself. On a match it returns a fixed state
 * object, or, for the info success action, a loaded state built from the action's fields. On a
 * mismatch it returns the input state. The map is the only public member, so callers reach each
 * reducer only through its action class key.
 */
package com.fenrolix.android.domain.domain.profitBoostBuy

import kotlin.reflect.KClass

object ProfitBoostBuyReducer {

    // Each reducer handles only its own action type; any other action is logged and leaves the state unchanged.
    private val reduceInitAction: suspend (ProfitBoostBuyState, ProfitBoostBuyAction) -> ProfitBoostBuyState = { state, action ->
        if (action is ProfitBoostBuyInitAction) {
            ProfitBoostBuyInitState
        } else {
            println("Action type mismatch $action is not ${ProfitBoostBuyInitAction::class.simpleName}")
            state
        }
    }

    private val reduceActivateFailAction: suspend (ProfitBoostBuyState, ProfitBoostBuyAction) -> ProfitBoostBuyState = { state, action ->
        if (action is ProfitBoostActivateFailAction) {
            RequestProfitBoostActivateFailState
        } else {
            println("Action type mismatch $action is not ${ProfitBoostActivateFailAction::class.simpleName}")
            state
        }
    }

    private val reduceActivateSuccessAction: suspend (ProfitBoostBuyState, ProfitBoostBuyAction) -> ProfitBoostBuyState = { state, action ->
        if (action is ProfitBoostActivateSuccessAction) {
            RequestProfitBoostActivateSuccessState
        } else {
            println("Action type mismatch $action is not ${ProfitBoostActivateSuccessAction::class.simpleName}")
            state
        }
    }

    /**
     * Entering the in-progress state replaces whatever the previous state held, such as a loaded
     * state's position flow, instrument and chart URL.
     */
    private val reduceRequestActivateAction: suspend (ProfitBoostBuyState, ProfitBoostBuyAction) -> ProfitBoostBuyState = { state, action ->
        if (action is RequestProfitBoostActivateAction) {
            RequestProfitBoostActivateInProgressState
        } else {
            println("Action type mismatch $action is not ${RequestProfitBoostActivateAction::class.simpleName}")
            state
        }
    }

    /**
     * Copies all four fields straight across; the position flow is passed on as the same reference
     * and is not collected here.
     */
    private val reduceRequestProfitBoostInfoSuccessAction: suspend (ProfitBoostBuyState, ProfitBoostBuyAction) -> ProfitBoostBuyState = { state, action ->
        if (action is RequestProfitBoostInfoSuccessAction) {
            ProfitBoostBuyInfoLoadedState(
                positionFlow = action.positionFlow,
                instrument = action.instrument,
                chartUrl = action.chartUrl,
                orderAttributionType = action.orderAttributionType
            )
        } else {
            println("Action type mismatch $action is not ${RequestProfitBoostInfoSuccessAction::class.simpleName}")
            state
        }
    }

    /**
     * Keys are compared as exact classes, so a lookup with any class not listed here, subclass or
     * otherwise, finds no reducer.
     */
    val actionReducers: Map<KClass<*>, suspend (ProfitBoostBuyState, ProfitBoostBuyAction) -> ProfitBoostBuyState> = mapOf(
        ProfitBoostBuyInitAction::class to reduceInitAction,
        ProfitBoostActivateFailAction::class to reduceActivateFailAction,
        ProfitBoostActivateSuccessAction::class to reduceActivateSuccessAction,
        RequestProfitBoostActivateAction::class to reduceRequestActivateAction,
        RequestProfitBoostInfoSuccessAction::class to reduceRequestProfitBoostInfoSuccessAction,
    )
}
