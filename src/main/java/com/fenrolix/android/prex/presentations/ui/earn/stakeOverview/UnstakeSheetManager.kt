/*
 * Shows a confirmation bottom sheet before unstaking from a launch pool. UnstakeSheetManager opens
 * the sheet through the shared SheetController and fills it with UnstakeDescBody. It passes in a
 * callback that captures the pool id and currency name. The title close button and Cancel only
 * close the sheet. The confirm button runs the callback, which sends the unstake request and then
 * the click logging to StakeUserAction, and afterwards closes the sheet.
 */
package com.fenrolix.android.prex.presentations.ui.earn.stakeOverview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexDoubleButtonScope
import com.fenrolix.core.component.PrexDoubleButtonV2
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.TitleBodyBottomSheetView
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.SheetController
import com.fenrolix.core.theme.PrexTheme

class UnstakeSheetManager(
    private val sheetController: SheetController,
    private val stakeUserAction: StakeUserAction,
) {
    /**
     * Each call opens a new sheet. launchPoolId and stakingCurrencyName are captured by the lambda
     * and read only when the user confirms, so nothing reaches StakeUserAction if the sheet is
     * dismissed.
     */
    fun showUnstakeSheet(launchPoolId: Long, stakingCurrencyName: String) {
        sheetController.openSheet(CommonBottomSheet) {
            TitleBodyBottomSheetView(
                titleTextModifier = Modifier.taid("earn_stake_bottom_sheet_unstake_headline"),
                closeBtnModifier = Modifier.taid("earn_stake_bottom_sheet_unstake_close"),
                isShowCloseBtn = true,
                title = "Unstake",
                onSingleClickClose = { sheetController.closeSheet() },
            ) {
                // onClickUnstake is called before shotUnstakeConfirmClickLogging, so the unstake
                // request is handed to StakeUserAction before the confirm click is logged.
                UnstakeDescBody(
                    sheetController = sheetController,
                    onClickUnstake = {
                        stakeUserAction.onClickUnstake(launchPoolId, stakingCurrencyName)
                        stakeUserAction.shotUnstakeConfirmClickLogging(stakingCurrencyName)
                    },
                )
            }
        }
    }
}

@Composable
fun UnstakeDescBody(
    sheetController: SheetController,
    onClickUnstake: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // maxLines is Int.MAX_VALUE so the warning wraps in full instead of being cut off.
        PrexText(
            text = "If you unstake now, your rewards will be reset to 0. Would you like to proceed?",
            modifier = Modifier.taid("earn_stake_bottom_sheet_unstake_content"),
            color = PrexTheme.color.secondaryYellow,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularM
        )
        Spacer(modifier = Modifier.height(32.dp))

        PrexDoubleButtonV2(
            modifier = Modifier.fillMaxWidth(),
            horizontal = Arrangement.spacedBy(8.dp),
        ) {
            // Cancel closes the sheet without calling onClickUnstake.
            Left(
                modifier = Modifier.taid("earn_stake_bottom_sheet_unstake_cancel_btn"),
                colors = PrexDoubleButtonScope.Default.leftColor(
                    PrexTheme.color.neutral5,
                    PrexTheme.color.neutral3
                ),
                onClick = { sheetController.closeSheet() },
            ) {
                PrexText(
                    text = stringResource(id = com.fenrolix.android.prex.R.string.earn__stake_overview__unstake_sheet_cta_cancel),
                    color = PrexTheme.color.white
                )
            }
            // Confirm runs onClickUnstake first and then closes the sheet, so the sheet closes
            // here even though the callback itself does not close it.
            Right(
                modifier = Modifier.taid("earn_stake_bottom_sheet_unstake_unstake_btn"),
                colors = PrexDoubleButtonScope.Default.rightColor(
                    PrexTheme.color.primaryBlue,
                    PrexTheme.color.primaryBlue
                ),
                onClick = {
                    onClickUnstake()
                    sheetController.closeSheet()
                },
            ) {
                PrexText(
                    text = stringResource(id = com.fenrolix.android.prex.R.string.earn__stake_overview__unstake_sheet_cta_unstake),
                    color = PrexTheme.color.white
                )
            }
        }
    }
}
