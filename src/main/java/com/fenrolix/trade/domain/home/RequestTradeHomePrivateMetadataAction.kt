/*
 * Public rather than internal, so code outside this module can build it from a UserVO.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.entities.auth.UserVO

data class RequestTradeHomePrivateMetadataAction(val user: UserVO): TradeHomeAction()
