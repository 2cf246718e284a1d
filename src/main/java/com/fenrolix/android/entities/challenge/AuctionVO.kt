/*
 * Holds an auction list with its load status and an eligibility flag, and picks from the list the
 * auction to show now and the finished ones to show as past.
 */
package com.fenrolix.android.entities.challenge

import com.fenrolix.android.entities.common.http.ApiResponseStatus
import com.fenrolix.android.kotlinUtils.datetime.currentDateTime
import kotlinx.datetime.Instant

data class AuctionVO (
    val apiResponseStatus: ApiResponseStatus,
    val isAttendEligible: Boolean,
    val auctions: List<AuctionItemVO>
) {
    companion object {
        val empty: AuctionVO = AuctionVO(
            apiResponseStatus = ApiResponseStatus.Initial,
            isAttendEligible = false,
            auctions = emptyList()
        )
    }

    /**
     * Returns the first auction whose display window strictly contains instant, with both bounds
     * excluded, else AuctionItemVO.empty.
     */
    fun getDisplayAuction(instant: Instant = currentDateTime()): AuctionItemVO {
        return auctions.firstOrNull { (instant - it.displayStartTimestamp).isPositive() && (it.displayEndTimestamp - instant).isPositive() }
            ?: AuctionItemVO.empty
    }

    /**
     * An auction counts as past when it is Closed and has at least one top bidder.
     */
    fun getPastAuctions() = auctions.filter { it.status.isClosed && it.topBidders.isNotEmpty() }
}
