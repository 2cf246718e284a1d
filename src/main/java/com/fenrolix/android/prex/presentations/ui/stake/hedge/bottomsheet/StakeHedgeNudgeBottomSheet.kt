/*
 * Shows a hedge nudge as a common bottom sheet with a close icon, tooltip contents and two stacked
 * full-width buttons. The public extension opens the sheet, and the private composables build its
 * content. Inside the sheet, the controller used for closing comes from LocalSheetController in
 * composition, not from the extension's receiver. The primary button closes the sheet and then
 * runs the caller's proceed callback. The secondary button and the icon only close it.
 */
package com.fenrolix.android.prex.presentations.ui.stake.hedge.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.localization.Localization
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.overlay.SheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonHierarchy
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.library.fds.parts.button.ButtonState
import com.fenrolix.library.fds.parts.button.DefaultButtonColorSet
import com.fenrolix.library.fds.parts.button.Text

fun SheetController.openStakeHedgeNudgeBottomSheet(onSingleClickProceed: () -> Unit) =
    openSheet(CommonBottomSheet) {
        // The caller's callback is wrapped in a new lambda and runs only from the primary button's
        // click path.
        StakeHedgeNudgeBottomSheet(onSingleClickProceed = { onSingleClickProceed() })
    }

@Composable
private fun StakeHedgeNudgeBottomSheet(
    onSingleClickProceed: () -> Unit,
) {
    // Read once per composition, so every close action in this sheet targets the controller
    // provided by the surrounding composition.
    val sheetController = LocalSheetController.current
    CommonBottomSheetView(
        modifier = Modifier
            .fillMaxWidth()
            .background(PrexTheme.color.neutral5)
            .padding(top = 6.dp),
    ) {
        // The icon is pushed to the end edge with align, and the padding plus the 20dp size give a
        // 42dp-wide, 32dp-tall touch area.
        PrexIcon(
            modifier = Modifier
                .padding(
                    start = 6.dp,
                    top = 6.dp,
                    end = 16.dp,
                    bottom = 6.dp,
                )
                .size(20.dp)
                .align(alignment = Alignment.End)
                .taid("x_icon")
                .singleClickable {
                    // Dismisses without calling onSingleClickProceed, so closing through the icon
                    // never starts the proceed action.
                    sheetController.closeSheet()
                }
            ,
            // Close ("x") icon drawable resource
            resId = 2131231798,
        )

        StakeHedgeTooltipContents(
            modifier = Modifier.fillMaxWidth().padding(16.dp)
        )

        // The primary handler calls closeSheet before onSingleClickProceed, so the proceed
        // callback starts only after the close request has been made.
        BottomButtonGroup(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            onPrimaryClick = {
                sheetController.closeSheet()
                onSingleClickProceed()
            },
            onSecondaryClick = {
                sheetController.closeSheet()
            }
        )
    }
}

@Composable
private fun BottomButtonGroup(
    modifier: Modifier = Modifier,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit
){
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The click is routed through singleClickable, the same helper the close icon uses as a
        // modifier. The taid tag distinguishes this button from the dismiss button.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .taid("tab_protect_staked_proceed_hedging"),
            onClick = singleClickable({ onPrimaryClick() }),
            hierarchy = ButtonHierarchy.Primary,
            colorSet = DefaultButtonColorSet.Accent,
            state = ButtonState.Enabled,
            size = ButtonSize.Large(false),
        ) {
            // The label is resolved through Localization at composition time rather than being
            // hard-coded.
            Text(
                text = Localization.LongCoreGearDonkeyGaze.getString(),
            )
        }

        // A fixed 12dp gap separates the primary and secondary buttons vertically.
        Spacer(Modifier.size(12.dp))

        // Both buttons share the Large(false) size, so they differ only in hierarchy, color set,
        // tag and label.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .taid("tab_protect_staked_dismiss"),
            onClick = singleClickable({ onSecondaryClick() }),
            hierarchy = ButtonHierarchy.Secondary,
            colorSet = DefaultButtonColorSet.Neutral,
            state = ButtonState.Enabled,
            size = ButtonSize.Large(false),
        ) {
            Text(
                text = Localization.BriskTestValuableLinkRush.getString(),
            )
        }
    }
}
