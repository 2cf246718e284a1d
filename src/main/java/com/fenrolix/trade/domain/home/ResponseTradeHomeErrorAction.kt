/*
 * TradeHomeAction holding an HttpResponseStatus plus an optional message that may be null.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.entities.common.http.HttpResponseStatus

internal data class ResponseTradeHomeErrorAction(
    val status: HttpResponseStatus,
    val message: String?
) : TradeHomeAction()
