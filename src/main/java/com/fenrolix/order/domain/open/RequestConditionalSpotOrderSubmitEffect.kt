/*
 * Submits a conditional spot order. The timing hooks wrap the repository call, and on success the
 * first returned order is emitted. The referrer first-trade action, the Holdings sheet and the
 * spot pending tab then follow in that order.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.asset.PositionsTab
import com.fenrolix.android.entities.order.OrderVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.order.domain.open.data.dto.toDto
import com.fenrolix.order.domain.open.repository.OrderRepository
import kotlinx.coroutines.flow.FlowCollector

object RequestConditionalSpotOrderSubmitEffect {
    suspend operator fun invoke(
        collector: FlowCollector<Action>,
        processor: OrderActionProcessor,
        action: RequestConditionalSpotOrderSubmitAction,
        orderRepository: OrderRepository,
    ) {
        processor.appStartTTIHelper.onOrderApiCallStart(
            productType = ProductType.PRODUCT_TYPE_SPOT,
            orderType = OrderTypeDto.ORDER_TYPE_STOP_MARKET,
            symbol = action.symbol,
            qty = action.req.qty,
            amount = action.req.amount,
            side = action.req.side,
        )
        val res = orderRepository.conditionalSpotOrder(action.symbol, action.req.toDto())
        // The value true is passed because execution only reaches here if the call returned; a
        // thrown error skips this end hook.
        processor.appStartTTIHelper.onOrderApiCallEnd(true)
        // first() throws when the response has no orders, so none of the success actions below are
        // emitted.
        val vo = res.orders.first()
        collector.emit(RequestConditionalSpotOrderSubmitSuccessAction(openHolding = vo, timestamp = res.timestamp))
        processor.crossActionEmitter.emitReferrerFirstTradeSuccessAction(collector)
        collector.emit(ChangeBottomSheetTabAction(selected = OrderVO.BottomSheet(OrderVO.BottomSheetType.Holdings)))
        collector.emit(ChangeYourPositionsIndexAction(yourPositionsSelectedTab = PositionsTab.SPOT_PENDING))
    }
}
