/*
 * Runs a market spot order submission as a series of emitted actions. It builds the request DTO
 * stamped with the WebSocket time recorder's received timestamp and marks the TTI call start. It
 * then awaits the repository submit, marks the call end as successful, and emits the success
 * result, the referrer first-trade action and two navigation actions that show the purchased
 * holdings.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.repository.websocket.WebSocketRepository
import com.fenrolix.order.domain.open.data.dto.toDto
import com.fenrolix.order.domain.open.repository.OrderRepository
import kotlinx.coroutines.flow.FlowCollector

/**
 * Market Spot Order Submit.
 * Submits the order, then emits the success result, the referrer first-trade action,
 * and switches the bottom sheet to the purchased holdings.
 */
internal suspend fun FlowCollector<Action>.emitMarketSpotOrderSubmit(
    action: RequestMarketSpotOrderSubmitAction,
    webSocketRepository: WebSocketRepository,
    processor: OrderActionProcessor,
    orderRepository: OrderRepository,
) {
    val timeRecorder = webSocketRepository.timeRecorder
    val dto = action.req.toDto(timeRecorder.receivedTimeStamp)
    
    processor.appStartTTIHelper.onOrderApiCallStart(
        productType = ProductType.PRODUCT_TYPE_SPOT,
        orderType = OrderTypeDto.ORDER_TYPE_MARKET,
        symbol = action.symbol,
        qty = action.req.qty,
        amount = action.req.amount,
        side = action.req.side
    )
    
    // If this call throws, the exception leaves the function, so the TTI end mark and none of the
    // actions below are emitted.
    val orderResponse = orderRepository.spotOrderSubmit(action.symbol, dto)
    
    processor.appStartTTIHelper.onOrderApiCallEnd(success = true)
    emit(RequestMarketSpotOrderSubmitSuccessAction(dto, orderResponse))
    processor.crossActionEmitter.emitReferrerFirstTradeSuccessAction(this)
    emit(ChangeBottomSheetTabAction(com.fenrolix.android.entities.order.OrderVO.BottomSheet(com.fenrolix.android.entities.order.OrderVO.BottomSheetType.Holdings)))
    emit(ChangeYourPositionsIndexAction(com.fenrolix.android.entities.asset.PositionsTab.PURCHASED))
}
