/*
 * Bundles what an order submission carries into one StakeHedgeAction: the symbol, the side, a
 * prepared V2 submit request, the product type, the perpetual order mode and the account id.
 */
package com.fenrolix.order.domain.stake.hedge

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.order.OrderSubmitV2RequestVO
import com.fenrolix.order.entities.open.perp.base.PerpetualOrderModeVO

internal data class RequestStakeHedgeOrderSubmitAction(
    val symbol: String,
    val orderSide: OrderSide,
    val req: OrderSubmitV2RequestVO,
    val productType: ProductType,
    val orderMode: PerpetualOrderModeVO,
    val accountId: String
) : StakeHedgeAction()
