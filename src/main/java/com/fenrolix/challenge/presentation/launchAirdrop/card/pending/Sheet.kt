/*
 * Builds and renders the completion bottom sheet for a launch airdrop. An extension on the airdrop
 * value object gathers its short name, its regular and special claim items and a comma-formatted
 * maximum reward into a CompletionSheetRO. CompletionSheet then draws that as an image, a title, a
 * message, a row of claim chips and a close button. The title and message text are chosen by
 * comparing itemSize with totalChipCount, and they are remembered so they are rebuilt only when
 * those inputs change. The close button hands control back to the SheetController found in the
 * composition.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.card.pending

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.challenge.LaunchAirdropsVO
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import com.fenrolix.challenge.presentation.launchAirdrop.card.ClaimItem
import com.fenrolix.challenge.presentation.launchAirdrop.card.ClaimItemRO
import com.fenrolix.challenge.presentation.launchAirdrop.card.claimStyle
import com.fenrolix.challenge.presentation.launchAirdrop.card.claimsRO
import com.fenrolix.challenge.presentation.launchAirdrop.card.specialClaimRO
import com.fenrolix.challenge.presentation.launchAirdrop.card.specialClaimStyle
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.overlay.SheetController
import com.fenrolix.core.theme.PrexTheme

/**
 * The arguments are positional, so their order must follow the CompletionSheetRO constructor. The
 * reward is formatted to a string here, with amount rounding and grouping commas, so the sheet
 * text only has to interpolate it.
 */
fun LaunchAirdropsVO.LaunchAirdropVO.completionSheetRO(show: Boolean): CompletionSheetRO {
    return CompletionSheetRO(
        displayShortName,
        claimsRO(),
        this.specialClaimRO(),
        maxRewardAmount.toString(
            roundingMode = PrexRoundingType.amount,
            useComma = true,
        ),
        show,
    )
}


@Composable
fun CompletionSheet(
    ro: CompletionSheetRO,
) {
    // The controller is read from the composition local rather than passed in, so the sheet closes
    // through whichever controller the surrounding overlay provides.
    val sheetController: SheetController = LocalSheetController.current
    CommonBottomSheetView (
        modifier = Modifier.fillMaxWidth()
            .background(PrexTheme.color.neutral5)
            .padding(bottom = 32.dp),
        horizontal = Alignment.CenterHorizontally,
    ) {
        // The image fills the width with a fixed aspect ratio, so its height scales with the sheet
        // width rather than with the image's own pixel size.
        PrexIcon(
            modifier = Modifier.fillMaxWidth()
                .aspectRatio(1.4609375F),
            painter = painterResource(R.drawable.img_png_launch_airdrop_complete)
        )
        Spacer(Modifier.height(16.dp))
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Title and Message belong to the CommonBottomSheetView scope and are reached through
            // its labelled receiver from inside the nested Column.
            this@CommonBottomSheetView.Title(
                text = ro.title,
                style = PrexTheme.typeScale.titleStrongXS
            )
            Spacer(Modifier.height(8.dp))
            this@CommonBottomSheetView.Message(
                text = ro.message,
                color = PrexTheme.color.neutral1,
                style = PrexTheme.typeScale.textRegularM,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(16.dp))
            TotalClaimList(
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = 24.dp),
                ro = ro,
            )
            Spacer(Modifier.height(24.dp))
            // singleClickable wraps the controller's closeSheet, so pressing the button closes the
            // sheet that hosts it.
            Button(
                onClick = singleClickable(sheetController.closeSheet),
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(containerColor = PrexTheme.color.primaryBlue),
                contentPadding =  PaddingValues(
                    horizontal = 24.dp,
                    vertical = 16.dp,
                )
            ) {
                Text(text = "Close")
            }
        }
    }
}


@Composable
private fun TotalClaimList(
    modifier: Modifier = Modifier,
    ro: CompletionSheetRO,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Top
    ) {
        // Regular chips take indices 0 to size minus 1 in list order. Each gets the same fixed 38
        // by 30 dp size, so the spaced row stays evenly centered.
        ro.claimItems.forEachIndexed { index: Int, item: ClaimItemRO ->
            ClaimItem(
                modifier = Modifier.size(width = 38.dp, height = 30.dp),
                i = index,
                ro = item,
                style = claimStyle()
            )
        }
        // The special chip is optional and, when present, is drawn last with index
        // claimItems.size. For example, with three regular chips it gets index 3, continuing the
        // sequence after them.
        ro.specialClaimItem?.let {
            ClaimItem(
                modifier = Modifier.size(width = 38.dp, height = 30.dp),
                i = ro.claimItems.size,
                ro = it,
                style = specialClaimStyle()
            )
        }
    }
}


private val CompletionSheetRO.title: String
    @Composable
    get() = remember(totalChipCount, itemSize) {
        // The order of the branches matters because the full-collection case wins over the
        // singular case. With totalChipCount 1 and itemSize 1 the title reads "all chips". With
        // itemSize 3 of 5 it falls through to the last branch: "You collected 3 chips".
        when {
            itemSize == totalChipCount -> "You collected all chips"
            itemSize == 1 -> "You collected 1 chip"
            else -> "You collected $itemSize chips"
        }
    }

private val CompletionSheetRO.message: String
    @Composable
    get() = remember(totalChipCount, itemSize, displayShortName, maxRewardAmount) {
        // The branch order is the same as in title, so the two texts always agree. Only the
        // full-collection case mentions the reward, using the already formatted maxRewardAmount
        // followed by USDT. That is why displayShortName and maxRewardAmount are remember keys
        // here.
        when {
            itemSize == totalChipCount -> "You collected all chips including the special chip during $displayShortName Launch Airdrop and qualify for an Airdrop worth up to $maxRewardAmount USDT."
            itemSize == 1 -> "You collected $itemSize chip during $displayShortName Launch Airdrop and qualify for an Airdrop. Stay tuned and check back for the reveal!"
            else -> "You collected $itemSize chips during $displayShortName Launch Airdrop and qualify for an Airdrop. Stay tuned and check back for the reveal!"
        }
    }
