/*
 * Waits for the first nonzero mid price from the product detail flow and reports it once, as a
 * first-order-data event, through the view model.
 */
package com.fenrolix.android.prex.presentations.ui.order

import com.fenrolix.android.entities.instrument.IProductType
import com.fenrolix.order.domain.open.SendReceiveFirstOrderDataEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

/**
 * productDetailFlow.map → filter → firstOrNull → dispatch.
 */
internal class FirstDataReceivedChecker(
    private val productDetailFlow: Flow<IProductType>,
    private val viewModel: OrderViewModel,
) {

    suspend fun run() {
        // firstOrNull stops collecting after the first nonzero price; if the flow completes
        // without one, nothing is dispatched.
        FirstDataFilterFlow(
            FirstDataMapFlow(productDetailFlow),
        ).firstOrNull()?.also { firstDataReceived ->
            viewModel.dispatch(
                SendReceiveFirstOrderDataEvent(
                    viewModel.orderVO.symbol,
                    viewModel.timeHelper.trustedTimeStampInNano.toString(),
                    firstDataReceived,
                    viewModel.analyticsEventLocation,
                )
            )
        }
    }
}
