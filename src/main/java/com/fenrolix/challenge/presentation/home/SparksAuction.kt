/*
 * Turns auction data into a SparksAuctionRO and draws it as one Compose column. Three mappers fill
 * the same RO: two for live sources and one for a single past item. Each calls the per-section RO
 * builders on one auction item. SparksAuction then picks a layout from isDisplayAuctionExist and
 * status, and sends every tap and the periodic refresh to the SparksAuctionUserAction it is given.
 */
package com.fenrolix.challenge.presentation.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.auth.UserPointVO
import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.entities.challenge.AuctionItemVO
import com.fenrolix.android.entities.challenge.AuctionStatus
import com.fenrolix.android.entities.challenge.ChallengeEventVO
import com.fenrolix.android.entities.earn.challenge.ChallengeTabVO
import com.fenrolix.challenge.presentation.sparksAuction.AuctionDetails
import com.fenrolix.challenge.presentation.sparksAuction.AuctionRemainingTimes
import com.fenrolix.challenge.presentation.sparksAuction.BidButton
import com.fenrolix.challenge.presentation.sparksAuction.EmptyDisplayAuction
import com.fenrolix.challenge.presentation.sparksAuction.HighestBidder
import com.fenrolix.challenge.presentation.sparksAuction.PastAuctionHorizontalPager
import com.fenrolix.challenge.presentation.sparksAuction.PastAuctionVerticalList
import com.fenrolix.challenge.presentation.sparksAuction.PrizeHeader
import com.fenrolix.challenge.presentation.sparksAuction.PrizeImage
import com.fenrolix.challenge.presentation.sparksAuction.SparksAuctionUserAction
import com.fenrolix.challenge.presentation.sparksAuction.TopBidsList
import com.fenrolix.challenge.presentation.sparksAuction.WinnerSection
import com.fenrolix.challenge.presentation.sparksAuction.YourAvailableSparks
import com.fenrolix.challenge.presentation.sparksAuction.auctionDetailsRO
import com.fenrolix.challenge.presentation.sparksAuction.auctionRemainingTimesRO
import com.fenrolix.challenge.presentation.sparksAuction.bidButtonRO
import com.fenrolix.challenge.presentation.sparksAuction.highestBidderRO
import com.fenrolix.challenge.presentation.sparksAuction.pastAuctionCardRO
import com.fenrolix.challenge.presentation.sparksAuction.prizeHeaderRO
import com.fenrolix.challenge.presentation.sparksAuction.prizeImageRO
import com.fenrolix.challenge.presentation.sparksAuction.topBidsListRO
import com.fenrolix.challenge.presentation.sparksAuction.winnerSectionRO
import com.fenrolix.challenge.presentation.sparksAuction.yourAvailableSparksRO
import com.fenrolix.core.component.Timer
import com.fenrolix.core.theme.PrexTheme

/**
 * showPlaceHolder is true only while the auction response is still in its initial state;
 * SparksAuction uses it to draw nothing until data arrives.
 */
internal fun ChallengeEventVO.sparksAuctionRO(): SparksAuctionRO {
    val from = auctionVO
    // Every per-section RO comes from this single item, so all sections describe the same auction;
    // its isEmpty flag alone decides between the full layout and the empty-state layout.
    val displayAuction = from.getDisplayAuction()

    return SparksAuctionRO(
        showPlaceHolder = from.apiResponseStatus.isInitial(),
        status = displayAuction.status,
        isDisplayAuctionExist = !displayAuction.isEmpty,
        prizeHeaderRO = displayAuction.prizeHeaderRO(),
        prizeImageRO = displayAuction.prizeImageRO(),
        auctionRemainingTimesRO = displayAuction.auctionRemainingTimesRO(),
        highestBidderRO = displayAuction.highestBidderRO(user),
        yourAvailableSparksRO = userPoint.yourAvailableSparksRO(),
        auctionDetailsRO = displayAuction.auctionDetailsRO(),
        topBidsRO = displayAuction.topBidsListRO(),
        winnerSectionRO = displayAuction.winnerSectionRO(user),
        bidButtonRO = displayAuction.bidButtonRO(),
        pastAuctionCardRO = from.getPastAuctions().map { it.pastAuctionCardRO() },
    )
}

/**
 * Fills the same fields in the same way as the ChallengeEventVO mapper, taking auctionVO, user and
 * userPoint from the tab instead.
 */
internal fun ChallengeTabVO.sparksAuctionRO(): SparksAuctionRO {
    val from = auctionVO
    val displayAuction = from.getDisplayAuction()

    return SparksAuctionRO(
        showPlaceHolder = from.apiResponseStatus.isInitial(),
        status = displayAuction.status,
        isDisplayAuctionExist = !displayAuction.isEmpty,
        prizeHeaderRO = displayAuction.prizeHeaderRO(),
        prizeImageRO = displayAuction.prizeImageRO(),
        auctionRemainingTimesRO = displayAuction.auctionRemainingTimesRO(),
        highestBidderRO = displayAuction.highestBidderRO(user),
        yourAvailableSparksRO = userPoint.yourAvailableSparksRO(),
        auctionDetailsRO = displayAuction.auctionDetailsRO(),
        topBidsRO = displayAuction.topBidsListRO(),
        winnerSectionRO = displayAuction.winnerSectionRO(user),
        bidButtonRO = displayAuction.bidButtonRO(),
        pastAuctionCardRO = from.getPastAuctions().map { it.pastAuctionCardRO() },
    )
}

/**
 * An empty item yields SparksAuctionRO.empty. Otherwise showPlaceHolder is false and
 * isDisplayAuctionExist is true, so SparksAuction draws it at once. pastAuctionCardRO is empty, so
 * a past auction shown this way never shows another list of past auctions below it.
 */
internal fun pastSparksAuctionRO(auctionItem: AuctionItemVO, user: UserVO, userPoint: UserPointVO): SparksAuctionRO {
    return if (auctionItem.isEmpty)
        SparksAuctionRO.empty
    else SparksAuctionRO(
        showPlaceHolder = false,
        status = auctionItem.status,
        isDisplayAuctionExist = true,
        prizeHeaderRO = auctionItem.prizeHeaderRO(),
        prizeImageRO = auctionItem.prizeImageRO(),
        auctionRemainingTimesRO = auctionItem.auctionRemainingTimesRO(),
        highestBidderRO = auctionItem.highestBidderRO(user),
        yourAvailableSparksRO = userPoint.yourAvailableSparksRO(),
        auctionDetailsRO = auctionItem.auctionDetailsRO(),
        topBidsRO = auctionItem.topBidsListRO(),
        winnerSectionRO = auctionItem.winnerSectionRO(user),
        bidButtonRO = auctionItem.bidButtonRO(),
        pastAuctionCardRO = emptyList(),
    )
}

/**
 * Every callback here only forwards to action; the composable keeps no state of its own.
 */
@Composable
internal fun SparksAuction(
    modifier: Modifier = Modifier,
    ro: SparksAuctionRO,
    action: SparksAuctionUserAction,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Content is hidden only when both hold. If a response arrives with an unknown status,
        // showPlaceHolder turns false and the else branch runs: header, details and top bids are
        // drawn, but neither the Ongoing nor the Closed block is.
        if (ro.status.isUnknown && ro.showPlaceHolder) {
            // Nothing is drawn until the first response arrives
        } else {
            if (ro.isDisplayAuctionExist) {
                PrizeHeader(ro = ro.prizeHeaderRO)

                // Only Ongoing and Closed add a status-specific block; any other status falls
                // through to the shared sections below.
                when (ro.status) {
                    AuctionStatus.Ongoing -> {
                        // The Timer is in the composition only while status is Ongoing, so
                        // periodic refresh requests come only from a live auction. Both callback
                        // arguments are ignored, and each tick just calls onPeriodicRefresh.
                        Timer(
                            key = Unit,
                            delay = 10000,
                            callback = { _,_ -> action.onPeriodicRefresh() }
                        )

                        PrizeImage(prize = ro.prizeImageRO)
                        // align works here because this is inside a ColumnScope. onExpired is
                        // empty, so reaching zero changes nothing by itself; the view updates only
                        // after a refresh brings a new status.
                        AuctionRemainingTimes(
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            ro.auctionRemainingTimesRO,
                            onExpired = { }
                        )
                        Spacer(
                            Modifier.height(4.dp)
                        )
                        // Tapping the highest-bidder row starts the same place-bid action as the
                        // BidButton below.
                        HighestBidder(
                            ro = ro.highestBidderRO,
                            onClick = { action.onPlaceBidButtonClick() }
                        )
                        YourAvailableSparks(
                            ro = ro.yourAvailableSparksRO,
                            onClick = { action.onAvailableTotalSparksClick() }
                        )
                        Divider(
                            color = PrexTheme.fdsColor.borderDefaultLevel1,
                        )
                        Spacer(
                            Modifier.height(16.dp)
                        )
                        BidButton(
                            modifier = Modifier
                                .fillMaxWidth(),
                            ro = ro.bidButtonRO,
                            onClick = { action.onPlaceBidButtonClick() }
                        )
                    }
                    // The closed layout omits the timer, image, sparks row and bid button, so no
                    // refresh is scheduled and no bid can be placed.
                    AuctionStatus.Closed -> {
                        Spacer(
                            Modifier.height(40.dp)
                        )
                        WinnerSection(
                            sectionRO = ro.winnerSectionRO,
                            showTermsNote = true
                        )
                    }
                    else -> {
                        // do nothing
                    }
                }

                // These details and the top-bids list appear for every status once a display
                // auction exists.
                Spacer(
                    Modifier.height(40.dp)
                )
                AuctionDetails(ro = ro.auctionDetailsRO)

                Spacer(
                    Modifier.height(40.dp)
                )
                TopBidsList(ro = ro.topBidsRO)

                // Live mappers fill this list from getPastAuctions(), so only they can reach this
                // branch; pastSparksAuctionRO always passes an empty list.
                if (ro.pastAuctionCardRO.isNotEmpty()) {
                    Spacer(
                        Modifier.height(40.dp)
                    )
                    // graphicsLayer comes before height and background, so the 8dp band itself is
                    // transformed. With the default centre origin, a scaleX of 1.2 on width W
                    // draws 1.2W, spilling 0.1W past each edge. The 12dp translation then shifts
                    // the whole band right.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .graphicsLayer {
                                scaleX = 1.2f
                                translationX = 12.dp.toPx()
                            }
                            .height(8.dp)
                            .background(PrexTheme.fdsColor.contentDefaultLevel0)
                    )
                    Spacer(
                        Modifier.height(40.dp)
                    )
                    // The callback argument passed up by the pager is handed to
                    // onViewAuctionResultsButtonClick unchanged.
                    PastAuctionHorizontalPager(
                        ro = ro.pastAuctionCardRO,
                        onViewAuctionResultsClick = { action.onViewAuctionResultsButtonClick(it) }
                    )
                }
            } else {
                // With no display auction, the empty placeholder is pushed down by 88dp and can
                // still be followed by the past-auction list.
                Spacer(
                    Modifier.height(88.dp)
                )
                EmptyDisplayAuction()

                if (ro.pastAuctionCardRO.isNotEmpty()) {
                    Spacer(
                        Modifier.height(96.dp)
                    )
                    // Here past auctions are shown as a vertical list instead of the pager, using
                    // the same onViewAuctionResultsButtonClick handler.
                    PastAuctionVerticalList(
                        list = ro.pastAuctionCardRO,
                        pushRoute = { action.onViewAuctionResultsButtonClick(it) }
                    )
                }
            }
        }
    }
}
