/*
 * Maps AuctionDTO, its items and their top bidders into view objects, giving each null field a
 * fallback value. toVO builds an AuctionVO that is always marked Success and hands the list to
 * toItemListVO. toItemListVO maps each item through the private item mapper, which in turn maps
 * the item's top bidders.
 */
@file:JvmName("AuctionDTOKt")

package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.challenge.AuctionItemVO
import com.fenrolix.android.entities.challenge.AuctionStatus
import com.fenrolix.android.entities.challenge.AuctionVO
import com.fenrolix.android.entities.challenge.TopBidderVO
import com.fenrolix.android.entities.common.http.ApiResponseStatus
import com.fenrolix.android.kotlinUtils.datetime.currentDateTime
import com.fenrolix.android.kotlinUtils.datetime.toInstantFromNano
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import kotlinx.datetime.Instant

fun AuctionDTO.toVO(): AuctionVO {
	return AuctionVO(
		apiResponseStatus = ApiResponseStatus.Success,
		isAttendEligible = isAbuserOrInternal?.not() ?: false,
		auctions = this.toItemListVO()
	)
}

private fun AuctionItemDTO.toVO(): AuctionItemVO {
	// The start and reveal instants are kept in locals because both durations below are computed
	// from them; a missing timestamp becomes Instant.DISTANT_PAST.
	val bidStart = displayStartTimestamp?.toInstantFromNano() ?: Instant.DISTANT_PAST
	val rewardReveal = rewardRevealTimestamp?.toInstantFromNano() ?: Instant.DISTANT_PAST
	// The arguments are positional, so their order must match the AuctionItemVO constructor. The
	// first duration runs from bid start to reward reveal. The second is the time left until
	// reveal, measured against the clock when mapping runs, so it is negative once the reveal has
	// passed and keeps that value afterwards.
	return AuctionItemVO(
		id.orEmpty(),
		AuctionStatus.fromString(auctionStatus.orEmpty()),
		bidder?.toInt() ?: 0,
		reward.orEmpty(),
		displayEndTimestamp?.toInstantFromNano() ?: Instant.DISTANT_PAST,
		bidStart,
		endTimestamp?.toInstantFromNano() ?: Instant.DISTANT_PAST,
		myBidAmount?.toInt()?.toPrexNumber() ?: PrexNumber.ZERO,
		myRanking?.toInt() ?: 0,
		startTimestamp?.toInstantFromNano() ?: Instant.DISTANT_PAST,
		rewardReveal,
		rewardReveal - bidStart,
		rewardReveal - currentDateTime(),
		titleUrl.orEmpty(),
		totalBidAmount?.toInt()?.toPrexNumber() ?: PrexNumber.ZERO,
		topBidders?.map { it.toVO() } ?: emptyList(),
		topBiddersNum?.toInt() ?: 0
	)
}

/**
 * A null nickname becomes an empty string, and a null amount becomes PrexNumber.ZERO.
 */
private fun TopBidderDTO.toVO() = TopBidderVO(
	nickname = nickname.orEmpty(),
	amount = amount?.toInt()?.toPrexNumber() ?: PrexNumber.ZERO
)

/**
 * A null list gives an empty list; otherwise the items keep their order.
 */
fun AuctionDTO.toItemListVO(): List<AuctionItemVO> {
	return list?.map {
		it.toVO()
	} ?: emptyList()
}
