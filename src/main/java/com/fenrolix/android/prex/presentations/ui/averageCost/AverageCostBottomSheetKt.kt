/*
 * Shows a bottom sheet that asks the user to confirm an average cost update, with the current and
 * the resulting average cost and PnL side by side. openAverageCostConfirmSheet opens the sheet
 * through the SheetController and collects the AverageCostRO StateFlow inside the sheet content,
 * so the layout redraws whenever the flow emits a new value. AverageCostConfirmSheet stacks a
 * title, a description, the comparison block and two buttons. AverageCostCompareInfo draws two
 * cards with an arrow badge over them, and each card is built from an AverageCostItem row and a
 * PnlItem row. Back and confirm taps go straight to the caller's lambdas, and nothing in this code
 * closes the sheet itself.
 */
package com.fenrolix.android.prex.presentations.ui.averageCost

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.material.Text
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.PnlStatus
import com.fenrolix.core.ext.color
import com.fenrolix.core.overlay.SheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonHierarchy
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.library.fds.parts.button.ButtonState
import com.fenrolix.library.fds.parts.button.DefaultButtonColorSet

import kotlinx.coroutines.flow.StateFlow

/**
 * The caller keeps ownership of the flow and its updates, and both callbacks are only invoked from
 * the two buttons at the bottom of the sheet.
 */
fun SheetController.openAverageCostConfirmSheet(
    averageCostROFlow: StateFlow<AverageCostRO>,
    onClickBack: () -> Unit,
    onClickConfirm: () -> Unit,
) {
    openSheet(CommonBottomSheet) {
        // Collecting inside the sheet content keeps the sheet in step with later emissions instead
        // of freezing the value seen at open time. collectAsStateWithLifecycle pauses collection
        // while the lifecycle is below STARTED.
        val averageCostRO by averageCostROFlow.collectAsStateWithLifecycle()
        AverageCostConfirmSheet(
            averageCostRO,
            onClickBack,
            onClickConfirm,
        )
    }
}

@Composable
private fun AverageCostConfirmSheet(
    averageCostRO: AverageCostRO,
    onClickBack: () -> Unit,
    onClickConfirm: () -> Unit,
) {
    // The sheet fills the width on a neutral5 background, with 16dp of horizontal and 32dp of
    // vertical inset around all content.
    CommonBottomSheetView(
        modifier = Modifier
            .fillMaxWidth()
            .background(PrexTheme.color.neutral5)
            .padding(horizontal = 16.dp, vertical = 32.dp),
    ) {
        Title(
            text = stringResource(R.string.Average_cost_r250401_Update_confirmation_title)
        )
        Spacer(modifier = Modifier.height(16.dp))
        // A maxLines of Int.MAX_VALUE puts no line limit on the description, so long translations
        // wrap fully instead of being cut off.
        PrexText(
            text = stringResource(R.string.Average_cost_r250401_Update_confirmation_description),
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.fdsColor.contentDefaultLevel3,
            maxLines = Int.MAX_VALUE,
        )
        Spacer(modifier = Modifier.height(24.dp))
        AverageCostCompareInfo(averageCostRO)
        Spacer(modifier = Modifier.height(32.dp))

        // Each new lambda only forwards the tap to the matching callback, with no extra work
        // before or after.
        Buttons({ onClickBack() }, { onClickConfirm() })
    }
}

@Composable
private fun AverageCostCompareInfo(ro: AverageCostRO) {
    // The centered Box places the arrow badge over the middle of the column, so it sits on the 8dp
    // gap when both cards have about the same height.
    Box(contentAlignment = Alignment.Center) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The current card shows the currentPnlStatus, while the after card below uses
            // newPnlStatus, so the two PnL values can be colored differently.
            AverageCostInfoItem(
                bgColor = PrexTheme.fdsColor.contentDefaultLevel0,
                label = stringResource(R.string.Common_r250401_Current),
                averageCostText = ro.currentAverageCostText,
                pnlText = ro.currentPnlText,
                status = ro.currentPnlStatus,
            )


            AverageCostInfoItem(
                bgColor = PrexTheme.fdsColor.bgDefaultLevel2,
                label = stringResource(R.string.Common_r250401_After),
                averageCostText = ro.afterAverageCostText,
                pnlText = ro.afterPnlText,
                status = ro.newPnlStatus,
            )
        }

        // This is a 30dp circle with a 14dp down arrow, drawn after the column so it paints on top
        // of the cards.
        Box(
            modifier = Modifier
                .size(30.dp)
                .background(PrexTheme.fdsColor.bgDefaultLevel1, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            PrexIcon(
                resId = R.drawable.ic_arrow_down,
                tint = PrexTheme.fdsColor.contentDefaultLevel5,
                modifier = Modifier.size(14.dp),
            )
        }
    }
}

@Composable
private fun AverageCostInfoItem(
    bgColor: Color,
    label: String,
    averageCostText: String,
    pnlText: String,
    status: PnlStatus,
) {
    // The card hugs its content inside an 8dp rounded background, with 4dp between the label and
    // the two value rows.
    Column(
        modifier = Modifier
            .background(
                color = bgColor,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(start = 12.dp, top = 10.dp, end = 12.dp, bottom = 12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {

        PrexText(
            text = label,
            style = PrexTheme.typeScale.textStrongS,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
        )
        AverageCostItem(this, averageCostText)
        PnlItem(this, pnlText, status)
    }
}

@Composable
private fun AverageCostItem(columnScope: ColumnScope, value: String) = with(columnScope) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier.fillMaxWidth()
    ) {
        PrexText(
            text = stringResource(R.string.Assets_r250401_Average_cost),
            style = PrexTheme.typeScale.textRegularS,
            color = PrexTheme.fdsColor.contentDefaultLevel2,
        )
        Spacer(modifier = Modifier.width(6.dp))
        // weight(1f) gives the value all the width left after the label and the 6dp spacer, and
        // End alignment pins it to the right edge. For example, in a 300dp row with an 80dp label,
        // the value gets 214dp.
        PrexText(
            text = value,
            style = PrexTheme.typeScale.textRegularM,
            textAlign = TextAlign.End,
            modifier = Modifier
                .weight(1f)
        )
    }
}

@Composable
private fun PnlItem(columnScope: ColumnScope, value: String, pnlStatus: PnlStatus) =
    with(columnScope) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth()
        ) {
            PrexText(
                text = stringResource(R.string.Average_cost_r250401_Pnl_usdt),
                style = PrexTheme.typeScale.textRegularS,
                color = PrexTheme.fdsColor.contentDefaultLevel2,
            )
            Spacer(modifier = Modifier.width(6.dp))
            // The text color comes from the PnL status, so the same layout shows each state in its
            // own color.
            PrexText(
                text = value,
                style = PrexTheme.typeScale.textStrongM,
                textAlign = TextAlign.End,
                color = pnlStatus.color(),
                modifier = Modifier
                    .weight(1f)
            )
        }
    }

@Composable
private fun Buttons(onClickBack: () -> Unit, onClickConfirm: () -> Unit) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Both buttons take weight(1f), so they split the row width left after the 8dp spacer
        // equally. For example, a 328dp row gives each button 160dp.
        Button(
            content = {
                Text(
                    text = stringResource(R.string.Common_r250401_Back),
                    style = PrexTheme.typeScale.textStrongL,
                )
            },
            onClick = { onClickBack() },
            size = ButtonSize.Large(false),
            hierarchy = ButtonHierarchy.Secondary,
            colorSet = DefaultButtonColorSet.Neutral,
            state = ButtonState.Enabled,
            modifier = Modifier
                .weight(1f)
        )
        Spacer(Modifier.width(8.dp))
        // The confirm button uses the Primary hierarchy and the Accent color set, which sets it
        // apart from the Secondary, Neutral back button.
        Button(
            content = {
                Text(
                    text = stringResource(R.string.Common_r250401_Edit_confirm),
                    style = PrexTheme.typeScale.textStrongL,
                )
            },
            onClick = { onClickConfirm() },
            size = ButtonSize.Large(false),
            hierarchy = ButtonHierarchy.Primary,
            colorSet = DefaultButtonColorSet.Accent,
            state = ButtonState.Enabled,
            modifier = Modifier
                .weight(1f)
        )
    }
}
