package com.fenrolix.order.entities.addposition

import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.android.entities.account.WsPrivateAccountVO
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.margin.MarginVO
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.order.entities.common.NumberInputVO
import com.fenrolix.order.entities.open.common.DateTimeInputVO
import com.fenrolix.order.entities.open.perp.base.PerpetualOrderErrorVO
import com.fenrolix.order.entities.open.perp.base.PerpetualOrderModeVO

/**
 * Rebuilds the controller with new user inputs, order mode or instrument. Errors, preview flag,
 * result and account snapshots carry over unchanged. Every field must be listed in each overload
 * here, so a new constructor field means editing all five.
 */
internal fun AddPositionControllerVO.copy(
    positionId: String = this.positionId,
    orderAttributionType: OrderAttributionType = this.orderAttributionType,
    inputAmount: NumberInputVO = this.inputAmount,
    inputPrice: NumberInputVO = this.inputPrice,
    inputDateTime: DateTimeInputVO = this.inputDateTime,
    orderType: OrderTypeDto = this.orderType,
    orderModeVO: PerpetualOrderModeVO = this.orderModeVO,
    instrumentVO: InstrumentVO = this.instrumentVO,
) = AddPositionControllerVO(
    positionId = positionId,
    orderAttributionType = orderAttributionType,
    inputAmount = inputAmount,
    inputPrice = inputPrice,
    inputDateTime = inputDateTime,
    externalErrors = externalErrors,
    orderType = orderType,
    orderModeVO = orderModeVO,
    instrumentVO = instrumentVO,
    showPreview = showPreview,
    resultVO = resultVO,
    currentPosition = currentPosition,
    pSwapVO = pSwapVO,
    marginVO = marginVO,
    positionMap = positionMap,
    pendingOrderMap = pendingOrderMap,
    wsAccountVO = wsAccountVO,
)

/**
 * Takes no default, so a call with only showPreview resolves to this overload rather than the
 * all-default ones.
 */
internal fun AddPositionControllerVO.copy(
    showPreview: Boolean,
) = AddPositionControllerVO(
    positionId = positionId,
    orderAttributionType = orderAttributionType,
    inputAmount = inputAmount,
    inputPrice = inputPrice,
    inputDateTime = inputDateTime,
    externalErrors = externalErrors,
    orderType = orderType,
    orderModeVO = orderModeVO,
    instrumentVO = instrumentVO,
    showPreview = showPreview,
    resultVO = resultVO,
    currentPosition = currentPosition,
    pSwapVO = pSwapVO,
    marginVO = marginVO,
    positionMap = positionMap,
    pendingOrderMap = pendingOrderMap,
    wsAccountVO = wsAccountVO,
)

/**
 * Replaces the whole error set; the previous errors are not merged in.
 */
internal fun AddPositionControllerVO.copy(
    externalErrors: Set<PerpetualOrderErrorVO>,
) = AddPositionControllerVO(
    positionId = positionId,
    orderAttributionType = orderAttributionType,
    inputAmount = inputAmount,
    inputPrice = inputPrice,
    inputDateTime = inputDateTime,
    externalErrors = externalErrors,
    orderType = orderType,
    orderModeVO = orderModeVO,
    instrumentVO = instrumentVO,
    showPreview = showPreview,
    resultVO = resultVO,
    currentPosition = currentPosition,
    pSwapVO = pSwapVO,
    marginVO = marginVO,
    positionMap = positionMap,
    pendingOrderMap = pendingOrderMap,
    wsAccountVO = wsAccountVO,
)

/**
 * Swaps only the result; inputs and account data are kept as they are.
 */
internal fun AddPositionControllerVO.copy(
    resultVO: AddPositionResultVO,
) = AddPositionControllerVO(
    positionId = positionId,
    orderAttributionType = orderAttributionType,
    inputAmount = inputAmount,
    inputPrice = inputPrice,
    inputDateTime = inputDateTime,
    externalErrors = externalErrors,
    orderType = orderType,
    orderModeVO = orderModeVO,
    instrumentVO = instrumentVO,
    showPreview = showPreview,
    resultVO = resultVO,
    currentPosition = currentPosition,
    pSwapVO = pSwapVO,
    marginVO = marginVO,
    positionMap = positionMap,
    pendingOrderMap = pendingOrderMap,
    wsAccountVO = wsAccountVO,
)

/**
 * Refreshes account-side snapshots (position, swap, margin, maps, websocket account). Both this
 * overload and the input overload have defaults on every parameter, so a bare copy() is ambiguous
 * and will not compile. Pass at least one named argument.
 */
internal fun AddPositionControllerVO.copy(
    currentPosition: PositionVO = this.currentPosition,
    pSwapVO: PSwapVO = this.pSwapVO,
    marginVO: MarginVO = this.marginVO,
    positionMap: PrexMutableMap<String, PositionVO> = this.positionMap,
    pendingOrderMap: PrexMutableMap<String, PendingOrderVO> = this.pendingOrderMap,
    wsAccountVO: WsPrivateAccountVO = this.wsAccountVO,
) = AddPositionControllerVO(
    positionId = positionId,
    orderAttributionType = orderAttributionType,
    inputAmount = inputAmount,
    inputPrice = inputPrice,
    inputDateTime = inputDateTime,
    externalErrors = externalErrors,
    orderType = orderType,
    orderModeVO = orderModeVO,
    instrumentVO = instrumentVO,
    showPreview = showPreview,
    resultVO = resultVO,
    currentPosition = currentPosition,
    pSwapVO = pSwapVO,
    marginVO = marginVO,
    positionMap = positionMap,
    pendingOrderMap = pendingOrderMap,
    wsAccountVO = wsAccountVO,
)
