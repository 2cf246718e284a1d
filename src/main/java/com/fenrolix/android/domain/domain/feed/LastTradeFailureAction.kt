/*
 * Feed action with an error message; the reducer maps it to LastTradeFailedState.
 */
package com.fenrolix.android.domain.domain.feed

data class LastTradeFailureAction(
    val error: String,
) : FeedAction()
