/*
 * Turns each incoming change event or domain state into an updated copy of the add-position
 * screen's AddPositionControllerVO. Every reducer is a suspend lambda that takes the event as Any
 * plus the current value, casts the event to the one type it handles, and returns a copy with only
 * some fields replaced. The public reducers map keys each lambda by the event's class, so a caller
 * looks up the event's KClass and applies the matching function. Edits to the amount or the order
 * mode clear externalErrors, while the submit states only change resultVO.
 */
package com.fenrolix.order.presentation.addPosition

import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.android.entities.common.error.buildV2ErrorDebugMessage
import com.fenrolix.order.domain.addposition.AddPositionInitState
import com.fenrolix.order.domain.addposition.AddPositionOrderSubmitFailedState
import com.fenrolix.order.domain.addposition.AddPositionOrderSubmitInProgressState
import com.fenrolix.order.domain.addposition.AddPositionOrderSubmitSuccessState
import com.fenrolix.order.domain.addposition.AddPositionReadyState
import com.fenrolix.order.entities.addposition.AddPositionControllerVO
import com.fenrolix.order.entities.addposition.AddPositionResultVO
import com.fenrolix.order.entities.addposition.copy
import com.fenrolix.order.entities.common.NumberInputVO
import com.fenrolix.order.entities.common.applyString
import com.fenrolix.order.entities.open.perp.base.PerpetualOrderModeVO
import com.fenrolix.order.entities.open.perp.base.marginModeVO
import com.fenrolix.order.entities.open.perp.base.orderModeVO
import kotlin.reflect.KClass

object AddPositionChangeReducer {
    /**
     * All lambdas take Any so they can share one value type in the map; given an event of any
     * other class, the cast throws ClassCastException.
     */
    private val reduceMargin: suspend (Any, AddPositionControllerVO) -> AddPositionControllerVO = { change, vo -> vo.copy(marginVO = (change as AddPositionChange.ChangeMargin).marginVO) }
    private val reducePSwap: suspend (Any, AddPositionControllerVO) -> AddPositionControllerVO = { change, vo -> vo.copy(pSwapVO = (change as AddPositionChange.ChangePSwapVO).pSwapVO) }
    private val reducePositionVO: suspend (Any, AddPositionControllerVO) -> AddPositionControllerVO = { change, vo -> vo.copy(currentPosition = (change as AddPositionChange.ChangePositionVO).positionVO) }
    private val reducePositionMap: suspend (Any, AddPositionControllerVO) -> AddPositionControllerVO = { change, vo -> vo.copy(positionMap = (change as AddPositionChange.ChangePositionMap).positionMap) }
    private val reducePendingOrderMap: suspend (Any, AddPositionControllerVO) -> AddPositionControllerVO = { change, vo -> vo.copy(pendingOrderMap = (change as AddPositionChange.ChangePendingOrderMap).pendingOrderMap) }
    /**
     * Only the position id and attribution type change; the maps, the inputs and the result stay
     * as they were.
     */
    private val reduceInitialized: suspend (Any, AddPositionControllerVO) -> AddPositionControllerVO = {
            change,
            vo,
        ->
        val init = change as AddPositionChange.Initialized

        vo.copy(
            positionId = init.positionId,
            orderAttributionType = init.orderAttributionType,
        )
    }
    /**
     * The input and the mode are replaced together, so the event must carry an input that already
     * fits the new mode; clearing externalErrors removes any error shown for the old input.
     */
    private val reduceOrderModeVO: suspend (Any, AddPositionControllerVO) -> AddPositionControllerVO = {
            change,
            vo,
        ->
        val cast = change as AddPositionChange.ChangeOrderModeVO
        vo.copy(
            inputAmount = cast.newInput,
            orderModeVO = cast.orderMode,
        ).copy(externalErrors = emptySet())
    }
    /**
     * The raw string is applied to the current inputAmount through applyString rather than
     * replacing it, so the result depends on the existing input value.
     */
    private val reduceAddPositionAmountInput: suspend (Any, AddPositionControllerVO) -> AddPositionControllerVO = {
            change,
            vo,
        ->
        val cast = change as AddPositionChange.ChangeAmountInput
        vo.copy(
            inputAmount = vo.inputAmount.applyString(cast.input),
        ).copy(externalErrors = emptySet())
    }
    /**
     * The event carries a precomputed input for the chosen percent, and this lambda only stores
     * it.
     */
    private val reduceAddPositionAmountPercent: suspend (Any, AddPositionControllerVO) -> AddPositionControllerVO = { change, vo ->
        val cast = change as AddPositionChange.ChangeAmountPercent
        vo.copy(inputAmount = cast.newInput).copy(externalErrors = emptySet())
    }
    /**
     * Only the preview flag changes; externalErrors and the inputs are kept.
     */
    private val reducePreview: suspend (Any, AddPositionControllerVO) -> AddPositionControllerVO = { change, vo ->
        val cast = change as AddPositionChange.ChangePreview
        vo.copy(showPreview = cast.visible)
    }
    /**
     * The whole set is replaced rather than merged, so an event with an empty set clears every
     * error.
     */
    private val reduceExternalError: suspend (Any, AddPositionControllerVO) -> AddPositionControllerVO = { change, vo ->
        vo.copy(externalErrors = (change as AddPositionChange.ChangeExternalError).errors)
    }
    /**
     * Both arguments are ignored and the state resets to AddPositionControllerVO.empty, which also
     * drops the position and order maps.
     */
    private val reduceAddPositionInitState: suspend (Any, AddPositionControllerVO) -> AddPositionControllerVO = {
            _,
            _,
        ->
        AddPositionControllerVO.empty
    }

    /**
     * The amount is cleared and the order type is set to market; any field not listed here, such
     * as positionId or the maps, keeps its current value.
     */
    private val reduceAddPositionReadyState: suspend (Any, AddPositionControllerVO) -> AddPositionControllerVO = { change, vo ->
        val candidate = change as AddPositionReadyState
        vo.copy(
            inputAmount = NumberInputVO.empty,
            orderType = OrderTypeDto.ORDER_TYPE_MARKET,
            orderModeVO = candidate.deviceSpecificUserDataVO.addPositionOrderModeRawString?.let {
                // When the stored raw string is null, the fallback is the empty mode converted
                // through marginModeVO.
                it.orderModeVO()
            } ?: PerpetualOrderModeVO.empty.marginModeVO(),
            instrumentVO = candidate.instrumentVO,
        )
    }

    /**
     * While a submit runs, only resultVO changes, so the input stays in place.
     */
    private val reduceAddPositionOrderSubmitInProgressState: suspend (Any, AddPositionControllerVO) -> AddPositionControllerVO = { _, vo -> vo.copy(resultVO = AddPositionResultVO.SubmitInProgress) }
    /**
     * The message uses the type's errorMsg; if the type or its errorMsg is null, it falls back to
     * errorCodeMsg. The debug text is built from the error code and the request id.
     */
    private val reduceAddPositionOrderSubmitFailedState: suspend (Any, AddPositionControllerVO) -> AddPositionControllerVO = {
            change,
            vo,
        ->
        change as AddPositionOrderSubmitFailedState
        vo.copy(
            resultVO = AddPositionResultVO.Error(
                type = change.type,
                message = change.type?.errorMsg ?: change.errorCodeMsg,
                debugMessage = buildV2ErrorDebugMessage(
                    errorCode = change.errorCodeMsg,
                    requestId = change.requestId,
                ),
            ),
        )
    }
    /**
     * Success sets resultVO back to None rather than to a success value, so no result remains
     * shown after a completed submit.
     */
    private val reduceAddPositionOrderSubmitSuccessState: suspend (Any, AddPositionControllerVO) -> AddPositionControllerVO = { _, vo -> vo.copy(resultVO = AddPositionResultVO.None) }

    /**
     * Keys are matched by exact KClass equality, so a subclass of a listed type finds no reducer;
     * all sixteen keys are distinct, so no entry overwrites another.
     */
    val reducers: Map<KClass<out Any>, suspend (Any, AddPositionControllerVO) -> AddPositionControllerVO> = mapOf(
        AddPositionChange.ChangePositionVO::class to reducePositionVO,
        AddPositionChange.ChangePositionMap::class to reducePositionMap,
        AddPositionChange.ChangePendingOrderMap::class to reducePendingOrderMap,
        AddPositionChange.ChangeMargin::class to reduceMargin,
        AddPositionChange.ChangePSwapVO::class to reducePSwap,
        AddPositionChange.Initialized::class to reduceInitialized,
        AddPositionChange.ChangeOrderModeVO::class to reduceOrderModeVO,
        AddPositionChange.ChangeAmountInput::class to reduceAddPositionAmountInput,
        AddPositionChange.ChangeAmountPercent::class to reduceAddPositionAmountPercent,
        AddPositionChange.ChangePreview::class to reducePreview,
        AddPositionChange.ChangeExternalError::class to reduceExternalError,
        AddPositionInitState::class to reduceAddPositionInitState,
        AddPositionReadyState::class to reduceAddPositionReadyState,
        AddPositionOrderSubmitInProgressState::class to reduceAddPositionOrderSubmitInProgressState,
        AddPositionOrderSubmitFailedState::class to reduceAddPositionOrderSubmitFailedState,
        AddPositionOrderSubmitSuccessState::class to reduceAddPositionOrderSubmitSuccessState,
    )
}
