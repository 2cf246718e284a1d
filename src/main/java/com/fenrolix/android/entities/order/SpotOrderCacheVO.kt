/*
 * Bundles a spot order's amount input, order type and raw mode string into one immutable value,
 * with factories for a blank market-order default and a sample with an amount filled in.
 */
package com.fenrolix.android.entities.order

import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.android.kotlinUtils.number.toPrexNumber

data class SpotOrderCacheVO(
    val orderAmountInput: OrderVO.NumberInput,
    val orderType: OrderTypeDto,
    val orderModeRawString: String?,
) {

    companion object {
        /**
         * Starts as a market order with an empty amount and an empty, not null, mode string.
         */
        fun init(): SpotOrderCacheVO = SpotOrderCacheVO(
            orderAmountInput = OrderVO.NumberInput.empty(),
            orderType = OrderTypeDto.ORDER_TYPE_MARKET,
            orderModeRawString = ""
        )

        /**
         * inputString keeps the grouping comma as typed ("1,234"), while inputNumber holds the parsed
         * 1234.
         */
        fun test(): SpotOrderCacheVO = SpotOrderCacheVO(
            orderAmountInput = OrderVO.NumberInput.empty().copy(
                inputString = "1,234",
                inputNumber = 1234.toPrexNumber()
            ),
            orderType = OrderTypeDto.ORDER_TYPE_MARKET,
            orderModeRawString = ""
        )
    }

    fun isEmpty(): Boolean {
        return false
    }
}
