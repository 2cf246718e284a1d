/*
 * Shows a sheet that reports a collected boost reward and offers a claim button. The class keeps
 * the SheetController and the amount, and showRewardHubBottomSheet opens a CommonBottomSheet whose
 * content is the composable of the same name, passing the amount and callback through. The
 * composable stacks a centered icon, two headline lines, a divider, a note and a full-width
 * primary button, all with fixed English text. The amount appears as a whole number of USDT.
 * Tapping the button only calls onClickCTAButton, and nothing here closes the sheet.
 */
package com.fenrolix.android.prex.presentations.ui.socialReferral

import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.overlay.SheetController
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonHierarchy
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.library.fds.parts.button.ButtonState
import com.fenrolix.library.fds.parts.button.TextOnlyContent

/**
 * The composable below shares this name. Inside showRewardHubBottomSheet, the call with
 * onClickCTAButton as a named argument resolves to that function, not to this constructor.
 */
class SocialRewardWithBoostItemBottomSheet (
    private val sheetController: SheetController,
    private val finalRewardAmount: Int
) {
    /**
     * Each call opens a new sheet. finalRewardAmount is fixed when the class is built, so showing
     * a different amount needs a new instance.
     */
    fun showRewardHubBottomSheet(
        onClickCTAButton: () -> Unit,
    ) {
        sheetController.openSheet(
            sheet = CommonBottomSheet,
            content = {
                SocialRewardWithBoostItemBottomSheet(
                    onClickCTAButton = onClickCTAButton,
                    finalRewardAmount = finalRewardAmount
                )
            },
        )
    }
}

@Composable
fun SocialRewardWithBoostItemBottomSheet(
    onClickCTAButton: () -> Unit,
    finalRewardAmount: Int = 0,
) {
    CommonBottomSheetView(
        modifier = Modifier
            .fillMaxWidth()
            .background(PrexTheme.color.neutral5)
            .padding(
                start = 16.dp,
                top = 32.dp,
                end = 16.dp,
                bottom = 32.dp,
            )
    ) {
        PrexIcon(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .size(48.dp),
            painter = painterResource(R.drawable.ic_congrats),
        )
        Spacer(modifier = Modifier.height(6.dp))
        PrexText(
            text = "You’ve successfully skipped invites",
            style = PrexTheme.typeScale.textStrongS,
            color = PrexTheme.color.productBuyGreen,
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )
        // The Int is interpolated as it is, so 25 renders "25 USDT collected" here and "Claim 25
        // USDT" on the button.
        PrexText(
            text = "$finalRewardAmount USDT collected",
            style = PrexTheme.typeScale.titleStrongM,
            color = PrexTheme.color.neutral1,
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )
        Spacer(modifier = Modifier.height(16.dp))
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = PrexTheme.fdsColor.borderDefaultLevel1,
            thickness = 1.dp,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The "\n" forces the break between the two sentences. maxLines of Int.MAX_VALUE lets each
        // part wrap instead of being cut off.
        PrexText(
            text = "Claim your reward below.\nIt will be sent after 7 days.",
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.fdsColor.contentDefaultLevel2,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            maxLines = Int.MAX_VALUE,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Padding comes before fillMaxWidth, so the button sits 16dp inside the sheet's own 16dp
        // side padding, 32dp from each edge. Its 16dp top padding also adds to the 24dp spacer
        // above.
        Button(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            onClick = { onClickCTAButton() },
            hierarchy = ButtonHierarchy.Primary,
            state = ButtonState.Enabled,
            size = ButtonSize.Large(false),
            content = {
                TextOnlyContent(text = "Claim $finalRewardAmount USDT")
            }
        )
    }
}
