/*
 * A search action carrying the user, the clicked symbol and its order attribution type.
 */
package com.fenrolix.trade.domain.search

import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.entities.order.attribution.OrderAttributionType

data class SearchItemClickAction(
    val userVO: UserVO,
    val symbol: String,
    val orderAttributionType: OrderAttributionType
) : SearchAction()
