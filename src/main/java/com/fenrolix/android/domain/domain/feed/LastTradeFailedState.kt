/*
 * Feed state holding the message from a failed last-trade request.
 */
package com.fenrolix.android.domain.domain.feed

data class LastTradeFailedState(
    val error: String,
) : FeedState()
