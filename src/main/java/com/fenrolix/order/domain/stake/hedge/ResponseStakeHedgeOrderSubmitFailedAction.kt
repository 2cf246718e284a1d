/*
 * Redux action reporting a failed stake hedge order submission.
 */
package com.fenrolix.order.domain.stake.hedge

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.common.error.OrderV2ErrorType

public data class ResponseStakeHedgeOrderSubmitFailedAction(
  val requestId: String,
  val type: OrderV2ErrorType?,
  val side: OrderSide,
  val errorCodeMsg: String = type?.name ?: "",
  val httpErrorCode: Int? = null,
): StakeHedgeAction()
