/*
 * Sealed base for bid-sparks actions, routed by BidSparksReducer's inner match.
 */
package com.fenrolix.android.domain.domain.bidSparks

import com.fenrolix.android.kotlinRedux.Action

sealed class BidSparksAction : Action()
