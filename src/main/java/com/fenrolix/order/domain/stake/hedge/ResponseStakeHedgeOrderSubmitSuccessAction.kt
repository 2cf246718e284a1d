/*
 * Redux action carrying the open position and product type after a stake hedge order submission
 * succeeds.
 */
package com.fenrolix.order.domain.stake.hedge

import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.position.OpenPositionVO

public data class ResponseStakeHedgeOrderSubmitSuccessAction(
  val openPosition: OpenPositionVO,
  val productType: ProductType,
): StakeHedgeAction()
