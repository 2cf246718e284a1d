/*
 * Builds a ranked "top bids" model from an auction item and draws it with Compose. topBidsListRO
 * pads the item's bidders with empty placeholders up to topBiddersNum and flags the entry whose
 * 1-based rank equals myRanking as the user's own. TopBidsList then draws a title, column labels
 * and one BidderInfo row per slot, or NoBidderYet when the list is empty. Because the rows index
 * topBidders for every slot below topBiddersNum, the padding from topBidsListRO is what keeps that
 * indexing in range.
 */
package com.fenrolix.challenge.presentation.sparksAuction

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.challenge.AuctionItemVO
import com.fenrolix.android.entities.challenge.TopBidderVO
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

fun AuctionItemVO.topBidsListRO(): TopBidsRO {
    val topBidders = when {
        // With no bidders the result stays empty rather than padded, which is what makes
        // TopBidsList show the NoBidderYet message instead of placeholder rows.
        topBidders.isEmpty() -> emptyList<TopBidsRO.TopBidderRO>()
        // Pads the list with empty entries up to topBiddersNum
        else -> mutableListOf<TopBidsRO.TopBidderRO>().apply {
            // The loop runs exactly topBiddersNum times, so bidders beyond that count are dropped.
            // For example, two bidders and a topBiddersNum of 3 give two real entries followed by
            // one empty entry.
            for (i in 0..<topBiddersNum) {
                if (i < topBidders.size) {
                    // myRanking is 1-based while i is 0-based, so myRanking 2 marks i = 1. A
                    // myRanking of 0 or below never marks any row.
                    add(
                        element = topBidders[i].ro(isMine = myRanking > 0 && myRanking == i + 1)
                    )
                } else {
                    add(
                        element = TopBidsRO.TopBidderRO.empty
                    )
                }
            }
        }
    }

    return TopBidsRO(
        topBidders = topBidders,
        topBiddersNum = topBiddersNum
    )
}

/**
 * Converts one bidder into a display row, turning the amount into text with the amount rounding
 * mode and useComma enabled.
 */
fun TopBidderVO.ro(isMine: Boolean) = TopBidsRO.TopBidderRO(
    nickname = nickname,
    bidAmount = amount.toString(roundingMode = PrexRoundingType.amount, useComma = true),
    isMine = isMine
)

@Composable
fun TopBidsList(
    modifier: Modifier = Modifier,
    ro: TopBidsRO
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PrexText(
            text = "Top ${ro.topBiddersNum} bids",
            style = PrexTheme.typeScale.titleStrongS,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
        )
        Spacer(modifier = Modifier.height(22.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            PrexText(
                text = "Username",
                style = PrexTheme.typeScale.textRegularXS,
                color = PrexTheme.fdsColor.contentDefaultLevel1,
            )
            PrexText(
                text = "Sparks",
                style = PrexTheme.typeScale.textRegularXS,
                color = PrexTheme.fdsColor.contentDefaultLevel1,
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        Divider(color = PrexTheme.fdsColor.borderDefaultLevel1)

        // An empty list means no bids at all. A padded list with some empty placeholders still
        // takes the row branch.
        if (ro.topBidders.isEmpty()) {
            NoBidderYet(ro.topBiddersNum)
        } else {
            // Reads indices 0 to topBiddersNum - 1. A topBidders list shorter than topBiddersNum
            // would throw IndexOutOfBoundsException here, which the padding from topBidsListRO
            // prevents.
            for(i in 0 until ro.topBiddersNum) {
                BidderInfo(
                    index = i,
                    nickname = ro.topBidders[i].nickname,
                    bidAmount = ro.topBidders[i].bidAmount,
                    isMine = ro.topBidders[i].isMine,
                )
                // A divider follows every row, including the last, so the list ends on a line
                // before the bottom spacer.
                Divider(color = PrexTheme.fdsColor.borderDefaultLevel1)
            }
            Spacer(modifier = Modifier.height(12.dp))
        }
    }

}

@Composable
private fun BidderInfo(
    index: Int,
    nickname: String,
    bidAmount: String,
    isMine: Boolean
) {
    Row (
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The rank badge is at least 24dp and circular. Its fill switches to the strong colour for
        // the user's own row, and the number colour at the next text changes with it for contrast.
        Box (
            modifier = Modifier
                .sizeIn(minWidth = 24.dp, minHeight = 24.dp)
                .background(
                    color = if(isMine) PrexTheme.fdsColor.contentDefaultLevel4
                    else PrexTheme.fdsColor.bgDefaultLevel2,
                    shape = CircleShape
                ),
            contentAlignment = Alignment.TopStart
        ) {
            PrexText(
                text = (index + 1).toString(),
                modifier = Modifier.align(Alignment.Center),
                style = PrexTheme.typeScale.textStrongS,
                color = if(isMine) PrexTheme.fdsColor.contentDefaultLevel0 else PrexTheme.fdsColor.contentDefaultLevel3,
            )
        }
        Spacer(modifier = Modifier.width(16.dp))
        PrexText(
            text = nickname,
            style = PrexTheme.typeScale.textStrongM,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
        )
        // The weighted spacer takes all leftover width, pushing the bid amount to the row's right
        // edge however long the nickname is.
        Spacer(modifier = Modifier.weight(1F))
        PrexText(
            text = bidAmount,
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
        )
    }
}

@Composable
private fun NoBidderYet(topBiddersNum: Int) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(40.dp))
        PrexIcon(resId = R.drawable.ic_auction)
        Spacer(modifier = Modifier.height(16.dp))
        // With maxLines set to Int.MAX_VALUE, the centred message can wrap onto as many lines as
        // the width requires.
        PrexText(
            text = "No bidders yet! The top $topBiddersNum bids will be shown here. Take the lead and place your bet now.",
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            textAlign = TextAlign.Center,
            maxLines = Int.MAX_VALUE
        )
    }
}
