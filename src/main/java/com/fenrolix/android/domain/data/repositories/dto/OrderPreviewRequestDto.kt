/*
 * Describes an order to preview, where price, time in force and exec instruction may be null; the
 * companion builds one from a reduce-only flag.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.ExecInstDto
import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.android.entities.TimeInForceDto

data class OrderPreviewRequestDto(
    val symbol: String,
    val price: String? = null,
    val qty: String,
    val orderSide: OrderSide,
    val orderType: OrderTypeDto,
    val timeInForce: TimeInForceDto? = null,
    val execInst: ExecInstDto? = null,
) {
    companion object {
        fun from(
            symbol: String,
            price: String?,
            qty: String,
            orderSide: OrderSide,
            orderType: OrderTypeDto,
            reduceOnly: Boolean,
        ) = OrderPreviewRequestDto(
            symbol = symbol,
            price = price,
            qty = qty,
            orderSide = orderSide,
            orderType = orderType,
            execInst = when {
                // Only reduce-only maps to an exec instruction, otherwise execInst stays null;
                // from never sets timeInForce.
                reduceOnly -> ExecInstDto.EXEC_INST_REDUCE_ONLY
                else -> null
            },
        )
    }
}
