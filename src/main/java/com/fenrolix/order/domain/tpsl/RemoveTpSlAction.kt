/*
 * Bundles a TpSl removal into one immutable action: cancel request, order ID, closing price and a
 * back-navigation flag that stays off unless set.
 */
package com.fenrolix.order.domain.tpsl

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.order.domain.open.data.dto.OrderCancelRequestDto

internal data class RemoveTpSlAction(
    val symbol: String,
    val req: OrderCancelRequestDto,
    val orderId: String,
    val closingPrice: PrexNumber,
    /** 제거 후 뒤로 이동할지 여부 */
    val doBackNaviAfterRemove: Boolean = false,
): TpSlAction()
