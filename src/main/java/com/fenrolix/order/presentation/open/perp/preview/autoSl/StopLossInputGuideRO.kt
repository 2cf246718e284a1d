/*
 * Carries the values the stop-loss guide needs to work out its trigger price and expected loss;
 * stopLossInputGuideRO builds it from the order controller.
 */
package com.fenrolix.order.presentation.open.perp.preview.autoSl

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber

data class StopLossInputGuideRO(
    val side: OrderSide,
    val leverage: PrexNumber,
    val estTradePrice: PrexNumber,
    val marginInQuoteCurrency: PrexNumber,
    val pricePrecision: Int,
) {
    companion object {
        /**
         * Buy side with zero amounts and precision 0.
         */
        val empty = StopLossInputGuideRO(
            side = OrderSide.ORDER_SIDE_BUY,
            leverage = PrexNumber.ZERO,
            estTradePrice = PrexNumber.ZERO,
            marginInQuoteCurrency = PrexNumber.ZERO,
            pricePrecision = 0,
        )

        /**
         * Sample buy at leverage 10 for previews.
         */
        internal val preview = StopLossInputGuideRO(
            side = OrderSide.ORDER_SIDE_BUY,
            leverage = 10.toPrexNumber(),
            estTradePrice = 43612.32.toPrexNumber(),
            marginInQuoteCurrency = 873.2.toPrexNumber(),
            pricePrecision = 2,
        )
    }
}
