/*
 * Builds and draws the head-to-head bid panel of an auction. The extension turns an AuctionItemVO
 * and the current UserVO into a HighestBidderRO of display strings. HighestBidder lays that out in
 * one rounded row: the top bid, a VS label, then the user's own bid. Each side picks its content
 * from the RO alone. An empty top-bidder nickname means no bids, and an empty myBid means the user
 * has not bid yet, so that side offers a button that calls onClick. Sides that do have a value are
 * drawn by the private Bidder column.
 */
package com.fenrolix.challenge.presentation.sparksAuction

import androidx.compose.runtime.Composable
import com.fenrolix.library.fds.parts.textButton.Content
import com.fenrolix.library.fds.parts.textButton.TextButtonScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.entities.challenge.AuctionItemVO
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import com.fenrolix.android.kotlinUtils.number.replaceZeroToEmpty
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.textButton.TextButton

internal val placeBidButtonContent: @Composable TextButtonScope.() -> Unit = {
    Content(text = "Place your bid")
}

/**
 * Amounts become display strings here, so HighestBidder only ever tests and shows strings. Only
 * myBid is passed the replaceZeroToEmpty formatter. Its output decides whether the right side
 * shows the user's amount or the Place Bid button, because that branch tests myBid for emptiness.
 */
fun AuctionItemVO.highestBidderRO(user: UserVO): HighestBidderRO {
    return HighestBidderRO(
        highestBidderNickname = topBidder.nickname,
        highestBid = topBidder.amount.toString(0, PrexRoundingType.amount),
        myNickname = user.nickname,
        myBid = myBidAmount.toString(0, PrexRoundingType.amount,  formatter = replaceZeroToEmpty),
    )
}

@Composable
internal fun HighestBidder(
    modifier: Modifier = Modifier,
    ro: HighestBidderRO,
    onClick : () -> Unit
) {
    // SpaceBetween puts the highest-bid side at the start and the own-bid side at the end, with
    // equal gaps around the VS label. The 40dp horizontal padding keeps both sides in from the
    // rounded edges.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = PrexTheme.fdsColor.bgDefaultLevel1,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 40.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An empty top-bidder nickname is read as no bids placed yet. In that case highestBid is
        // not shown at all, whatever string it holds.
        if (ro.highestBidderNickname.isEmpty()) {
            Column (
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                PrexText(
                    text = "Highest Bid",
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                    style = PrexTheme.typeScale.textRegularS
                )

                Spacer(modifier = Modifier.height(8.dp))

                PrexText(
                    text = "No bids yet",
                    color = PrexTheme.fdsColor.contentDefaultLevel1,
                    style = PrexTheme.typeScale.textStrongM
                )
            }
        } else {
            // If the top bidder's nickname equals the current user's, this side reads You instead
            // of the name. In the preview, Highest Bidder and My Nickname differ, so the name
            // itself is shown.
            Bidder(
                title = "Highest Bid",
                titleColor = PrexTheme.fdsColor.contentDefaultLevel4,
                amount = ro.highestBid,
                amountColor = PrexTheme.fdsColor.contentDefaultLevel4,
                nickname = if (ro.highestBidderNickname == ro.myNickname) "You" else ro.highestBidderNickname,
                nicknameColor = PrexTheme.fdsColor.contentDefaultLevel4
            )
        }

        PrexText(
            text = "VS",
            color = PrexTheme.fdsColor.contentDefaultLevel1,
            style = PrexTheme.typeScale.titleStrongXS
        )

        // An empty myBid means the user has no bid. Instead of an amount, this side shows a
        // TextButton that calls the caller's onClick.
        if (ro.myBid.isEmpty()) {
            Column (
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                PrexText(
                    text = "Your Bid",
                    color = PrexTheme.fdsColor.contentDefaultLevel2,
                    style = PrexTheme.typeScale.textRegularS
                )

                Spacer(modifier = Modifier.height(4.dp))

                TextButton(onClick = onClick) {
                    PrexText(text = "Place Bid")
                }
            }
        } else {
            // This side always shows the user's own nickname. So when the user is also the top
            // bidder, the left side reads You and this side reads the nickname.
            Bidder(
                title = "Your Bid",
                titleColor = PrexTheme.fdsColor.contentDefaultLevel2,
                amount = ro.myBid,
                amountColor = PrexTheme.fdsColor.contentDefaultLevel2,
                nickname = ro.myNickname,
                nicknameColor = PrexTheme.fdsColor.contentDefaultLevel2
            )
        }
    }
}

/**
 * Stacks the title, amount and nickname, centred, with 2dp gaps, and gives the amount the larger
 * titleStrongM style. The colours are passed in so the two sides can differ: HighestBidder uses
 * level 4 for the top bid and level 2 for the user's bid.
 */
@Composable
private fun Bidder(
    title: String,
    titleColor: Color,
    amount: String,
    amountColor: Color,
    nickname: String,
    nicknameColor: Color
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PrexText(
            text = title,
            color = titleColor,
            style = PrexTheme.typeScale.textRegularS
        )

        Spacer(modifier = Modifier.height(2.dp))

        PrexText(
            text = amount,
            color = amountColor,
            style = PrexTheme.typeScale.titleStrongM
        )

        Spacer(modifier = Modifier.height(2.dp))

        PrexText(
            text = nickname,
            color = nicknameColor,
            style = PrexTheme.typeScale.textRegularS
        )
    }
}

/**
 * The preview passes strings that are already formatted, since the RO holds display text. Both
 * nicknames and myBid are non-empty, so the preview shows the Bidder layout on both sides and
 * never the no-bids text or the Place Bid button.
 */
@Preview
@Composable
private fun HighestBidderPreview() {
    val ro = HighestBidderRO(
        highestBidderNickname = "Highest Bidder",
        highestBid = "100,000",
        myNickname = "My Nickname",
        myBid = "50,000"
    )
    HighestBidder(ro = ro, onClick = {})
}
