/*
 * ChallengeAction wrapping one AuctionVO, with equals and copy generated by the data class.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.entities.challenge.AuctionVO

data class UpdateSparksAuctionsSuccessAction(
  val auctions: AuctionVO,
) : ChallengeAction()
