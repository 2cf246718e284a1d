/*
 * Singleton BidSparksAction with no payload, so every dispatch is the same instance.
 */
package com.fenrolix.android.domain.domain.bidSparks

data object ClearBidSparksAction : BidSparksAction()
