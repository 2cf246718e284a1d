/*
 * Collects order form states and, for a logged-in user whose form shows the placeholder, writes
 * one info log of the order state fields that are checked here.
 */
package com.fenrolix.android.prex.presentations.ui.order

import com.fenrolix.android.prex.presentations.ui.order.form.OrderFormRO
import com.fenrolix.core.getLogTag
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * 로그인 상태에서 플레이스홀더가 표시될 때 OrderVO 상태를 로깅한다.
 */
internal class OrderFormPlaceholderCollector(
    private val viewModel: OrderViewModel,
    private val scope: CoroutineScope,
) : FlowCollector<OrderFormRO> {

    override suspend fun emit(value: OrderFormRO) {
        if (viewModel.isLogin() && value.showPlaceHolder) {
            // These fields come from the view model's current order state, not from the emitted
            // form, so they may have changed since this form was built.
            val orderVO = viewModel._orderVO.value
            PrexLog.i(
                "Order",
                buildString {
                    // Only emptiness flags, socket status and product type are logged, one per
                    // line, after the scope's log tag.
                    append("${scope.getLogTag()} showPlaceHolder state = true\n")
                    append("symbol.isEmpty(): ${orderVO.symbol.isEmpty()}\n")
                    append("displayName.isEmpty(): ${orderVO.displayName.isEmpty()}\n")
                    append("!socketConnected: ${!orderVO.socketConnected}\n")
                    append("productType = ${orderVO.productType}\n")
                    append("pSwapTicker.isEmpty = ${orderVO.pSwapTicker.isEmpty}\n")
                    append("spotTicker.isEmpty = ${orderVO.spotTicker.isEmpty}")
                },
                "PREX-13697",
            )
        }
    }
}
