/*
 * Holds the inputs for an order placed against an existing perpetual position and derives
 * everything else once, at construction. The constructor turns the position's side into an order
 * side and wraps inputs, market data and account maps in a PerpetualOrderControllerVO. That
 * controller's results feed the error set and the price and size configs. The class is not a data
 * class and its derived values never change after construction, so each internal copy overload
 * builds a whole new instance. That rebuild recomputes the derived values from the changed fields.
 */
package com.fenrolix.order.entities.addposition

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.android.entities.account.WsPrivateAccountVO
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.margin.MarginVO
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.entities.position.side
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.order.entities.common.NumberInputVO
import com.fenrolix.order.entities.common.applyNumber
import com.fenrolix.order.entities.open.common.DateTimeInputVO
import com.fenrolix.order.entities.open.perp.PerpetualOrderControllerVO
import com.fenrolix.order.entities.open.perp.base.PerpetualOrderErrorVO
import com.fenrolix.order.entities.open.perp.base.PerpetualOrderModeVO
import com.fenrolix.order.entities.open.perp.config.PerpetualOrderPreviewVO
import com.fenrolix.order.entities.open.perp.config.PerpetualOrderSettingVO

/**
 * Takes inputs, order settings and the latest position, market and account snapshots; the internal
 * fields are only forwarded to the order controller and to the copy overloads.
 */
class AddPositionControllerVO(
  val positionId: String,
  val orderAttributionType: OrderAttributionType,
  val inputAmount: NumberInputVO,
  val inputPrice: NumberInputVO,
  val inputDateTime: DateTimeInputVO,
  val externalErrors: Set<PerpetualOrderErrorVO>,
  val orderType: OrderTypeDto,
  val orderModeVO: PerpetualOrderModeVO,
  internal val instrumentVO: InstrumentVO,
  val showPreview: Boolean,
  val resultVO: AddPositionResultVO,
  val currentPosition: PositionVO,
  internal val pSwapVO: PSwapVO,
  internal val marginVO: MarginVO,
  internal val positionMap: PrexMutableMap<String, PositionVO>,
  internal val pendingOrderMap: PrexMutableMap<String, PendingOrderVO>,
  internal val wsAccountVO: WsPrivateAccountVO,
) {
  /**
   * Declared before orderControllerVO and errors because Kotlin runs property initializers in
   * order; moving it below them would make them read it before it is set.
   */
  val orderSide: OrderSide = currentPosition.side().orderSide()

  /**
   * Built once per instance: the leverage input is prefilled from the position's initLeverage, the
   * preview starts from orderSide, and the controller gets no errors of its own. The maps and
   * snapshots are passed by reference, not copied.
   */
  val orderControllerVO = PerpetualOrderControllerVO(
    inputAmount,
    inputPrice,
    inputDateTime,
    NumberInputVO.empty.applyNumber(currentPosition.initLeverage.toPrexNumber()),
    false,
    false,
    PerpetualOrderPreviewVO(orderSide),
    emptySet(),
    orderType,
    orderModeVO,
    PerpetualOrderSettingVO.empty,
    instrumentVO,
    pSwapVO,
    marginVO,
    positionMap,
    pendingOrderMap,
    wsAccountVO,
    orderAttributionType,
  )
  /**
   * Union of the controller's add-position checks for orderSide and the errors supplied from
   * outside; as a set, an error reported by both appears once. A copy with new inputs recomputes
   * the first part while externalErrors is carried over.
   */
  val errors: Set<PerpetualOrderErrorVO> =
    orderControllerVO.value.addPositionErrors(orderSide) + externalErrors

  /**
   * Both configs read the same controller instance as errors, so all three reflect the same inputs
   * and position.
   */
  val priceConfigVO = AddPositionPriceConfigVO(currentPosition, orderControllerVO)

  val sizeConfigVO = AddPositionSizeConfigVO(currentPosition, orderControllerVO)

  companion object {
    // Blank starting state with a market order, no attribution and empty inputs and snapshots;
    // building it still runs the controller and error checks on these empty values.
    val empty = AddPositionControllerVO(
      positionId = "",
      orderAttributionType = OrderAttributionType.NONE,
      inputAmount = NumberInputVO.empty,
      inputPrice = NumberInputVO.empty,
      inputDateTime = DateTimeInputVO.empty,
      externalErrors = emptySet(),
      orderType = OrderTypeDto.ORDER_TYPE_MARKET,
      orderModeVO = PerpetualOrderModeVO.empty,
      instrumentVO = InstrumentVO.empty(),
      showPreview = false,
      resultVO = AddPositionResultVO.None,
      currentPosition = PositionVO.empty(),
      pSwapVO = PSwapVO.empty(),
      marginVO = MarginVO.empty(),
      positionMap = PrexMutableMap(),
      pendingOrderMap = PrexMutableMap(),
      wsAccountVO = WsPrivateAccountVO.empty()
    )
  }
}

/**
 * Overload for changes to inputs, order type, mode and instrument that keeps errors, preview flag
 * and result. Named arguments pick the overload, and fields from different overloads cannot be
 * mixed in one call, so changing inputAmount and resultVO needs two chained copies.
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
 * Changes only the preview flag; its single required parameter means copy(showPreview = true)
 * resolves here.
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
 * Replaces the outside errors; errors is then rebuilt as the controller's checks plus this set, so
 * passing emptySet() leaves only the controller's errors.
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
 * Replaces only the result, keeping inputs, errors and snapshots.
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
 * Overload for fresh market and account data; a new currentPosition also changes orderSide, the
 * prefilled leverage and both configs, since all are derived at construction.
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
