/*
 * A feed action that carries only the symbol whose last trade is requested.
 */
package com.fenrolix.android.domain.domain.feed

data class RequestLastTradeAction(
    val symbol: String
) : FeedAction()
