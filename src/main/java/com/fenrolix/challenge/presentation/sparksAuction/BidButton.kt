/*
 * Derives the bid button state from the user's existing bid amount and draws a large button. Its
 * label switches between placing a first bid and increasing an existing one. Clicks pass through
 * singleClickable before reaching onClick.
 */
package com.fenrolix.challenge.presentation.sparksAuction

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.fenrolix.android.entities.challenge.AuctionItemVO
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.library.fds.parts.button.TextOnlyContent

/**
 * isBidBefore is true only for a positive myBidAmount, so a zero amount counts as no earlier bid.
 */
fun AuctionItemVO.bidButtonRO() : BidButtonRO {
    return BidButtonRO(
        isBidBefore = myBidAmount.isPositive(),
    )
}
@Composable
fun BidButton(
    modifier: Modifier = Modifier,
    ro: BidButtonRO,
    onClick: () -> Unit,
) {
    Button(modifier = modifier, onClick = singleClickable(onClick),
        size = ButtonSize.Large(false)) {
        TextOnlyContent(
            text = if(ro.isBidBefore) "Add to increase bid" else "Place bid" )
    }
}
