/*
 * Maps an auction item's end and prize-reveal timestamps to display strings and renders them in a
 * titled Compose column of auction details text. A preview feeds it fixed sample strings.
 */
@file:JvmName("AuctionDetailsKt")

package com.fenrolix.challenge.presentation.sparksAuction

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.challenge.AuctionItemVO
import com.fenrolix.android.kotlinUtils.datetime.formatAsTimeStampWithDateDot
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

/**
 * Both timestamps go through the same formatter, so the two strings share one format.
 */
fun AuctionItemVO.auctionDetailsRO(): AuctionDetailsRO {
  return AuctionDetailsRO(
    endTime = endTimestamp.formatAsTimeStampWithDateDot(),
    prizeRevealTime = rewardRevealTimestamp.formatAsTimeStampWithDateDot()
  )
}

@Composable
fun AuctionDetails(
  modifier: Modifier = Modifier,
  ro: AuctionDetailsRO
) {
  Column(modifier) {
    PrexText(
      text = "Auction details",
      style = PrexTheme.typeScale.titleStrongS,
      color = PrexTheme.fdsColor.contentDefaultLevel4,
    )
    Spacer(modifier = Modifier.height(8.dp))
    // The two strings are inserted into the sentence as given, and Int.MAX_VALUE lines lets the
    // whole paragraph wrap rather than be cut short.
    PrexText(
      text = "Start bidding now to win! The auction lasts ends ${ro.endTime}. The prize will be revealed by ${ro.prizeRevealTime}. If you don’t win, your Sparks will be returned.",
      style = PrexTheme.typeScale.textRegularM,
      color = PrexTheme.fdsColor.contentDefaultLevel2,
      maxLines = Int.MAX_VALUE,
    )
  }
}

@Preview
@Composable
private fun AuctionDetailsPreview() {
  // The preview passes literal strings directly, so it skips auctionDetailsRO and its formatter.
  AuctionDetails(
    ro = AuctionDetailsRO(
      endTime = "2021-10-10 10:10:10 UTC",
      prizeRevealTime = "2021-10-05 10:10:10 UTC"
    )
  )
}
