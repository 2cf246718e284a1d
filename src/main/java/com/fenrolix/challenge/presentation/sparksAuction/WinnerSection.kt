/*
 * Shows the final results of an ended auction. An extension on AuctionItemVO flattens the item and
 * the current user into a WinnerSectionRO of preformatted strings, and WinnerSection lays that
 * object out without formatting anything itself. The composable draws a fixed notice, then a card
 * with the reward headline, winning bid, winner nickname and reward image, and optionally a terms
 * note. A second card with the user's own bid appears only for a user who is not the matched
 * winner and whose bid string is non-empty. The preview builds the object by hand so that every
 * element is drawn.
 */
package com.fenrolix.challenge.presentation.sparksAuction

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.entities.challenge.AuctionItemVO
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import com.fenrolix.android.kotlinUtils.number.replaceZeroToEmpty
import com.fenrolix.core.component.PrexAsyncSvgImage
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

// The current user counts as the winner when their nickname matches the top bidder's.
fun AuctionItemVO.winnerSectionRO(userVO: UserVO): WinnerSectionRO = WinnerSectionRO(
    reward = reward,
    winnerBidAmount = topBidder.amount.toString(
        roundingMode = PrexRoundingType.amount,
        useComma = true,
    ),
    winner = topBidder.nickname,
    isWinnerMe = topBidder.nickname == userVO.nickname,
    myBidAmount = myBidAmount.toString(
        roundingMode = PrexRoundingType.amount,
        useComma = true,
        formatter = replaceZeroToEmpty,
    ),
    myNickname = userVO.nickname,
    image = titleUrl,
)

/**
 * Renders a WinnerSectionRO, normally one built by winnerSectionRO, so every amount arrives as a
 * ready string. showTermsNote comes from the caller and only adds or removes the last note in the
 * winner card.
 */
@Composable
internal fun WinnerSection(
    modifier: Modifier = Modifier,
    sectionRO: WinnerSectionRO,
    showTermsNote: Boolean,
) {
    // Stacks the notice, the winner card and the optional user card from top to bottom, each
    // centered horizontally; the caller's modifier applies only to this outer column.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        PrexText(
            text = "The live auction is over. Final results are below.",
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.textStrongM,
        )
        Spacer(Modifier.height(8.dp))
        // The winner card fills the width and has vertical padding only, so its centered content
        // keeps the full width. It uses bgDefaultLevel2, while the user card below uses
        // bgDefaultLevel1.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = PrexTheme.fdsColor.bgDefaultLevel2,
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(vertical = 16.dp, horizontal = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The reward name is interpolated into the headline; unlimited maxLines with centered
            // alignment lets a long reward name wrap onto several centered lines.
            PrexText(
                text = "Congratulations to the ${sectionRO.reward} winner",
                color = PrexTheme.fdsColor.contentDefaultLevel5,
                style = PrexTheme.typeScale.titleStrongXS,
                textAlign = TextAlign.Center,
                maxLines = Int.MAX_VALUE,
            )
            Spacer(Modifier.height(16.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is set to 24dp here, while the matching icon in the user card keeps
                // PrexIcon's default size.
                PrexIcon(
                    resId = R.drawable.ic_point_spark_16,
                    modifier = Modifier.size(24.dp),
                )
                Spacer(Modifier.width(4.dp))
                PrexText(
                    text = sectionRO.winnerBidAmount,
                    color = PrexTheme.fdsColor.contentDefaultLevel5,
                    style = PrexTheme.typeScale.titleStrongL,
                )
            }
            Spacer(Modifier.height(2.dp))
            PrexText(
                text = sectionRO.winner,
                color = PrexTheme.fdsColor.contentDefaultLevel5,
                style = PrexTheme.typeScale.textStrongS,
            )
            Spacer(Modifier.height(16.dp))
            // Loads the image from the URL in sectionRO.image into a fixed 108dp square;
            // FillBounds stretches it to fill the square whatever its aspect ratio.
            PrexAsyncSvgImage(
                model = sectionRO.image,
                modifier = Modifier.size(108.dp),
                scale = ContentScale.FillBounds,
            )
            // The spacer sits inside the condition, so when showTermsNote is false no empty 16dp
            // gap is left under the image.
            if (showTermsNote) {
                Spacer(Modifier.height(16.dp))
                PrexText(
                    text = "Check T&C announcement for the reward timeline",
                    color = PrexTheme.fdsColor.contentDefaultLevel2,
                    style = PrexTheme.typeScale.textRegularM,
                    maxLines = Int.MAX_VALUE,
                )
            }
        }
        // With isWinnerMe false and myBidAmount "50,000", this card shows. With isWinnerMe true it
        // stays hidden whatever the bid. An empty myBidAmount also hides it; that string passes
        // through the replaceZeroToEmpty formatter in winnerSectionRO. Winner status comes only
        // from the nickname comparison in that mapping.
        if (!sectionRO.isWinnerMe && sectionRO.myBidAmount.isNotEmpty()) {
            Spacer(Modifier.height(8.dp))
            // Same layout as the winner card, but on bgDefaultLevel1 with contentDefaultLevel4
            // text.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = PrexTheme.fdsColor.bgDefaultLevel1,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .padding(vertical = 16.dp, horizontal = 0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                PrexText(
                    text = "Your final bid",
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                    style = PrexTheme.typeScale.titleStrongXS,
                )
                Spacer(Modifier.height(8.dp))
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    PrexIcon(
                        resId = R.drawable.ic_point_spark_16,
                    )
                    Spacer(Modifier.width(4.dp))
                    PrexText(
                        text = sectionRO.myBidAmount,
                        color = PrexTheme.fdsColor.contentDefaultLevel4,
                        style = PrexTheme.typeScale.titleStrongL,
                    )
                }
                Spacer(Modifier.height(2.dp))
                // Shows the current user's nickname, which the mapping copies from UserVO.
                PrexText(
                    text = sectionRO.myNickname,
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                    style = PrexTheme.typeScale.textStrongS,
                )
            }
        }
    }
}

/**
 * isWinnerMe is false and myBidAmount is non-empty, so both cards render, and showTermsNote true
 * adds the note. The amounts are given already comma-formatted, matching what the mapping passes
 * in.
 */
@Preview
@Composable
fun WinnerSectionPreview() {
    WinnerSection(
        sectionRO = WinnerSectionRO(
            reward = "Test Reward",
            winnerBidAmount = "100,000",
            winner = "Test Winner",
            isWinnerMe = false,
            myBidAmount = "50,000",
            myNickname = "Test User",
            image = "https://www.example.com/image.jpg",
        ),
        showTermsNote = true,
    )
}
