/*
 * Maps an AuctionItemVO into a PastAuctionCardRO and draws it as a rounded card. The reward image
 * and reward text sit at the top. Between two dividers, a row shows the winner's nickname on the
 * left and a spark icon with the winning bid on the right, and a button sits at the bottom. The RO
 * carries only display values plus the auction id, and the button hands that id to onClick so the
 * caller can tell which auction was tapped. The card reads nothing but its RO and keeps no state
 * of its own.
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.challenge.AuctionItemVO
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import com.fenrolix.core.component.PrexAsyncSvgImage
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.textButton.TextButton
import com.fenrolix.library.fds.parts.textButton.TextButtonSize

internal val viewResultsButtonContent: @Composable TextButtonScope.() -> Unit = {
    Content(text = "View auction results")
}

/**
 * Here the winning bid is formatted with useComma = true and a named rounding mode, unlike the
 * HighestBidder mapping, which passes 0 and a formatter. The winner shown is whoever topBidder
 * holds, and the image comes from titleUrl.
 */
fun AuctionItemVO.pastAuctionCardRO() = PastAuctionCardRO(
    id = this.id,
    image = this.titleUrl,
    reward = this.reward,
    winner = this.topBidder.nickname,
    winnerBidAmount = topBidder.amount.toString(
        roundingMode = PrexRoundingType.amount,
        useComma = true
    )
)

@Composable
fun PastAuctionCard(
    modifier: Modifier = Modifier,
    ro: PastAuctionCardRO,
    onClick: (String) -> Unit
) {
    Column(
        modifier = modifier
            .background(
                color = PrexTheme.fdsColor.bgDefaultLevel1,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(
                horizontal = 16.dp,
                vertical = 24.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // ContentScale.FillBounds scales width and height independently to fill the 108dp square,
        // so artwork that is not square is stretched rather than letterboxed.
        PrexAsyncSvgImage(
            model = ro.image,
            modifier = Modifier.size(108.dp),
            scale = ContentScale.FillBounds
        )

        Spacer(modifier = Modifier.height(16.dp))

        PrexText(
            text = ro.reward,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.titleStrongS
        )

        // The spacing is symmetric around the winner row: 12dp inside each divider and 24dp
        // outside it. This separates the row from the reward above and the button below.
        Spacer(modifier = Modifier.height(24.dp))

        Divider(
            color = PrexTheme.fdsColor.borderDefaultLevel1
        )

        Spacer(modifier = Modifier.height(12.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                PrexText(
                    text = "Winner",
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                    style = PrexTheme.typeScale.textStrongM
                )

                Spacer(modifier = Modifier.height(2.dp))

                PrexText(
                    text = ro.winner,
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                    style = PrexTheme.typeScale.textRegularM
                )
            }

            // weight(1f) makes this spacer take all the width left in the Row. That pushes the
            // icon and amount to the right edge while the winner column stays at the start.
            // Without it, Arrangement.Start would pack them right next to the winner.
            Spacer(modifier = Modifier.weight(1f))

            PrexIcon(
                modifier = Modifier.size(20.dp),
                resId = R.drawable.ic_point_spark_16,
            )

            Spacer(modifier = Modifier.width(8.dp))

            PrexText(
                text = ro.winnerBidAmount,
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                style = PrexTheme.typeScale.textRegularM,
            )
        }

        Spacer(modifier = Modifier.height(12.dp))

        Divider(
            color = PrexTheme.fdsColor.borderDefaultLevel1
        )

        Spacer(modifier = Modifier.height(24.dp))

        // The click passes only ro.id, so onClick receives the auction id and not the whole RO.
        // The button content is a text label followed by a 16dp arrow icon, with 4dp between them.
        TextButton(
            size = TextButtonSize.Large,
            onClick = {
                onClick(ro.id)
            }
        ) {
            PrexText(
                text = "View Drawing Info",
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                style = PrexTheme.typeScale.textStrongM
            )

            Spacer(modifier = Modifier.width(4.dp))

            PrexIcon(
                modifier = Modifier.size(16.dp),
                resId = R.drawable.ic_arrow_right_16,
            )
        }
    }
}

/**
 * The preview renders the card with the sample data from PastAuctionCardRO.previewRO() and an
 * onClick that does nothing.
 */
@Preview
@Composable
private fun PastAuctionCardPreview() {
    PastAuctionCard(
        ro = PastAuctionCardRO.previewRO(),
        onClick = { },
    )
}
