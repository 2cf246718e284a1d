/*
 * Holds the saved state of an order form (leverage, amount input, order type and a raw mode
 * string) as an immutable value, with factories for a default state and a filled sample.
 */
package com.fenrolix.android.entities.order

import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.android.kotlinUtils.number.toPrexNumber

data class PSwapOrderCacheVO(
    val leverage: Int,
    val orderAmountInput: OrderVO.NumberInput,
    val orderType: OrderTypeDto,
    val orderModeRawString: String?,
) {
    companion object {
        fun init(): PSwapOrderCacheVO {
            return PSwapOrderCacheVO(
                leverage = 1,
                orderAmountInput = OrderVO.NumberInput.empty(),
                orderType = OrderTypeDto.ORDER_TYPE_MARKET,
                orderModeRawString = "",
            )
        }

        /**
         * Sample state where the display string "1,234" is paired with the parsed number 1234, so
         * both forms of the input agree.
         */
        fun test(): PSwapOrderCacheVO {
            return PSwapOrderCacheVO(
                leverage = 10,
                orderAmountInput = OrderVO.NumberInput.empty().copy(inputString = "1,234", inputNumber = 1234.toPrexNumber()),
                orderType = OrderTypeDto.ORDER_TYPE_MARKET,
                orderModeRawString = "",
            )
        }
    }
    /**
     * Only leverage decides emptiness: init() sets leverage 1, so its result is not empty, and
     * only a value built with leverage 0 counts as empty.
     */
    fun isEmpty(): Boolean {
        return this.leverage == 0
    }
}
