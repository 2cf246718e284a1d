/*
 * Builds and opens a confirmation bottom sheet for turning off auto convert, with a close icon, a
 * title, a description that embeds the item's APR text, and a Cancel/Turn off button pair. The
 * held SheetController opens the sheet, and each of the three controls closes it. The turn-off
 * callback runs only from the Turn off button.
 */
package com.fenrolix.android.prex.presentations.ui.earn.stakeOverview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.android.prex.R
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexDoubleButtonScope
import com.fenrolix.core.component.PrexDoubleButtonV2
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.SheetController
import com.fenrolix.core.theme.PrexTheme

internal class AutoConvertTurnOffSheetManager(
    val sheetController: SheetController,
    val onClickTurnOff: () -> Unit,
) {
    /**
     * Only flipsterBaseAPRText is read from launchPoolItemRO, and it is inserted verbatim, so the
     * caller must already have formatted it; a value of "5%" yields "for 5% APR".
     */
    fun showAutoConvertTurnOffSheet(launchPoolItemRO: LaunchPoolItemRO) {
        sheetController.openSheet(CommonBottomSheet) {
            CommonBottomSheetView(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(PrexTheme.color.neutral5)
                    .padding(vertical = 16.dp, horizontal = 16.dp),
            ) {
                // Close icon pinned to the end edge; it dismisses without calling onClickTurnOff,
                // exactly like Cancel.
                PrexIcon(
                    modifier = Modifier
                        .taid("x_icon")
                        .align(Alignment.End)
                        .singleClickable {
                            sheetController.closeSheet()
                        },
                    resId = R.drawable.ic_close_white
                )

                // Title and body copy are hard-coded English literals, not string resources.
                Title(modifier = Modifier.taid("turn_off_auto_convert_btms_title"), text = "Turn off auto convert")
                Spacer(modifier = Modifier.height(16.dp))
                // maxLines set to Int.MAX_VALUE so the full description wraps instead of being cut
                // off.
                PrexText(
                    text = "If you turn off Auto convert, your funds will not be moved to Example Vault for ${launchPoolItemRO.flipsterBaseAPRText} APR. Would you like to proceed?",
                    modifier = Modifier.taid("turn_off_auto_convert_btms_desc"),
                    color = PrexTheme.fdsColor.contentDefaultLevel3,
                    maxLines = Int.MAX_VALUE,
                    style = PrexTheme.typeScale.textRegularM
                )
                Spacer(modifier = Modifier.height(32.dp))
                // Left and right buttons sit 8dp apart across the full width.
                PrexDoubleButtonV2(
                    modifier = Modifier.fillMaxWidth(),
                    horizontal = Arrangement.spacedBy(8.dp),
                ) {
                    // Cancel only closes the sheet and never invokes onClickTurnOff.
                    Left(
                        modifier = Modifier.taid("tab_cancel"),
                        colors = PrexDoubleButtonScope.Default.leftColor(
                            backgroundColor = PrexTheme.color.neutral5,
                            borderColor = PrexTheme.color.neutral3,
                        ),
                        onClick = {
                            sheetController.closeSheet()
                        }
                    ) {
                        PrexText(text = "Cancel")
                    }

                    // onClickTurnOff runs before closeSheet, so the callback sees the sheet still
                    // open; if it throws, closeSheet is skipped and the sheet stays open.
                    Right(
                        modifier = Modifier.taid("tab_turn_off"),
                        colors = PrexDoubleButtonScope.Default.rightColor(
                            backgroundColor = PrexTheme.color.primaryBlue,
                            borderColor = PrexTheme.color.primaryBlue,
                        ),
                        onClick = {
                            onClickTurnOff()
                            sheetController.closeSheet()
                        }
                    ) {
                        PrexText(text = "Turn off")
                    }
                }
            }
        }
    }
}
