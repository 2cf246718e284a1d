/*
 * Action object pairing a user id with the AuctionVO it concerns.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.entities.challenge.AuctionVO

data class DismissRedDotAuctionSparksRelatedAction(val userId: Long, val auction: AuctionVO): ChallengeAction()
