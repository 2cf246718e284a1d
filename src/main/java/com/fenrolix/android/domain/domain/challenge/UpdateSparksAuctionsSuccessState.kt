/*
 * ChallengeState wrapping one AuctionVO; instances with equal auctions values compare equal.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.entities.challenge.AuctionVO

data class UpdateSparksAuctionsSuccessState(
  val auctions: AuctionVO,
) : ChallengeState()
