/*
 * Action carrying a position's TpSl request and the account it applies to.
 */
package com.fenrolix.order.domain.tpsl

import com.fenrolix.android.entities.tpsl.PositionTpSlRequestVO

internal data class RequestPositionTpSlOpenOrderAction(
    val symbol: String,
    val reqVO: PositionTpSlRequestVO,
    val accountId: String,
): TpSlAction()
