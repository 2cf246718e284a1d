/*
 * Computes the next order-screen state from the current state and one action, with one suspend
 * lambda per action class collected in the public actionReducers map. A few reducers ignore the
 * current state and return a fresh state: init, loading, ready or a trading-pause state. Most
 * reducers go through update instead, which only rewrites user-action or submission result states
 * and hands every other state back untouched. Inside update the work is done either by a Mapper
 * built from the action or by an inline lambda that wraps the base state in a new result state.
 * Each lambda checks the action's class before reading its fields, except two that cast it
 * directly.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.position.OpenPositionVO
import kotlin.reflect.KClass

/**
 * Holds no mutable state of its own, so the same reducer can be called for any number of screens
 * or coroutines.
 */
object OrderReducer {

    /**
     * Ignores both inputs and resets to OrderInitState, so any loaded or result state is dropped.
     * OrderDisposeAction further down does the same.
     */
    private val reduceOrderSocketDisconnectedAction: suspend (currentState: OrderState, action: OrderAction) -> OrderState = { _, _ -> OrderInitState }

    /**
     * Only result states become OrderStopState. For a submission result the stop state wraps its
     * base state, so the submission outcome itself is lost. clearFlow() is applied to that base
     * before wrapping, and any other current state is returned as is.
     */
    private val reduceOnStopAction: suspend (currentState: OrderState, action: OrderAction) -> OrderState = { state, _ ->
        update(state) { OrderStopState(baseState = it.baseState.clearFlow()) }
    }

    /**
     * Enters OrderLoadingState no matter what came before, dropping the current state along with
     * any base state it carried.
     */
    private val reduceRequestDataFlowForOrderAction: suspend (currentState: OrderState, action: OrderAction) -> OrderState = { _, _ ->
        OrderLoadingState
    }

    /**
     * Builds the ready state from the action alone; the current state is read only on the mismatch
     * path. Fields copy one to one, except that instrumentVO feeds instrument and marketBoostVO
     * feeds marketBoost. A new field on the action therefore needs a matching argument here, or it
     * is silently lost.
     */
    private val reduceRequestDataFlowForOrderSuccessAction: suspend (currentState: OrderState, action: OrderAction) -> OrderState = { state, action ->
        if (action is RequestDataFlowForOrderSuccessAction) {
            // A new OrderReadyState replaces the previous state outright, so no value from the old
            // state survives unless the action supplies it again.
            OrderReadyState(
                symbol = action.symbol,
                productDetailFlow = action.productDetailFlow,
                orderBookFlow = action.orderBookFlow,
                productTickerFlow = action.productTickerFlow,
                marginMapFlow = action.marginMapFlow,
                positionsFlow = action.positionsFlow,
                pendingOrdersFlow = action.pendingOrdersFlow,
                walletMapFlow = action.walletMapFlow,
                privateSpotMapFlow = action.privateSpotMapFlow,
                spotPendingOrderMapFlow = action.spotPendingOrderMapFlow,
                wsAccountMapFlow = action.wsAccountMapFlow,
                instrument = action.instrumentVO,
                pSwapOrderCache = action.pSwapOrderCache,
                spotOrderCache = action.spotOrderCache,
                chart = action.chart,
                isGoToPositionTab = action.isGoToPositionTab,
                isGoToHoldingsTab = action.isGoToHoldingsTab,
                positionHistoryEnable = action.positionHistoryEnable,
                enableAutoStopLoss = action.enableAutoStopLoss,
                isFirstOrderBookVisit = action.isFirstOrderBookVisit,
                hasPriceAlerts = action.hasPriceAlerts,
                userKycStatus = action.userKycStatus,
                userBlockInfos = action.userBlockInfos,
                isShownTradingPauseSheet = action.isShownTradingPauseSheet,
                orderTutorialVO = action.orderTutorialVO,
                tradingPauseNoticeUrl = action.tradingPauseNoticeUrl,
                lossProtectionVO = action.lossProtectionVO,
                productType = action.productType,
                spotControllerStateVO = action.spotControllerStateVO,
                currencyVO = action.currencyVO,
                hasOnlyOneProductType = action.hasOnlyOneProductType,
                orderByQtyEnabled = action.orderByQtyEnabled,
                showCloseAllPositionSheet = action.showCloseAllPositionSheet,
                positionModeSettingEnabled = action.positionModeSettingEnabled,
                lowTradingCostBannerTitle = action.lowTradingCostBannerTitle,
                showFeedRedDot = action.showFeedRedDot,
                orderAttributionType = action.orderAttributionType,
                perpetualOrderFormStartType = action.perpetualOrderFormStartType,
                startTriggerTimestamp = action.startTriggerTimestamp,
                autoStopLossConfigVO = action.autoStopLossConfigVO,
                enablePipMode = action.enablePipMode,
                marketBoost = action.marketBoostVO,
            )
        } else {
            // Reached only when this lambda receives an action of another class. The message goes
            // to standard output and no exception is raised.
            println("Action type mismatch $action is not ${RequestDataFlowForOrderSuccessAction::class.simpleName}")
            // Returning the incoming state unchanged turns a misrouted action into a no-op, the
            // same as in every other guarded reducer here.
            state
        }
    }

    /**
     * Unlike the synchronous success above, this result goes through update, so its mapper only
     * ever sees result states. If the current state is neither kind, the async data is dropped and
     * the state is returned as it was.
     */
    private val reduceRequestDataFlowForOrderSuccessAsyncAction: suspend (currentState: OrderState, action: OrderAction) -> OrderState = { state, action ->
        if (action is RequestDataFlowForOrderSuccessAsyncAction) {
            // The mapper is built per call from the action and passed in as the transform. For a
            // submission result it receives the base state, so whatever the mapper returns
            // replaces the submission wrapper.
            update(state, RequestDataFlowForOrderSuccessAsyncMapper(action))
        } else {
            println("Action type mismatch $action is not ${RequestDataFlowForOrderSuccessAsyncAction::class.simpleName}")
            state
        }
    }

    private val reduceOrderDisposeAction: suspend (currentState: OrderState, action: OrderAction) -> OrderState = { _, _ ->
        OrderInitState
    }

    /**
     * Returns a fixed state whatever the inputs are. Nothing from the current state, including any
     * base state, is kept in the returned value.
     */
    private val reduceClickTradingPauseIconAction: suspend (currentState: OrderState, action: OrderAction) -> OrderState = { _, _ ->
        ClickTradingPauseIconState
    }

    /**
     * Like the click reducer above, this reducer discards the current state entirely rather than
     * updating it.
     */
    private val reduceTradingPauseBottomSheetDismissedAction: suspend (currentState: OrderState, action: OrderAction) -> OrderState = { _, _ ->
        TradingPauseBottomSheetDismissedState
    }

    /**
     * Pattern shared by most reducers below: check the action class, wrap the action in its
     * mapper, then apply that mapper through update. A wrong class prints and returns the state; a
     * non-result state passes through unchanged.
     */
    private val reduceRequestSymbolFavoriteStatusSuccessAction: suspend (currentState: OrderState, action: OrderAction) -> OrderState = { state, action ->
        if (action is RequestSymbolFavoriteStatusSuccessAction) {
            update(state, RequestSymbolFavoriteStatusSuccessMapper(action))
        } else {
            println("Action type mismatch $action is not ${RequestSymbolFavoriteStatusSuccessAction::class.simpleName}")
            state
        }
    }

    private val reduceChangeContentsTabAction: suspend (currentState: OrderState, action: OrderAction) -> OrderState = { state, action ->
        if (action is ChangeContentsTabAction) {
            update(state, ChangeContentsTabMapper(action))
        } else {
            println("Action type mismatch $action is not ${ChangeContentsTabAction::class.simpleName}")
            state
        }
    }

    private val reduceChangeBottomSheetTabAction: suspend (currentState: OrderState, action: OrderAction) -> OrderState = { state, action ->
        if (action is ChangeBottomSheetTabAction) {
            update(state, ChangeBottomSheetTabMapper(action))
        } else {
            println("Action type mismatch $action is not ${ChangeBottomSheetTabAction::class.simpleName}")
            state
        }
    }

    private val reduceChangeYourPositionsIndexAction: suspend (currentState: OrderState, action: OrderAction) -> OrderState = { state, action ->
        if (action is ChangeYourPositionsIndexAction) {
            update(state, ChangeYourPositionsIndexMapper(action))
        } else {
            println("Action type mismatch $action is not ${ChangeYourPositionsIndexAction::class.simpleName}")
            state
        }
    }

    private val reduceOrderNewListingTcUpdateSuccessAction: suspend (currentState: OrderState, action: OrderAction) -> OrderState = { state, action ->
        if (action is OrderNewListingTcUpdateSuccessAction) {
            update(state, OrderNewListingTcUpdateSuccessMapper(action))
        } else {
            println("Action type mismatch $action is not ${OrderNewListingTcUpdateSuccessAction::class.simpleName}")
            state
        }
    }

    /**
     * Uses an inline transform instead of a mapper. It keeps the base of the state it receives and
     * attaches the new favorite flag.
     */
    private val reduceOrderFavoriteUpdatedAction: suspend (currentState: OrderState, action: OrderAction) -> OrderState = { state, action ->
        if (action is OrderFavoriteUpdatedAction) {
            // Worked case: for a user-action state s this yields
            // OrderFavoriteUpdatedState(isFavorite, s.baseState). For a submission result r,
            // update passes r.baseState, so the result is OrderFavoriteUpdatedState(isFavorite,
            // r.baseState.baseState).
            update(state) { OrderFavoriteUpdatedState(action.isFavorite, it.baseState) }
        } else {
            println("Action type mismatch $action is not ${OrderFavoriteUpdatedAction::class.simpleName}")
            state
        }
    }

    private val reduceRequestPerpOrderSubmitAction: suspend (currentState: OrderState, action: OrderAction) -> OrderState = { state, action ->
        if (action is RequestPerpOrderSubmitAction) {
            update(state, RequestPerpOrderSubmitMapper(action))
        } else {
            println("Action type mismatch $action is not ${RequestPerpOrderSubmitAction::class.simpleName}")
            state
        }
    }

    private val reduceRequestPerpConditionalOrderAction: suspend (currentState: OrderState, action: OrderAction) -> OrderState = { state, action ->
        if (action is RequestPerpConditionalOrderAction) {
            update(state, RequestPerpConditionalOrderMapper(action))
        } else {
            println("Action type mismatch $action is not ${RequestPerpConditionalOrderAction::class.simpleName}")
            state
        }
    }

    /**
     * Multi-position responses read the action through their mapper, whereas the one-way response
     * reducer below never looks at its action.
     */
    private val reduceResponsePerpMultiPositionOrderAction: suspend (currentState: OrderState, action: OrderAction) -> OrderState = { state, action ->
        if (action is ResponsePerpMultiPositionOrderAction) {
            update(state, ResponsePerpMultiPositionOrderMapper(action))
        } else {
            println("Action type mismatch $action is not ${ResponsePerpMultiPositionOrderAction::class.simpleName}")
            state
        }
    }

    /**
     * The action is never read: every ResponsePerpOneWayOrderAction yields the same submitted
     * state, with an empty position and both share-to-feed flags off.
     */
    private val reduceResponsePerpOneWayOrderAction: suspend (currentState: OrderState, action: OrderAction) -> OrderState = { state, _ ->
        update(state) {
            // Because openPosition is OpenPositionVO.empty, a one-way response passes no position
            // details on to anything that reads this state.
            MarketOrderSubmittedState(
                openPosition = OpenPositionVO.empty,
                shareToPositionFeed = false,
                showShareToPositionFeedNudge = false,
                baseState = it.baseState,
            )
        }
    }

    private val reduceResponsePerpConditionalOrderAction: suspend (currentState: OrderState, action: OrderAction) -> OrderState = { state, action ->
        if (action is ResponsePerpConditionalOrderAction) {
            update(state, ResponsePerpConditionalOrderMapper(action))
        } else {
            println("Action type mismatch $action is not ${ResponsePerpConditionalOrderAction::class.simpleName}")
            state
        }
    }

    private val reduceRequestMarketSpotOrderSubmitAction: suspend (currentState: OrderState, action: OrderAction) -> OrderState = { state, action ->
        if (action is RequestMarketSpotOrderSubmitAction) {
            update(state, RequestMarketSpotOrderSubmitMapper(action))
        } else {
            println("Action type mismatch $action is not ${RequestMarketSpotOrderSubmitAction::class.simpleName}")
            state
        }
    }

    private val reduceRequestConditionalSpotOrderSubmitAction: suspend (currentState: OrderState, action: OrderAction) -> OrderState = { state, action ->
        if (action is RequestConditionalSpotOrderSubmitAction) {
            update(state, RequestConditionalSpotOrderSubmitMapper(action))
        } else {
            println("Action type mismatch $action is not ${RequestConditionalSpotOrderSubmitAction::class.simpleName}")
            state
        }
    }

    private val reduceRequestConditionalSpotOrderSubmitSuccessAction: suspend (currentState: OrderState, action: OrderAction) -> OrderState = { state, action ->
        if (action is RequestConditionalSpotOrderSubmitSuccessAction) {
            update(state, RequestConditionalSpotOrderSubmitSuccessMapper(action))
        } else {
            println("Action type mismatch $action is not ${RequestConditionalSpotOrderSubmitSuccessAction::class.simpleName}")
            state
        }
    }

    /**
     * A failure also goes through update. A failure that arrives while the state is neither result
     * kind therefore leaves the state exactly as it was.
     */
    private val reduceOrderSubmitV2FailedAction: suspend (currentState: OrderState, action: OrderAction) -> OrderState = { state, action ->
        if (action is OrderSubmitV2FailedAction) {
            update(state, OrderSubmitV2FailedMapper(action))
        } else {
            println("Action type mismatch $action is not ${OrderSubmitV2FailedAction::class.simpleName}")
            state
        }
    }

    private val reduceRequestMarketSpotOrderSubmitSuccessAction: suspend (currentState: OrderState, action: OrderAction) -> OrderState = { state, action ->
        if (action is RequestMarketSpotOrderSubmitSuccessAction) {
            update(state, RequestMarketSpotOrderSubmitSuccessMapper(action))
        } else {
            println("Action type mismatch $action is not ${RequestMarketSpotOrderSubmitSuccessAction::class.simpleName}")
            state
        }
    }

    /**
     * Ignores the action and hides the result by emitting OrderResultChangeState with show set to
     * false over the base state. As in the other inline transforms, a submission result
     * contributes its own base's base.
     */
    private val reduceCloseOrderResultAction: suspend (currentState: OrderState, action: OrderAction) -> OrderState = { state, _ ->
        update(state) {
            OrderResultChangeState(show = false, baseState = it.baseState)
        }
    }

    private val reduceSaveTradeOnboardingSeenAction: suspend (currentState: OrderState, action: OrderAction) -> OrderState = { state, action ->
        if (action is SaveTradeOnboardingSeenAction) {
            update(state, SaveTradeOnboardingSeenMapper(action))
        } else {
            println("Action type mismatch $action is not ${SaveTradeOnboardingSeenAction::class.simpleName}")
            state
        }
    }

    private val reduceApplyOrderTriggerTimeAction: suspend (currentState: OrderState, action: OrderAction) -> OrderState = { state, action ->
        if (action is ApplyOrderTriggerTimeAction) {
            update(state, ApplyOrderTriggerTimeMapper(action))
        } else {
            println("Action type mismatch $action is not ${ApplyOrderTriggerTimeAction::class.simpleName}")
            state
        }
    }

    /**
     * The class checked is RequestEventTabContentsAction, while the mapper is a single object that
     * is not built from the action. None of the action's fields can affect the outcome.
     */
    private val reduceRequestEventsTabContentsAction: suspend (currentState: OrderState, action: OrderAction) -> OrderState = { state, action ->
        if (action is RequestEventTabContentsAction) {
            update(state, RequestEventsTabContentsMapper)
        } else {
            println("Action type mismatch $action is not ${RequestEventTabContentsAction::class.simpleName}")
            state
        }
    }

    private val reduceRequestEventsTabContentsSuccessAction: suspend (currentState: OrderState, action: OrderAction) -> OrderState = { state, action ->
        if (action is RequestEventTabContentsSuccessAction) {
            update(state, RequestEventsTabContentsSuccessMapper(action))
        } else {
            println("Action type mismatch $action is not ${RequestEventTabContentsSuccessAction::class.simpleName}")
            state
        }
    }

    /**
     * Carries the action's showRedDot flag into a new state over the same base. The read reducer
     * below takes no flag and only rebuilds the state over that base.
     */
    private val reduceEventsTabRedDotLoadAction: suspend (currentState: OrderState, action: OrderAction) -> OrderState = { state, action ->
        if (action is EventsTabRedDotLoadAction) {
            update(state) { EventsTabRedDotLoadState(action.showRedDot, it.baseState) }
        } else {
            println("Action type mismatch $action is not ${EventsTabRedDotLoadAction::class.simpleName}")
            state
        }
    }

    /**
     * Ignores the action, so repeated read actions always produce an equivalent state over the
     * same base.
     */
    private val reduceEventsTabRedDotReadAction: suspend (currentState: OrderState, action: OrderAction) -> OrderState = { state, _ ->
        update(state) {
            EventsTabRedDotReadState(baseState = it.baseState)
        }
    }

    /**
     * Mirrors the events red-dot load reducer: it checks the class, copies showRedDot and keeps
     * the base.
     */
    private val reduceSocialFeedTabRedDotLoadAction: suspend (currentState: OrderState, action: OrderAction) -> OrderState = { state, action ->
        if (action is SocialFeedTabRedDotLoadAction) {
            update(state) { SocialFeedTabRedDotLoadState(action.showRedDot, it.baseState) }
        } else {
            println("Action type mismatch $action is not ${SocialFeedTabRedDotLoadAction::class.simpleName}")
            state
        }
    }

    private val reduceSocialFeedTabRedDotReadAction: suspend (currentState: OrderState, action: OrderAction) -> OrderState = { state, _ ->
        update(state) {
            SocialFeedTabRedDotReadState(baseState = it.baseState)
        }
    }

    /**
     * Uses a hard cast instead of the guarded check, so an action of another class throws
     * ClassCastException rather than printing and returning the state. The cast runs before
     * update, so it throws even when the state is not a result kind.
     */
    private val onShareToPositionFeedChangedAction: suspend (currentState: OrderState, action: OrderAction) -> OrderState = { state, action ->
        val changedAction = action as OnShareToPositionFeedChangedAction
        update(state) { orderUserActionResultState ->
            OnShareToPositionFeedChangedState(changedAction.shareToPositionFeed, orderUserActionResultState.baseState)
        }
    }

    /**
     * Same hard cast as the share-to-feed reducer above, with the same exception on a wrong action
     * class. The nudge flag is copied over the received state's base.
     */
    private val positionFeedNudgeInfoUpdatedAction: suspend (currentState: OrderState, action: OrderAction) -> OrderState = { state, action ->
        val updatedAction = action as PositionFeedNudgeInfoUpdatedAction
        update(state) { orderUserActionResultState ->
            PositionFeedNudgeInfoUpdatedState(updatedAction.showShareToPositionFeedNudge, orderUserActionResultState.baseState)
        }
    }

    /**
     * Back to the guarded form: the attribution type is taken from the action and set over the
     * base state.
     */
    private val orderAttributionTypeChangedAction: suspend (currentState: OrderState, action: OrderAction) -> OrderState = { state, action ->
        if (action is OrderAttributionTypeChangedAction) {
            update(state) { OrderAttributionTypeChangedState(action.orderAttributionType, it.baseState) }
        } else {
            println("Action type mismatch $action is not ${OrderAttributionTypeChangedAction::class.simpleName}")
            state
        }
    }

    /**
     * Dispatch table from action class to reducer. KClass keys compare by exact class, so a lookup
     * by the ::class of a subclass instance would not find its parent's entry. A new action needs
     * both a reducer value above and an entry here; a class not listed has no reducer in this
     * object. The values are suspend lambdas, so they must be invoked from a coroutine or from
     * another suspend function.
     */
    val actionReducers: Map<KClass<*>, suspend (currentState: OrderState, action: OrderAction) -> OrderState> = mapOf(
        OrderSocketDisconnectedAction::class to reduceOrderSocketDisconnectedAction,
        OnStopAction::class to reduceOnStopAction,
        RequestDataFlowForOrderAction::class to reduceRequestDataFlowForOrderAction,
        RequestDataFlowForOrderSuccessAction::class to reduceRequestDataFlowForOrderSuccessAction,
        RequestDataFlowForOrderSuccessAsyncAction::class to reduceRequestDataFlowForOrderSuccessAsyncAction,
        OrderDisposeAction::class to reduceOrderDisposeAction,
        ClickTradingPauseIconAction::class to reduceClickTradingPauseIconAction,
        TradingPauseBottomSheetDismissedAction::class to reduceTradingPauseBottomSheetDismissedAction,
        RequestSymbolFavoriteStatusSuccessAction::class to reduceRequestSymbolFavoriteStatusSuccessAction,
        ChangeContentsTabAction::class to reduceChangeContentsTabAction,
        ChangeBottomSheetTabAction::class to reduceChangeBottomSheetTabAction,
        ChangeYourPositionsIndexAction::class to reduceChangeYourPositionsIndexAction,
        OrderNewListingTcUpdateSuccessAction::class to reduceOrderNewListingTcUpdateSuccessAction,
        OrderFavoriteUpdatedAction::class to reduceOrderFavoriteUpdatedAction,
        RequestPerpOrderSubmitAction::class to reduceRequestPerpOrderSubmitAction,
        RequestPerpConditionalOrderAction::class to reduceRequestPerpConditionalOrderAction,
        ResponsePerpMultiPositionOrderAction::class to reduceResponsePerpMultiPositionOrderAction,
        ResponsePerpOneWayOrderAction::class to reduceResponsePerpOneWayOrderAction,
        ResponsePerpConditionalOrderAction::class to reduceResponsePerpConditionalOrderAction,
        RequestMarketSpotOrderSubmitAction::class to reduceRequestMarketSpotOrderSubmitAction,
        RequestConditionalSpotOrderSubmitAction::class to reduceRequestConditionalSpotOrderSubmitAction,
        RequestConditionalSpotOrderSubmitSuccessAction::class to reduceRequestConditionalSpotOrderSubmitSuccessAction,
        OrderSubmitV2FailedAction::class to reduceOrderSubmitV2FailedAction,
        RequestMarketSpotOrderSubmitSuccessAction::class to reduceRequestMarketSpotOrderSubmitSuccessAction,
        CloseOrderResultAction::class to reduceCloseOrderResultAction,
        SaveTradeOnboardingSeenAction::class to reduceSaveTradeOnboardingSeenAction,
        ApplyOrderTriggerTimeAction::class to reduceApplyOrderTriggerTimeAction,
        RequestEventTabContentsAction::class to reduceRequestEventsTabContentsAction,
        RequestEventTabContentsSuccessAction::class to reduceRequestEventsTabContentsSuccessAction,
        EventsTabRedDotLoadAction::class to reduceEventsTabRedDotLoadAction,
        EventsTabRedDotReadAction::class to reduceEventsTabRedDotReadAction,
        SocialFeedTabRedDotLoadAction::class to reduceSocialFeedTabRedDotLoadAction,
        SocialFeedTabRedDotReadAction::class to reduceSocialFeedTabRedDotReadAction,
        OnShareToPositionFeedChangedAction::class to onShareToPositionFeedChangedAction,
        PositionFeedNudgeInfoUpdatedAction::class to positionFeedNudgeInfoUpdatedAction,
        OrderAttributionTypeChangedAction::class to orderAttributionTypeChangedAction,
    )

    // Applies the transform to user-action results directly and to submission results via their base state;
    // any other state is returned unchanged.
    private fun update(state: OrderState, transform: (OrderUserActionResultState) -> OrderState): OrderState = when (state) {
        is OrderUserActionResultState -> transform(state)
        is OrderSubmissionResultState -> transform(state.baseState)
        else -> state
    }
}
