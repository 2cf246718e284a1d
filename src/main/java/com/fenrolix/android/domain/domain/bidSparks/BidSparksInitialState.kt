/*
 * Empty bid-sparks state, returned by BidSparksReducer on ClearBidSparksAction.
 */
package com.fenrolix.android.domain.domain.bidSparks

data object BidSparksInitialState : BidSparksState()
